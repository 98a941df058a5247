/*
 * Binds the views of a CustomTimeFragment layout into its fields and sends clicks on four of them
 * to the fragment's onClick. unbind later undoes all of it. The constructor looks up each view by
 * id under the source view, and Butter Knife's lookup helpers throw with the quoted field
 * description when a view is missing or has the wrong type. Each clickable view is also kept in a
 * private field, so unbind can detach its listener after the fragment's fields are cleared. unbind
 * works once only: a second call finds target null and throws.
 */
package com.android.administrator.learningdrops.act.selector.frg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class CustomTimeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private CustomTimeFragment target;

  /**
   * Kept only to remove the click listener in unbind, because the fragment's own field is nulled
   * before listeners are detached.
   */
  private View viewImvIncHeadLeft;

  private View viewBtnConfirm;

  private View viewTxvEndTime;

  private View viewTxvStartTime;

  public CustomTimeFragment_ViewBinding(final CustomTimeFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up once as a plain View, so the same reference can be cast into
    // the field, given a listener and saved for unbind.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // fragment's single onClick, which must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no listener use the combined lookup-and-cast call and need no private reference,
    // since there is nothing to detach later.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_start_time, "field 'txvStartTime' and method 'onClick'");
    target.txvStartTime = Utils.castView(view, R.id.txv_start_time, "field 'txvStartTime'", TextView.class);
    viewTxvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_end_time, "field 'txvEndTime' and method 'onClick'");
    target.txvEndTime = Utils.castView(view, R.id.txv_end_time, "field 'txvEndTime'", TextView.class);
    viewTxvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomTimeFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the private view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvStartTime = null;
    target.txvEndTime = null;
    target.btnConfirm = null;

    // Listeners are cleared through the private copies because the matching fragment fields were
    // nulled just above.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvStartTime.setOnClickListener(null);
    viewTxvStartTime = null;
    viewTxvEndTime.setOnClickListener(null);
    viewTxvEndTime = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
