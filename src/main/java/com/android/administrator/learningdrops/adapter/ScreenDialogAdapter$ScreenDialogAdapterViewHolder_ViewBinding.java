/*
 * Binds a ScreenDialogAdapterViewHolder to its txv_screen TextView. The constructor stores the
 * view in the holder's field and attaches a click listener that forwards to the holder's onClick.
 * unbind clears the field and removes that listener, and may run only once.
 */
package com.android.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class ScreenDialogAdapter$ScreenDialogAdapterViewHolder_ViewBinding implements Unbinder {
  private ScreenDialogAdapter.ScreenDialogAdapterViewHolder target;

  /**
   * Kept apart from the holder field so unbind can still reach the view after that field is
   * cleared.
   */
  private View txvScreenView;

  public ScreenDialogAdapter$ScreenDialogAdapterViewHolder_ViewBinding(
      final ScreenDialogAdapter.ScreenDialogAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txv_screen, "field 'txvScreen' and method 'onClick'");
    target.txvScreen = Utils.castView(view, R.id.txv_screen, "field 'txvScreen'", TextView.class);
    txvScreenView = view;
    // Rapid repeat clicks collapse into one, so the selection change and the item callback fire
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenDialogAdapter.ScreenDialogAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.txvScreen = null;

    txvScreenView.setOnClickListener(null);
    txvScreenView = null;
  }
}
