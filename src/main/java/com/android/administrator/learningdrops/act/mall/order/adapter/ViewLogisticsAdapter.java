/*
 * Shows a list of shipment tracking entries, each row giving a formatted time and a line of text.
 * setItems replaces the whole list and refreshes it. Binding reads the entry at the row's position
 * and fills the two views that Butter Knife bound in the holder.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.entity.TransportMsg;
import com.android.administrator.shawbeframe.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewLogisticsAdapter extends RecyclerView.Adapter {
  private ArrayList<TransportMsg> items = new ArrayList<>();

  /**
   * A null list clears the rows, leaving zero items.
   */
  public void setItems(List<TransportMsg> items) {
    this.items.clear();
    if (items != null) {
      this.items.addAll(items);
    }
    notifyDataSetChanged();
  }

  /**
   * There is no bounds check here, so an out-of-range position throws IndexOutOfBoundsException;
   * the null check in bindItemView only covers null entries stored in the list.
   */
  public TransportMsg getItem(int position) {
    return items.get(position);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItemView((ViewHolder) holder, position);
  }

  public void bindItemView(ViewHolder holder, int position) {
    TransportMsg item = getItem(position);
    if (item != null) {
      // getTime is treated as milliseconds and shown with year, month, day, hour, minute and
      // second.
      holder.txvTime.setText(DateUtils.formatMillis(item.getTime(), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND));
      holder.txvInfo.setText(item.getText());
    }
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
    View itemView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_logistics, parent, false);
    return new ViewHolder(itemView);
  }

  protected class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txv_time) TextView txvTime;
    @BindView(R.id.txv_info) TextView txvInfo;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
