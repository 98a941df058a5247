/*
 * Binds IndexAgencyFragment's views from an inflated layout and wires three of them to its
 * onClick, then undoes all of it in unbind. The constructor looks up each id in source, stores the
 * cast view in the matching field of the target, and keeps the three clickable views in its own
 * fields. unbind clears the target's fields, then detaches the listeners from those kept views; it
 * may run once, and a second call throws.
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

public class IndexAgencyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private IndexAgencyFragment target;

  /**
   * Kept only so unbind can remove their click listeners after the target's fields are cleared.
   */
  private View searchIconView;
  private View classifyView;
  private View cityView;

  public IndexAgencyFragment_ViewBinding(final IndexAgencyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has another type.
    target.imvIncHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    // Click-bound views are found as plain View and then cast, so the one reference serves as the
    // field value and as the listener holder.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    searchIconView = view;
    // Each of the three listeners forwards to the fragment's single onClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
    target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
    target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
    target.recyclerViewIndexMechanism = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_mechanism, "field 'recyclerViewIndexMechanism'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexAgencyFragment target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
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
    target.recyclerViewIndexMechanism = null;
    target.refreshLayout = null;

    // The kept views are used here because the target's fields were already set to null above.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
