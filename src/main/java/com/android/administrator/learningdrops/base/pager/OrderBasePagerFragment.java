/*
 * Base for order pager fragments: it keeps the host as a Labeled when the host implements that
 * interface and exposes it to subclasses. It also offers an empty Refreshable.refresh hook for
 * subclasses to override.
 */
package com.android.administrator.learningdrops.base.pager;

import android.content.Context;
import android.os.Bundle;

import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.callback.Labeled;
import com.android.administrator.learningdrops.callback.Refreshable;

public class OrderBasePagerFragment extends BasePagerFragment implements Refreshable {
    /**
     * Null when the host does not implement Labeled, since attachListener throws nothing in that
     * case; callers of getOrderListener must handle null.
     */
    private Labeled host;
    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        if (context instanceof Labeled) {
            host = (Labeled) context;
        }
    }

    @Override
    public void onPageVisibilityChanged(boolean visible, boolean firstIn) {
        super.onPageVisibilityChanged(visible, firstIn);
    }

    @Override
    public void refresh() {
    }

    public Labeled getOrderListener() {
        return host;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
