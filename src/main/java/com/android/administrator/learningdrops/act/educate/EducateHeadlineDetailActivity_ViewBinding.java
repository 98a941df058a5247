/*
 * Binds EducateHeadlineDetailActivity's header and content views into its fields, sends
 * back-button clicks to onClick, and reverses this in unbind. Every view is required, so a layout
 * missing any of these ids fails in the constructor, and unbind may succeed only once.
 */
package com.android.administrator.learningdrops.act.educate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.AlignAtTextView;

public class EducateHeadlineDetailActivity_ViewBinding implements Unbinder {
  private EducateHeadlineDetailActivity target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View viewImvIncHeadLeft;

  public EducateHeadlineDetailActivity_ViewBinding(final EducateHeadlineDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text appears in the exception if this id is missing or its view is of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // Debounced: a click too close to the last accepted one is dropped before it reaches onClick.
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
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    // txvMsg is cast to AlignAtTextView, so the layout must use that view type at this id.
    target.txvMsg = Utils.findRequiredViewAsType(source, R.id.txv_msg, "field 'txvMsg'", AlignAtTextView.class);
  }

  @Override
  public void unbind() {
    EducateHeadlineDetailActivity target = this.target;
    // Nulling target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvTitle = null;
    target.txvTime = null;
    target.txvMsg = null;

    // Removing the listener ends the view's reference to the activity.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
  }
}
