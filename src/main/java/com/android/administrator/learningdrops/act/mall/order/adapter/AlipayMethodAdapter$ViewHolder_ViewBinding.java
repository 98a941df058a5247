/*
 * Fills the three view fields of an AlipayMethodAdapter row holder from its inflated item layout,
 * and unbind later clears them again. Each lookup must find a view of the stated type under that
 * id, or binding fails with an exception that names the field in its message.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AlipayMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlipayMethodAdapter.ViewHolder holder;

  public AlipayMethodAdapter$ViewHolder_ViewBinding(AlipayMethodAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.imvMethodImg = Utils.findRequiredViewAsType(source, R.id.imv_method_img, "field 'imvMethodImg'", ImageView.class);
    holder.txvMethodName = Utils.findRequiredViewAsType(source, R.id.txv_method_name, "field 'txvMethodName'", TextView.class);
    holder.imvChecked = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlipayMethodAdapter.ViewHolder holder = this.holder;
    // A second unbind call ends up here because the first call already nulled the holder
    // reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imvMethodImg = null;
    holder.txvMethodName = null;
    holder.imvChecked = null;
  }
}
