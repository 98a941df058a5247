/*
 * Fills and clears the two @BindView fields of TryCourseAnswerFragment. ButterKnife.bind in
 * onCreateView creates it, and onDestroyView calls unbind.
 */
package com.android.administrator.learningdrops.act.agency.course.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the target so that unbind can null the same fields that the constructor set.
 */
public class TryCourseAnswerFragment_ViewBinding implements Unbinder {
    private TryCourseAnswerFragment target;

    public TryCourseAnswerFragment_ViewBinding(TryCourseAnswerFragment target, View view){
        this.target = target;
        // Each lookup finds the id inside the inflated view and casts it, and throws if the view
        // is missing; the quoted field name goes into that error message.
        target.recyclerViewAudition = Utils.findRequiredViewAsType(view, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TryCourseAnswerFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerViewAudition = null;
        target.refreshLayout = null;
    }
}
