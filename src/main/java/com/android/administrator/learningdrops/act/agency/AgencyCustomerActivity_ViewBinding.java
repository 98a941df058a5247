/*
 * Binds AgencyCustomerActivity's views from a root view in the generated ButterKnife form. The
 * constructor finds each required view by id, stores it in the activity's field, and wires the
 * back arrow's click to the activity's onClick. unbind undoes this once, nulling every field and
 * removing the click listener.
 */
package com.android.administrator.learningdrops.act.agency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private AgencyCustomerActivity target;

    /**
     * Kept apart from the activity's field so that unbind can still detach the listener after that
     * field is nulled.
     */
    private View imvIncHeadLeftView;

    public AgencyCustomerActivity_ViewBinding(final AgencyCustomerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has a different type.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvMyCustomerCount = Utils.findRequiredViewAsType(source, R.id.txv_my_customer_count, "field 'txvMyCustomerCount'", TextView.class);
        target.recyclerViewCustomer = Utils.findRequiredViewAsType(source, R.id.recycler_view_customer, "field 'recyclerViewCustomer'", RecyclerView.class);
        target.txvMyFansHint = Utils.findRequiredViewAsType(source, R.id.txv_my_fans_hint, "field 'txvMyFansHint'", TextView.class);
        target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        imvIncHeadLeftView = view;
        // The debouncing wrapper ignores repeat clicks arriving in quick succession before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AgencyCustomerActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.txvMyCustomerCount = null;
        target.recyclerViewCustomer = null;
        target.txvMyFansHint = null;
        target.imvHeadPicture = null;
        target.imvIncHeadLeft = null;
        target.txvRight = null;
        target.refreshLayout = null;

        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
    }
}
