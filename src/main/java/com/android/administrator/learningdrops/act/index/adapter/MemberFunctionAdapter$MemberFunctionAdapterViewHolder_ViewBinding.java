/*
 * Looks up the single name text view of a member-menu row and stores it in the holder's txvName
 * field. unbind clears that field, and a second unbind throws because target is already null.
 */
package com.android.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MemberFunctionAdapter$MemberFunctionAdapterViewHolder_ViewBinding implements Unbinder {
  private MemberFunctionAdapter.MemberFunctionAdapterViewHolder target;

  public MemberFunctionAdapter$MemberFunctionAdapterViewHolder_ViewBinding(MemberFunctionAdapter.MemberFunctionAdapterViewHolder target,
      View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberFunctionAdapter.MemberFunctionAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
  }
}
