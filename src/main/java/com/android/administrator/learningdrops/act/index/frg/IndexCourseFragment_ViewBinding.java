/*
 * Connects an IndexCourseFragment to the views in its inflated layout. The constructor looks up
 * each required view in source and stores it in a field of the target. It also gives the header's
 * right image and the left and center index panels a debouncing click listener that forwards to
 * target.onClick. unbind undoes all of this and can run only once.
 */
package com.android.administrator.learningdrops.act.index.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexCourseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. unbind sets it back to null, and that null is how a
   * second unbind is detected.
   */
  private IndexCourseFragment target;

  /**
   * Keeps the three clickable views apart from the target fields. The target fields are cleared in
   * unbind, but these references are still needed there to detach the listeners.
   */
  private View imvIncHeadRightView;
  private View relIndexLeftView;
  private View relIndexCenterView;

  public IndexCourseFragment_ViewBinding(final IndexCourseFragment target, View source) {
    this.target = target;

    // The call throws if the id is missing from source or has the wrong type. The quoted text only
    // names the field in that error message.
    target.imvIncHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    View view;
    // Uses a two-step lookup, plain find first and then castView. This keeps the untyped View for
    // the listener and the stored reference as well as the typed field.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    imvIncHeadRightView = view;
    // DebouncingOnClickListener hands only the first of a burst of rapid clicks to doClick, and
    // doClick passes the clicked view on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
    target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
    relIndexLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
    target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
    relIndexCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
    target.recyclerViewCurriculumSelection = Utils.findRequiredViewAsType(source, R.id.recycler_view_curriculum_selection, "field 'recyclerViewCurriculumSelection'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexCourseFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvIndexLeft = null;
    target.relIndexLeft = null;
    target.txvIndexCenter = null;
    target.relIndexCenter = null;
    target.spinnerIndexRight = null;
    target.recyclerViewCurriculumSelection = null;
    target.refreshLayout = null;

    // Detaching the listeners matters here: it drops their captured reference to the fragment,
    // even though the views themselves may outlive it.
    imvIncHeadRightView.setOnClickListener(null);
    imvIncHeadRightView = null;
    relIndexLeftView.setOnClickListener(null);
    relIndexLeftView = null;
    relIndexCenterView.setOnClickListener(null);
    relIndexCenterView = null;
  }
}
