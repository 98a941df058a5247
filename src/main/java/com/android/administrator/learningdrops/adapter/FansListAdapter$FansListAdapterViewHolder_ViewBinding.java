/*
 * Connects a FansListAdapterViewHolder to its row layout. The constructor looks up the avatar,
 * name, join-date and amount views by id and stores them in the holder's fields, and unbind later
 * clears those fields. Each binding instance can be unbound only once.
 */
package com.android.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class FansListAdapter$FansListAdapterViewHolder_ViewBinding implements Unbinder {
  private FansListAdapter.FansListAdapterViewHolder target;

  public FansListAdapter$FansListAdapterViewHolder_ViewBinding(FansListAdapter.FansListAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type. The
    // quoted text names the field in that error message.
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvJoinDatetime = Utils.findRequiredViewAsType(source, R.id.txv_join_datetime, "field 'txvJoinDatetime'", TextView.class);
    target.txvAccountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_account_of_money, "field 'txvAccountOfMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    FansListAdapter.FansListAdapterViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadPicture = null;
    target.txvName = null;
    target.txvJoinDatetime = null;
    target.txvAccountOfMoney = null;
  }
}
