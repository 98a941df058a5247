// Stand-in for SmartRefreshLayout's OnLoadMoreListener (com.scwang.smartrefresh.layout.listener); the
// library is not served by any registry. It is the load-more listener that other callers name d.b_2,
// with the full method name onLoadMore.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b_2;

public interface OnLoadMoreListener extends b_2 {

    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void b(j refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
