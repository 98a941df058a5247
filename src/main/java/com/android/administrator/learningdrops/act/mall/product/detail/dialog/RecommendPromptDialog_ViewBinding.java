/*
 * Binds RecommendPromptDialog's cancel and confirm views by id and sends their clicks, filtered
 * for rapid repeats, to the dialog's onClick. The constructor runs when the dialog binds its
 * layout. unbind, called once from onDestroyView, nulls the fields and removes both listeners.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class RecommendPromptDialog_ViewBinding implements Unbinder {
  private RecommendPromptDialog target;

  private View viewTxvCancel;

  private View viewTxvConfirm;

  public RecommendPromptDialog_ViewBinding(final RecommendPromptDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
    target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
    viewTxvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
    viewTxvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the target was cleared on the first.
   */
  @Override
  public void unbind() {
    RecommendPromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCancel = null;
    target.txvConfirm = null;

    // The view references kept at bind time let the listeners be removed after the dialog's fields
    // are already null.
    viewTxvCancel.setOnClickListener(null);
    viewTxvCancel = null;
    viewTxvConfirm.setOnClickListener(null);
    viewTxvConfirm = null;
  }
}
