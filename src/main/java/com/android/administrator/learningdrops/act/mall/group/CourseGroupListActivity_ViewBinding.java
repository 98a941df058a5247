/*
 * Generated ButterKnife binder for CourseGroupListActivity. Its constructor looks up each
 * annotated view in the inflated layout, stores it in the activity's field and attaches a click
 * listener to the back button; unbind reverses all of this. It is created by
 * ButterKnife.bind(this) after setContentView, and the activity's fields stay set until unbind.
 */
package com.android.administrator.learningdrops.act.mall.group;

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

public class CourseGroupListActivity_ViewBinding implements Unbinder {
    private CourseGroupListActivity target;
    /**
     * Kept separately so unbind can still detach the click listener after the activity's field has
     * been cleared.
     */
    private View headLeftView;

    public CourseGroupListActivity_ViewBinding(final CourseGroupListActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the layout lacks this id, and uses this description in the
        // error message.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        headLeftView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CourseGroupListActivity target = this.target;
        // A second unbind throws here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.recycleView = null;
        target.refreshLayout = null;
        // Removing the listener drops the anonymous listener's reference to the activity.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
    }
}
