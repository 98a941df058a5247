/*
 * Backs an AdapterView list of banks. setBanks replaces the rows and refreshes the view. getView
 * inflates a new row or reuses an offered one, and keeps the row's BankViewHolder in the view tag.
 * It then fills the row with the bank name and a logo loaded through ImageLoader2.
 */
package com.android.administrator.learningdrops.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.BankInfo;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends BaseAdapter {
    /**
     * This list belongs to the adapter. setBanks adds the caller's elements into it, so later adds
     * or removes on the caller's list do not show up until setBanks is called again.
     */
    private ArrayList<BankInfo> items = new ArrayList<>();

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
     */
    public BankInfo getBank(int position) {
        return items.get(position);
    }

    /**
     * A null list empties the data.
     */
    public void setBanks(List<BankInfo> banks) {
        items.clear();
        if (banks != null) {
            items.addAll(banks);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBank(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is only the position, so an id does not follow a bank across setBanks calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder holder;
        // A null convertView means no old row is offered for reuse. The new row stores its holder
        // as the tag, so a reused row skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_bank_list, parent, false);
            holder = new BankViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankViewHolder) convertView.getTag();
        }
        holder.nameView.setText(items.get(position).getBankName());
        // The placeholder image is shown while the logo loads and load_fail is shown if the load
        // fails. centerCrop fills the icon view.
        ImageLoader2.with(parent.getContext())
                .load(items.get(position).getLogoImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.seize_a_seat)
                .error(R.mipmap.load_fail)
                .centerCrop()
                .into(holder.iconView);
        return convertView;
    }

    /**
     * Holds the two row views, which are looked up once per inflated row.
     */
    public class BankViewHolder {
        private TextView nameView;
        private ImageView iconView;

        public BankViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.txv_bank_name);
            iconView = (ImageView) view.findViewById(R.id.imv_bank_icon);
        }
    }
}
