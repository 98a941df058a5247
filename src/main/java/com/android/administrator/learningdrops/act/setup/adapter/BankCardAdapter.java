/*
 * Shows a user's bank cards in a RecyclerView, one row per BankCard, and reports two events to an
 * ItemActionListener: the card count after each change, and a tap on a row's edit label. The base
 * adapter calls createItem and bindItem, which hand off to the typed createItemViewHolder and
 * bindItemView. Cards live only in items, which setItems and addItems fill and removeItem shrinks.
 * When items is empty the adapter still reports one row of view type -1, and removeItem picks its
 * notification with that in mind.
 */
package com.android.administrator.learningdrops.act.setup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.BankCard;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerViewAdapter {


  /**
   * Non-static so onClick can reach the adapter's listener directly.
   */
  protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.imv_bank_icon)
    ImageView imvBankIcon;
    @BindView(R.id.txv_bank_name)
    TextView txvBankName;
    @BindView(R.id.txv_last_digits_number)
    TextView txvLastDigitsNumber;
    @BindView(R.id.txv_card_type)
    TextView txvCardType;
    @BindView(R.id.txv_bank_card_edt)
    TextView txvBankCardEdt;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.txv_bank_card_edt)
    @Override public void onClick(View view) {
      // The position is read at tap time rather than stored at bind time, so it reflects rows
      // removed since binding.
      if (view.getId() == R.id.txv_bank_card_edt && listener != null) {
        int position = getAdapterPosition();
        listener.onEditItem(position);
      }
    }
  }
  public int getDataCount() {
    return items.size();
  }

  public BankCard getItem(int position) {
    return items.get(position);
  }
  public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.item_my_bank_card_list, parent, false));
  }
  public void bindItemView(ViewHolder holder, int position) {
    BankCard card = getItem(position);
    if (card != null) {
      holder.txvBankName.setText(card.getBankName());

      String cardNumber = card.getCardNumber();
      // Shows only the last four digits, e.g. "1234567890" gives "7890". A null number, or one of
      // four digits or fewer, clears the label.
      if (cardNumber != null && cardNumber.length() > 4) {
        String number = card.getCardNumber().substring(cardNumber.length() - 4, cardNumber.length());
        holder.txvLastDigitsNumber
            .setText(context .getString(R.string.last_number, number));
      } else {
        holder.txvLastDigitsNumber.setText("");
      }

      // Loads the bank icon with full disk caching, showing a placeholder while loading and a
      // failure image if the load fails.
      ImageLoader2.with(context).load(card.getBankIcon())
                                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                                       .placeholder(R.mipmap.seize_a_seat)
                                       .error(R.mipmap.load_fail)
                                       .centerCrop()
                                       .into(holder.imvBankIcon);
    }

  }

  private Context context;
  public BankCardAdapter(Context context) {
    this.context = context;
  }
  public interface ItemActionListener {
    void onCountChanged(int count);
    void onEditItem(int position);
  }
  private ArrayList<BankCard> items = new ArrayList<>();
  private ItemActionListener listener;

  public void setListener(ItemActionListener listener) {
    this.listener = listener;
  }

  /**
   * Replaces the list: old cards are dropped before addItems appends the new ones, refreshes every
   * row and reports the count.
   */
  public void setItems(List<BankCard> list) {
    items.clear();
    showNoData();
    addItems(list);
  }

  @Override public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  @Override public void bindItem(RecyclerView.ViewHolder vh, int position) {
    bindItemView((ViewHolder)vh, position);
  }

  /**
   * Removes the row with an item animation, or refreshes the whole list when no card remains,
   * then reports the remaining count.
   */
  public void removeItem(int position) {
    items.remove(position);
    // With one card left, removal takes items to zero but getItemCount still returns 1 for the
    // empty row. notifyItemRemoved would then imply a count of 0 that the adapter never reports,
    // so the whole list is refreshed instead.
    if (getDataCount() <= 0) {
      notifyDataSetChanged();
    } else {
      notifyItemRemoved(position);
    }
    if (listener != null) {
      listener.onCountChanged(getDataCount());
    }
  }

  public void addItems(List<BankCard> items) {
    if (items != null) {
      this.items.addAll(items);
    }
    // Refreshes even when the given list is null, and reports the count in every case.
    notifyDataSetChanged();
    if (listener != null) {
      listener.onCountChanged(getDataCount());
    }
  }
  @Override
  public int getItemCount() {
    // Zero cards still give one row, e.g. 0 cards give 1 and 3 cards give 3; getItemViewType marks
    // that lone row with -1, so both methods must use the same emptiness test.
    return getDataCount() <= 0 ? 1 : getDataCount();
  }

  @Override
  public int getItemViewType(int position) {
    return getDataCount() <= 0 ? -1 : super.getItemViewType(position);
  }
}
