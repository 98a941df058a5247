/*
 * Connects MallSearchResultActivity's bound fields to the views under source. Clicks on the back
 * button and the search view go to target.onClick through debouncing listeners. The two view
 * fields keep those clickable views so that unbind can remove their listeners. unbind clears all
 * five activity fields and both listeners, and throws IllegalStateException if it is called again
 * after the target was cleared.
 */
package com.android.administrator.learningdrops.act.mall.product.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallSearchResultActivity_ViewBinding implements Unbinder {
    private MallSearchResultActivity target;

    private View view2131296464;
    private View view2131297067;

    public MallSearchResultActivity_ViewBinding(final MallSearchResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imb_left, "field 'imbLeft' and method 'onClick'");
        target.imbLeft = Utils.castView(view, R.id.imb_left, "field 'imbLeft'", ImageButton.class);
        view2131296464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_search, "field 'txvSearch' and method 'onClick'");
        target.txvSearch = Utils.castView(view, R.id.txv_search, "field 'txvSearch'", TextView.class);
        view2131297067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The header, list and refresh layout are looked up and cast in one step because none of
        // them takes a click listener.
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MallSearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail the null check above.
        this.target = null;

        target.imbLeft = null;
        target.txvSearch = null;
        target.relHead = null;
        target.recyclerView = null;
        target.refreshView = null;

        view2131296464.setOnClickListener(null);
        view2131296464 = null;
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
    }
}
