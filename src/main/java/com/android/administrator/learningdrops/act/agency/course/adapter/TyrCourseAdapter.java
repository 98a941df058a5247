/*
 * Lists trial-course applications in a RecyclerView, one row per TrialCourseEntry, with the course
 * and agency names, the application number, the reply status and a cover picture. The owning
 * ModuleFragment supplies string resources, image loading and page navigation, and an optional
 * CancelApplyListener receives taps on cancel. Data enters through setItems or addItems and leaves
 * through removeItem, and each of these ends in notifyDataSetChanged. An empty list is reported as
 * one row with view type -1.
 */
package com.android.administrator.learningdrops.act.agency.course.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.course.AuditionApplyDetailActivity;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.TrialCourseEntry;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class TyrCourseAdapter extends RecyclerViewAdapter<TyrCourseAdapter.TyrCourseAdapterViewHolder> {

    private ArrayList<TrialCourseEntry> items = new ArrayList();
    private ModuleFragment fragment;
    /**
     * Stays null until setCancelListener is called, and cancel taps are ignored while it is null.
     */
    private CancelApplyListener listener;

    public interface CancelApplyListener {
        void onCancelApply(int pos, TrialCourseEntry item);
    }

    public TyrCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }


    public int getDataCount() {
        return items.size();
    }

    @Override
    public TyrCourseAdapterViewHolder createItem(ViewGroup parent, int viewType) {
        return new TyrCourseAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audition_list, parent, false));
    }

    public TrialCourseEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindItem(TyrCourseAdapterViewHolder holder, int position) {
        final TrialCourseEntry item = getItem(position);
        if (item != null) {
            holder.txvCurriculumName.setText(item.getCourseName());
            holder.txvMechanismName.setText(item.getAgencyName());
            // The apply_no_info string resource is formatted with the entry's try number.
            holder.txvApplyNo.setText(fragment.getString(R.string.apply_no_info, item.getTryNum()));
            // Status 0 means no reply yet: the row shows the first label and keeps the cancel
            // button visible. Any other status shows the second label and hides cancel.
            holder.txvState.setText(item.getStatus() == 0 ? "未回复" : "已回复");
            holder.txvCancelApply.setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
            ImageLoader2.with(fragment).load(item.getListImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvPicture);
        }
    }

    public void setCancelListener(CancelApplyListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TrialCourseEntry> items) {
        this.items.clear();
        // showNoData runs on every replace, whether or not the new list is empty, before addItems
        // appends the entries and notifies.
        showNoData();
        addItems(items);
    }

    public void removeItem(int position) {
        // remove(int) removes by index, not by value, so a position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        this.items.remove(position);
        notifyDataSetChanged();
    }

    public void addItems(List<TrialCourseEntry> items) {
        if (items != null)
            this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (getDataCount() <= 0)
            return 1;
        return getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    /**
     * An inner, non-static class, so its click handling can reach the adapter's listener, fragment
     * and getItem.
     */
    protected class TyrCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_apply_no)
        TextView txvApplyNo;
        @BindView(R.id.txv_state)
        TextView txvState;
        @BindView(R.id.rel_head)
        RelativeLayout relHead;
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_curriculum_name)
        TextView txvCurriculumName;
        @BindView(R.id.rel_center)
        RelativeLayout relCenter;
        @BindView(R.id.txv_cancel_apply)
        TextView txvCancelApply;
        @BindView(R.id.txv_see)
        TextView txvSee;

        public TyrCourseAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.txv_cancel_apply, R.id.txv_see})
        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the row is detached or its position is
            // waiting for a layout pass. Such clicks are dropped instead of indexing the list with
            // -1.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.txv_cancel_apply:
                    if (listener != null) {
                        listener.onCancelApply(pos, getItem(pos));
                    }
                    break;
                case R.id.txv_see:
                    TrialCourseEntry info = TyrCourseAdapter.this.getItem(pos);
                    if (info != null) {
                        // Opens the detail page, passing the entry's id in a Bundle under the key
                        // "tryId".
                        Bundle bundle = new Bundle();
                        bundle.putLong("tryId", info.getTryId());
                        fragment.startPage(AuditionApplyDetailActivity.class, bundle);
                    }
                    break;
            }
        }
    }

}
