// Stand-in for SwipeRecyclerView's SwipeMenuCreator (com.yanzhenjie.recyclerview.swipe); the library is
// not served by any registry. Fills the left and right menus of the rows of one view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
