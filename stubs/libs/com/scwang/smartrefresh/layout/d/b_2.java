// Stand-in for SmartRefreshLayout's load-more listener, under the short name
// com.scwang.smartrefresh.layout.d.b_2 that the app's callers implement (the library is not served by
// any registry). b(j) is called when a load-more starts.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {
    void b(j refreshLayout);
}
