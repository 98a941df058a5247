// Stand-in for SwipeRecyclerView's SwipeMenu (com.yanzhenjie.recyclerview.swipe); the library is not
// served by any registry. The buttons on one side of a row; a(SwipeMenuItem) adds one.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void a(SwipeMenuItem item) {
        items.add(item);
    }

    int width() {
        int width = 0;
        for (SwipeMenuItem item : items) {
            width += item.width;
        }
        return width;
    }
}
