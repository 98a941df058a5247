// Stand-in for SmartRefreshLayout's refresh-and-load-more listener, under the short name
// com.scwang.smartrefresh.layout.d.e that the app's callers implement (the library is not served by
// any registry): one object for both a(j) (refresh) and b(j) (load more).
package com.scwang.smartrefresh.layout.d;

public interface e extends d, b_2 {
}
