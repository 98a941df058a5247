/*
 * Fills the seven view fields of RecyclerViewAdapter.HintViewHolder from child views of a source
 * view, and empties them again on unbind. Each id is looked up and type-checked before it is
 * stored in the holder. unbind then nulls every one of those fields so the holder releases its
 * references to the views.
 */
package com.android.administrator.learningdrops.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RecyclerViewAdapter$HintViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the looked-up views; cleared by unbind.
   */
  private RecyclerViewAdapter.HintViewHolder target;

  public RecyclerViewAdapter$HintViewHolder_ViewBinding(RecyclerViewAdapter.HintViewHolder target,
      View source) {
    this.target = target;

    target.imvNoData = Utils.findRequiredViewAsType(source, R.id.imv_no_data, "field 'imvNoData'", ImageView.class);
    target.txvNoData = Utils.findRequiredViewAsType(source, R.id.txv_no_data, "field 'txvNoData'", TextView.class);
    target.lilNoData = Utils.findRequiredViewAsType(source, R.id.lil_no_data, "field 'lilNoData'", LinearLayout.class);
    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
    target.imvError = Utils.findRequiredViewAsType(source, R.id.imv_error, "field 'imvError'", ImageView.class);
    target.txvError = Utils.findRequiredViewAsType(source, R.id.txv_error, "field 'txvError'", TextView.class);
    target.lilError = Utils.findRequiredViewAsType(source, R.id.lil_error, "field 'lilError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewAdapter.HintViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvNoData = null;
    target.txvNoData = null;
    target.lilNoData = null;
    target.aviView = null;
    target.imvError = null;
    target.txvError = null;
    target.lilError = null;
  }
}
