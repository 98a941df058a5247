// Stand-in for SwipeRecyclerView's SwipeMenuBridge (com.yanzhenjie.recyclerview.swipe); the library is
// not served by any registry. The tapped menu button's row: a() is the row's adapter position,
// b() closes the menu.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final SwipeMenuRecyclerView recyclerView;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int adapterPosition) {
        this.recyclerView = recyclerView;
        this.adapterPosition = adapterPosition;
    }

    public int a() {
        return adapterPosition;
    }

    public void b() {
        recyclerView.closeMenu();
    }
}
