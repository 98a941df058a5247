// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout.listener); the
// library is not served by any registry. It is the refresh listener that other callers name d.d,
// with the full method name onRefresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.d;

public interface OnRefreshListener extends d {

    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void a(j refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
