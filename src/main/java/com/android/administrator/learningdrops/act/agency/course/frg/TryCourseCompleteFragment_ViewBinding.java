/*
 * Sets and clears the two @BindView fields of TryCourseCompleteFragment; it is created by
 * ButterKnife.bind in onCreateView and released by unbind in onDestroyView.
 */
package com.android.administrator.learningdrops.act.agency.course.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment so that unbind clears exactly the fields that the constructor assigned.
 */
public class TryCourseCompleteFragment_ViewBinding implements Unbinder {
    private TryCourseCompleteFragment target;

    public TryCourseCompleteFragment_ViewBinding(TryCourseCompleteFragment target, View view){
        this.target = target;
        // Each lookup takes the id from the inflated view and casts it to the declared type; the
        // quoted field name appears in the exception if the view is missing.
        target.recyclerViewAudition = Utils.findRequiredViewAsType(view, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TryCourseCompleteFragment target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerViewAudition = null;
        target.refreshLayout = null;
    }
}
