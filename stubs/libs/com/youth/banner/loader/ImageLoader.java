// Stand-in for the youth Banner library's ImageLoader (com.youth.banner.loader), which no registry
// serves. Written from its callers: the banner asks it for one view per item and has it show the item.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows the item {@code path} in the view that {@link #createImageView} made. */
    public abstract void displayImage(Context context, Object path, View imageView);

    public View createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
