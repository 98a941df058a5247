/*
 * Backs the shopping-cart list by holding the CartItem rows and tracking which rows are checked.
 * It reports quantity requests, row taps and the running checked total to an OnCartChangeListener.
 * The quantity buttons only ask the listener for a change; a row's count changes when the caller
 * passes the new number back through updateQuantity. Each change to the checked set or to a
 * quantity ends in updateTotal, which recomputes the sum and whether all rows are checked. The
 * checked ids or products can be read out as JSON.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.entity.CartItem;
import com.android.administrator.learningdrops.entity.CartRequest;
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends LoadStateAdapter {
  private Context context;
  private ArrayList<CartItem> items = new ArrayList<>();
  /**
   * Keyed by adapter position, not by item, so the set is cleared whenever rows are replaced or
   * removed; otherwise checks would land on whatever row moves into a position.
   */
  private SparseBooleanArray checkedItems = new SparseBooleanArray();
  private OnCartChangeListener listener;

  public ShopCartAdapter(Context context, OnCartChangeListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * Replaces the rows and drops every check; a null or empty list switches the base adapter to its
   * no-data state instead of adding anything.
   */
  public void setItems(List<CartItem> items) {
    this.items.clear();
    this.checkedItems.clear();
    if (items != null && items.size() > 0) {
      addItems(items);
    } else {
      setNoData();
    }
  }

  public void addItems(List<CartItem> items) {
    if (items != null) {
      this.items.addAll(items);
    }
    notifyDataSetChanged();
  }

  /**
   * Returns null for any position outside the list, including the -1 that getAdapterPosition
   * reports for an unbound holder; the click handler then ignores that click.
   */
  public CartItem getItem(int position) {
    if (position >= 0 && position < getDataCount()) {
      return items.get(position);
    }
    return null;
  }

  @Override public int getDataCount() {
    return items.size();
  }

  @Override public int getItemType(int position) {
    return 0;
  }

  @Override public RecyclerView.ViewHolder createItem(ViewGroup parent, int itemType) {
    return createItemHolder(parent, itemType);
  }

  public ViewHolder createItemHolder(ViewGroup parent, int itemType) {
    View itemView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart_list, parent, false);
    return new ViewHolder(itemView);
  }

  @Override public void bindItem(RecyclerView.ViewHolder holder, int position) {
    bindItemView((ViewHolder) holder, position);
  }

  //绑定
  public void bindItemView(ViewHolder holder, int position) {
    CartItem item = getItem(position);
    if (item != null) {
      ImageLoader2.with(context).load(item.getCoverImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_efefef).error(R.color.color_efefef)
          .into(holder.imvProductImg);
      holder.txvProductTitle.setText(item.getProductTitle());
      holder.txvProductNum.setText(String.valueOf(item.getNum()));
      holder.txvSellPrice.setText(context.getString(R.string.cash_s, NumberUtils.format(item.getPrice(), 2, 4)));
      holder.txvProductFormat.setText(context.getString(R.string.format_s, item.getSpecName()));
      ImageLoader2.with(context).load(item.getCoverImg()).placeholder(R.color.color_efefef).error(R.color.color_efefef).into(holder.imvProductImg);
      // The check icon comes from checkedItems, so it is refreshed by the full
      // notifyDataSetChanged that every check change triggers.
      holder.imvChecked.setImageResource(
          checkedItems.get(position, false) ? R.drawable.xiangzhong_gouwuche : R.drawable.weixiangzhong_gouwu);
    }
  }

  protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.imv_checked) ImageView imvChecked;
    @BindView(R.id.imv_product_img) ImageView imvProductImg;
    @BindView(R.id.txv_product_title) TextView txvProductTitle;
    @BindView(R.id.txv_product_format) TextView txvProductFormat;
    @BindView(R.id.txv_sell_price) TextView txvSellPrice;
    @BindView(R.id.imb_less) ImageButton imbLess;
    @BindView(R.id.txv_product_num) TextView txvProductNum;
    @BindView(R.id.imb_add) ImageButton imbAdd;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    /**
     * Handles the three bound child views, plus taps on the row itself through the listener set on
     * itemView; row taps fall to the default branch.
     */
    @OnClick({ R.id.imv_checked, R.id.imb_less, R.id.imb_add }) @Override public void onClick(View view) {
      int position = getAdapterPosition();
      CartItem item = getItem(position);
      if (item != null) {
        switch (view.getId()) {
          case R.id.imv_checked:
            toggleChecked(position);
            break;
          case R.id.imb_less:
            // Quantity stays between 1 and the stock count. With num 1, the minus button only
            // shows a toast; with num 3 and stockNum 3, the plus button does the same.
            if (item.getNum() > 1) {
              notifyQuantityChanged(position, item.getCarProductId(), item.getNum() - 1);
            } else {
              ToastUtils.show(context, "商品数量不少于1件");
            }
            break;
          case R.id.imb_add:
            if (item.getNum() < item.getStockNum()) {
              notifyQuantityChanged(position, item.getCarProductId(), item.getNum() + 1);
            } else {
              ToastUtils.show(context, "库存不足");
            }
            break;
          default:
            if (listener != null) {
              listener.onItemClick(item);
            }
            break;
        }
      }
    }
  }

  private void notifyQuantityChanged(int position, Long carProductId, int num) {
    if (listener != null) {
      listener.onQuantityChanged(position, carProductId, num);
    }
  }

  //更新
  public void updateQuantity(int position, int num) {
    CartItem item = getItem(position);
    if (item != null) {
      item.setNum(num);
    }
    notifyDataSetChanged();
    updateTotal();
  }

  public interface OnCartChangeListener {
    void onTotalChanged(double total, boolean checkAll);

    void onQuantityChanged(int position, Long carProductId, int num);

    void onItemClick(CartItem item);
  }

  /**
   * Sums price times num over the checked rows; for example, a 2.5 row with num 2 and a 10 row
   * with num 1 give 15.0. checkAll compares the entry count with the row count. Unchecking deletes
   * entries, so that count equals the checked count, and an empty cart reports true.
   */
  private void updateTotal() {
    int size = checkedItems.size();
    double total = 0;
    for (int i = 0; i < size; i++) {
      int position = checkedItems.keyAt(i);
      if (checkedItems.get(position, false)) {
        CartItem item = getItem(position);
        if (item != null) {
          total += item.getPrice() * item.getNum();
        }
      }
    }
    if (listener != null) {
      listener.onTotalChanged(total, size == getDataCount());
    }
  }

  public void toggleChecked(int position) {
    if (checkedItems.get(position, false)) {
      checkedItems.delete(position);
    } else {
      checkedItems.put(position, true);
    }
    notifyDataSetChanged();
    updateTotal();
  }

  public void checkAll() {
    int size = getDataCount();
    for (int i = 0; i < size; i++) {
      checkedItems.put(i, true);
    }
    notifyDataSetChanged();
    updateTotal();
  }

  public void uncheckAll() {
    checkedItems.clear();
    notifyDataSetChanged();
    updateTotal();
  }

  /**
   * Collects the checked items before removing any, because removing by position inside the loop
   * would shift the positions still to be read.
   */
  public void removeChecked() {
    int size = checkedItems.size();
    List<CartItem> keyList = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      int position = checkedItems.keyAt(i);
      if (checkedItems.get(position, false)) {
        keyList.add(getItem(position));
      }
    }
    // Checks are cleared before removal because their positions no longer match once rows are
    // gone.
    checkedItems.clear();
    for (CartItem item : keyList) {
      items.remove(item);
    }
    int sizeRest = getDataCount();
    if (sizeRest > 0) {
      notifyDataSetChanged();
    } else {
      setNoData();
    }
    updateTotal();
  }

  @Override public void onNoData() {
    items.clear();
    notifyDataSetChanged();
  }

  @Override public void onError() {
    items.clear();
    notifyDataSetChanged();
  }

  /**
   * Returns null rather than an empty JSON array when nothing is checked. Ids come out in
   * ascending position order, since SparseBooleanArray keeps its keys sorted.
   */
  public String getCheckedIdsJson() {
    int size = checkedItems.size();
    List<Long> idsList = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      int position = checkedItems.keyAt(i);
      if (checkedItems.get(position, false)) {
        CartItem item = getItem(position);
        if (item != null) {
          idsList.add(item.getCarProductId());
        }
      }
    }
    return idsList.size() > 0 ? JsonHelper.getInstance().toJson(idsList) : null;
  }

  /**
   * Builds one CartRequest per checked row from its num, product id and spec id; like
   * getCheckedIdsJson, it returns null when nothing is checked.
   */
  public String getCheckedProductsJson() {
    int size = checkedItems.size();
    List<CartRequest> productList = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      int position = checkedItems.keyAt(i);
      if (checkedItems.get(position, false)) {
        CartItem item = getItem(position);
        if (item != null) {
          CartRequest product = new CartRequest();
          product.setNum(item.getNum());
          product.setProductId(item.getProductId());
          product.setSpecId(item.getSpecId());
          productList.add(product);
        }
      }
    }
    return productList.size() > 0 ? JsonHelper.getInstance().toJson(productList) : null;
  }
}
