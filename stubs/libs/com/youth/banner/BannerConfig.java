// Stand-in for the youth Banner library's BannerConfig (com.youth.banner), which no registry serves:
// the style and gravity values that callers pass to Banner (some callers pass the plain numbers).
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
