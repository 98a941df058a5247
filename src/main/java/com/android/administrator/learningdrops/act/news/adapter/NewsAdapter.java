/*
 * Feeds NewsMessage rows to a RecyclerView through the base adapter's createItem and bindItem
 * hooks, and keeps a set of checked positions next to the item list. setItems replaces both the
 * list and the selection. toggleSelection, selectAll, clearSelection and deleteSelected change the
 * selection, rebind the rows and report the new count through the listener. Bound rows read
 * editMode and checkedPositions, so the methods that change them call notifyDataSetChanged
 * directly or through another method. With an empty list the adapter reports a single row of view
 * type -1.
 */
package com.android.administrator.learningdrops.act.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.NewsMessage;
import com.android.administrator.shawbeframe.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for NewsMessage rows. In edit mode a tap toggles the row's check mark instead of reporting
 * the click. Selection is keyed by list position, not by message.
 */
public class NewsAdapter extends RecyclerViewAdapter {

    private Context context;
    private ArrayList<NewsMessage> items = new ArrayList<>();
    /**
     * Keys are row positions, and only true is ever stored: untoggling deletes the key. Because
     * keys are positions, they stop matching their messages once the list changes, so setItems and
     * deleteSelected clear them.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    private OnItemEventListener listener;
    /**
     * Decides both how rows are drawn (time hidden, check mark shown) and what a tap does.
     */
    private boolean editMode = false;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    public int getDataSize() {
        return items.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // parent while leaving the attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false));
    }

    public NewsMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(final ViewHolder holder, int position) {
        NewsMessage teacherMessage = getItem(position);
        if (teacherMessage != null) {
            holder.txvTitle.setText(teacherMessage.getTitle());
            try {
                // If formatting throws, the error is logged and the time text is cleared, so a
                // recycled row does not keep the time of its previous item.
                holder.txvTime.setText(DateUtils.formatMillis(teacherMessage.getCreateTime(), DateUtils.YEAR_MONTH_DAY));
            } catch (Exception e) {
                holder.txvTime.setText("");
                e.printStackTrace();
            }
            holder.txvContent.setText(teacherMessage.getMsg());

            // In edit mode the time is INVISIBLE, so it keeps its space, while outside edit mode
            // the check mark is GONE and takes none.
            holder.txvTime.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
            holder.imvChecked.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // A position with no key reads as false, so a recycled row is never left showing the
            // check state of its previous item.
            holder.imvChecked.setSelected(checkedPositions.get(position, false));

        }
    }

    public void setListener(OnItemEventListener listener) {
        this.listener = listener;
    }

    public void setItems(List<NewsMessage> teacherMessages) {
        items.clear();
        checkedPositions.clear();
        showNoData();
        addItems(teacherMessages);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode drops the selection. clearSelection already rebinds the rows and
        // reports a count of 0, so only entering edit mode needs its own notifyDataSetChanged.
        if (!editMode) {
            clearSelection();
        } else {
            notifyDataSetChanged();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.imv_news_icon)
        ImageView imvNewsIcon;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_content)
        TextView txvContent;
        @BindView(R.id.imv_checked)
        ImageView imvChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int position = getAdapterPosition();
            // The position is NO_POSITION while the holder is being removed or has not been laid
            // out yet, and using it as an index would fail in getItem.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (editMode) {
                toggleSelection(position);
            } else {
                if (listener != null) {
                    listener.onItemClicked(position, getItem(position));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void clearSelection() {
        checkedPositions.clear();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void toggleSelection(int position) {
        // Example: tapping position 3 once stores 3 -> true, and tapping it again deletes the key,
        // so the map only ever holds checked rows.
        if (checkedPositions.get(position, false))
            checkedPositions.delete(position);
        else
            checkedPositions.put(position, true);

        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void addItems(List<NewsMessage> messages) {
        if (messages != null) {
            items.addAll(messages);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Marks positions 0 to size-1. With an empty list nothing is stored, but the listener is
        // still told the count is 0.
        for (int i = 0; i < getDataSize(); i++) {
            checkedPositions.put(i, true);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void notifySelectionChanged() {
        if (listener != null) {
            listener.onSelectedCountChanged(getSelectedCount());
        }
    }

    /**
     * Counts only the keys mapped to true. Since only true is stored this equals the map size, but
     * the check keeps the count right either way.
     */
    public int getSelectedCount() {
        int count = 0;
        int size = checkedPositions.size();
        for (int i = 0; i < size; i++) {
            int key = checkedPositions.keyAt(i);
            if (checkedPositions.get(key, false))
                count++;
        }
        return count;
    }

    public void deleteSelected() {
        // The selected messages are collected first and removed by object afterwards, because
        // removing by index while reading positions would shift later rows. Example: in [A,B,C,D]
        // with positions 1 and 3 checked, B and D are collected and the list becomes [A,C].
        int size = checkedPositions.size();
        List<NewsMessage> selectedItems = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int key = checkedPositions.keyAt(i);
            if (checkedPositions.get(key, false)) {
                NewsMessage msg = getItem(key);
                if (msg != null)
                    selectedItems.add(msg);
            }
        }
        // The selection is cleared before the rebind because the old positions no longer point at
        // the same rows.
        checkedPositions.clear();
        for (NewsMessage msg : selectedItems) {
            // List.remove(Object) drops the first element that is equal to msg.
            items.remove(msg);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public String getSelectedIds() {
        StringBuffer ids = new StringBuffer();
        int size = checkedPositions.size();
        // SparseBooleanArray keeps its keys in ascending order, so the ids come out in row order.
        // Example: with positions 0 and 2 checked and message ids 7 and 9, the result is "7,9";
        // with nothing checked the result is null, not an empty string.
        for (int i = 0; i < size; i++) {
            int key = checkedPositions.keyAt(i);
            if (checkedPositions.get(key, false)) {
                NewsMessage msg = getItem(key);
                if (msg != null) {
                    if (ids.length() > 0)
                        ids.append(",");
                    ids.append(msg.getMessageId());
                }
            }
        }

        return ids.length() > 0 ? ids.toString() : null;
    }

    /**
     * onItemClicked fires only outside edit mode. onSelectedCountChanged fires after each change
     * to the selection made through the methods above.
     */
    public interface OnItemEventListener {

        void onItemClicked(int position, NewsMessage message);

        void onSelectedCountChanged(int count);
    }

    // With no data a single placeholder row is shown
    @Override
    public int getItemCount() {
        if (getDataSize() <= 0)
            return 1;
        else
            return getDataSize();
    }

    @Override
    public int getItemViewType(int position) {
        if (getDataSize() <= 0) {
            // view type of the no-data placeholder
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }
}
