/*
 * Wires an IndexActivityAdapterViewHolder to its promotion-activity row. The constructor fetches
 * the picture, title, present and original price, time, join count and popularity views from the
 * inflated layout and assigns each one to the holder field of the same name. unbind releases all
 * seven references and refuses a second call.
 */
package com.android.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class IndexActivityAdapter$IndexActivityAdapterViewHolder_ViewBinding implements Unbinder {
  private IndexActivityAdapter.IndexActivityAdapterViewHolder target;

  public IndexActivityAdapter$IndexActivityAdapterViewHolder_ViewBinding(IndexActivityAdapter.IndexActivityAdapterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the row is created if an id is absent from the layout or
    // its view has another type, and it names the quoted field in its message, so a layout edit
    // that drops one of these ids breaks row creation.
    target.imvItemIndexActivityPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_index_activity_picture, "field 'imvItemIndexActivityPicture'", ImageView.class);
    target.txvItemIndexActivityTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_index_activity_title, "field 'txvItemIndexActivityTitle'", TextView.class);
    target.txvItemIndexActivityPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_activity_present_price, "field 'txvItemIndexActivityPresentPrice'", TextView.class);
    target.txvItemIndexActivityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_activity_original_price, "field 'txvItemIndexActivityOriginalPrice'", TextView.class);
    target.txvItemIndexActivityTime = Utils.findRequiredViewAsType(source, R.id.txv_item_index_activity_time, "field 'txvItemIndexActivityTime'", TextView.class);
    target.txvItemIndexActivityJoinCount = Utils.findRequiredViewAsType(source, R.id.txv_item_index_activity_join_count, "field 'txvItemIndexActivityJoinCount'", TextView.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexActivityAdapter.IndexActivityAdapterViewHolder target = this.target;
    // This guard makes unbinding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemIndexActivityPicture = null;
    target.txvItemIndexActivityTitle = null;
    target.txvItemIndexActivityPresentPrice = null;
    target.txvItemIndexActivityOriginalPrice = null;
    target.txvItemIndexActivityTime = null;
    target.txvItemIndexActivityJoinCount = null;
    target.txvPopularity = null;
  }
}
