// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api);
// the library is not served by any registry. It is the same interface that some callers name by
// its short name a.j, whose members it carries.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.j;

public interface RefreshLayout extends j {
}
