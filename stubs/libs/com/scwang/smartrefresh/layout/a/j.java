// Stand-in for SmartRefreshLayout's refresh-layout interface (its RefreshLayout), under the short
// name com.scwang.smartrefresh.layout.a.j that the app's callers use; the library is not served by
// any registry. Written from the callers: g() ends a refresh, h() ends a load-more, i() starts a
// refresh, j() ends a load-more with no more data, b()/c() switch load-more/refresh on or off, a(...)
// sets the listeners.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

public interface j {

    /** Ends the refresh in progress. */
    void g();

    /** Ends the load-more in progress. */
    void h();

    /** Starts a refresh as if the user had pulled. */
    void i();

    /** Ends the load-more in progress and stops further load-more until the next refresh. */
    void j();

    /** Switches load-more on or off. */
    void b(boolean enabled);

    /** Switches refresh on or off. */
    void c(boolean enabled);

    void a(d refreshListener);

    void a(b_2 loadMoreListener);

    void a(e refreshLoadMoreListener);
}
