// Stand-in for SmartRefreshLayout's refresh listener, under the short name
// com.scwang.smartrefresh.layout.d.d that the app's callers implement (the library is not served by
// any registry). a(j) is called when a refresh starts.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    void a(j refreshLayout);
}
