/*
 * Pager fragment that passes each visibility change to onPageVisibilityChanged, together with
 * whether its view currently exists. The viewCreated flag is set in onViewCreated and cleared in
 * onDestroyView.
 */
package com.android.administrator.learningdrops.base;

import android.os.Bundle;
import android.view.View;

import com.android.administrator.shawbevolley.listener.ResponseListener;

public class BasePagerFragment extends BaseFragment implements ResponseListener {

    private boolean viewCreated = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean b) {
        super.setUserVisibleHint(b);
        // A pager can call this before the view is created, and then loadData is false, so
        // subclasses should only touch views when it is true.
        onPageVisibilityChanged(b, viewCreated);
    }

    public void onPageVisibilityChanged(boolean visible, boolean loadData) {

    }
}
