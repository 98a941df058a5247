// Stand-in for SwipeRecyclerView's SwipeMenuItemClickListener (com.yanzhenjie.recyclerview.swipe); the
// library is not served by any registry. Told when a button of an open swipe menu is tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
