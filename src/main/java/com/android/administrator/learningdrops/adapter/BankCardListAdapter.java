/*
 * Lists bank cards in a RecyclerView with at most one card marked as selected. Each row shows the
 * bank name, the last four digits of the number and an icon loaded from the card, and its check
 * mark reflects the selection kept in selectedPositions. setItems replaces the list and selects
 * the first card; a row tap calls selectPosition, which keeps only that position and redraws every
 * row, and getSelectedItem reads the chosen card back. The owning fragment supplies the inflater
 * context, the string formatting and the image-loading scope.
 */
package com.android.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.BankCard;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: com.android.administrator.learningdrops.adapter.BankCardListAdapter.java
 */
public class BankCardListAdapter extends RecyclerView.Adapter {

    private ModuleFragment fragment;
    private ArrayList<BankCard> items = new ArrayList<BankCard>();
    /**
     * Holds at most one key, because selectPosition clears it before each append.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public BankCardListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public BankCardListAdapterViewHolder createCardHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new BankCardListAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_bank_card_list, parent, false));
    }

    /**
     * Returns the card at the first, and only, selected position, or null with none selected;
     * setItems with a non-empty list selects position 0.
     */
    public BankCard getSelectedItem() {
        if (selectedPositions.size() == 0) {
            return null;
        }
        int position = selectedPositions.keyAt(0);
        return getItem(position);
    }

    /**
     * A position at or past the end, or any position in an empty list, gives null instead of
     * throwing.
     */
    public BankCard getItem(int position) {
        int size = getItemCount();
        if (size > 0 && position < size) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public void bindCard(BankCardListAdapterViewHolder holder, int position) {
        // A null card skips all binding for this holder.
        BankCard bankCard = getItem(position);
        if (bankCard != null) {
            holder.txvBankName.setText(bankCard.getBankName());
            String cardNumber = bankCard.getCardNumber();
            // Cleared first because holders are recycled; a card whose number is null or four
            // characters or fewer would otherwise keep the previous card's digits.
            holder.txvLastDigitsNumber.setText("");
            if (cardNumber != null) {
                // Numbers of four characters or fewer leave the text empty. For example,
                // "6222021234" has length 10, so substring(6, 10) gives "1234".
                if (cardNumber.length() > 4) {
                    // only the last four digits of the card number are shown
                    String lastNum = bankCard.getCardNumber().substring(cardNumber.length() - 4, cardNumber.length());
                    holder.txvLastDigitsNumber.setText(fragment.getString(R.string.last_number, lastNum));
                }
            }
            // The chosen row's check mark gets the selected state and every other row's is
            // cleared, which also resets recycled holders.
            holder.imvChecked.setSelected(selectedPositions.get(position, false));
            // The icon is cached on disk, shows a placeholder while loading and a failure image if
            // loading fails, and is centre-cropped into the view; loading is scoped to the
            // fragment passed in.
            ImageLoader2.with(fragment).load(bankCard.getBankIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvBankIcon);
        }
    }


    /**
     * Null or empty input leaves the earlier selection in place; getSelectedItem then returns
     * null, because getItem rejects positions past the new end.
     */
    public void setItems(List<BankCard> itemList) {
        items.clear();
        if (itemList != null) {
            items.addAll(itemList);
            if (itemList.size() > 0) {
                selectPosition(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Example: with position 2 selected, selectPosition(4) removes key 2 and stores 4 as true; the
     * full refresh then unchecks row 2 and checks row 4.
     */
    public void selectPosition(int position) {
        selectedPositions.clear();
        selectedPositions.append(position, true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankCardListAdapterViewHolder mVh = (BankCardListAdapterViewHolder) holder;
        bindCard(mVh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    protected class BankCardListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_bank_icon)
        ImageView imvBankIcon;
        @BindView(R.id.txv_bank_name)
        TextView txvBankName;
        @BindView(R.id.txv_last_digits_number)
        TextView txvLastDigitsNumber;
        @BindView(R.id.txv_card_type)
        TextView txvCardType;
        @BindView(R.id.imv_checked)
        ImageView imvChecked;

        public BankCardListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes back when the holder's item was removed or an adapter update is
            // pending, so such taps are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectPosition(position);
        }
    }

}
