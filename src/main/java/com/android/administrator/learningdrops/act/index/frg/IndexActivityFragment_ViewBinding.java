/*
 * Connects the activity list fragment's eleven views to its layout and routes taps on three of
 * them to the fragment's onClick. The constructor looks up each required view by id and type. For
 * the search icon and the two filter areas it also keeps the view and sets a
 * DebouncingOnClickListener that forwards to onClick. unbind clears the fields, removes those
 * three listeners and drops the target, so it can succeed only once.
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

public class IndexActivityFragment_ViewBinding implements Unbinder {
  private IndexActivityFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View imvIncHeadRightView;
  private View relIndexLeftView;
  private View relIndexCenterView;

  public IndexActivityFragment_ViewBinding(final IndexActivityFragment target, View source) {
    this.target = target;

    View view;
    target.imvIncHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    // Clickable views are first found untyped and then cast, so one View reference serves both the
    // field and the listener. A missing id or a wrong type throws an exception naming the quoted
    // field and method.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    imvIncHeadRightView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap starts one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the three listeners calls the same onClick, which tells the views apart by id.
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
    target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
    relIndexLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
    target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
    relIndexCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
    target.recyclerViewIndexActivity = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_activity, "field 'recyclerViewIndexActivity'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexActivityFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.txvIndexLeft = null;
    target.relIndexLeft = null;
    target.txvIndexCenter = null;
    target.relIndexCenter = null;
    target.spinnerIndexRight = null;
    target.recyclerViewIndexActivity = null;
    target.refreshLayout = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from holding
    // a reference to it after unbinding.
    imvIncHeadRightView.setOnClickListener(null);
    imvIncHeadRightView = null;
    relIndexLeftView.setOnClickListener(null);
    relIndexLeftView = null;
    relIndexCenterView.setOnClickListener(null);
    relIndexCenterView = null;
  }
}
