/*
 * Fills and clears the two @BindView fields of TryCourseRepliesFragment; ButterKnife.bind in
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
 * Keeps the fragment so that unbind nulls the same fields that the constructor set.
 */
public class TryCourseRepliesFragment_ViewBinding implements Unbinder {
    private TryCourseRepliesFragment target;

    public TryCourseRepliesFragment_ViewBinding(TryCourseRepliesFragment target, View view){
        this.target = target;
        // Looks the id up in the inflated view and casts it; a missing view raises an error that
        // names the quoted field.
        target.recyclerViewAudition = Utils.findRequiredViewAsType(view, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TryCourseRepliesFragment target = this.target;
        // A repeated unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerViewAudition = null;
        target.refreshLayout = null;
    }
}
