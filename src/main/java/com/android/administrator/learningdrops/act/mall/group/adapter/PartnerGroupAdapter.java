/*
 * Shows a fixed set of member slots for a group. setItems takes the real member avatars plus a
 * count of empty slots and appends one blank MemberAvatar for each empty slot. The adapter draws
 * every entry the same way and marks the first entry with the organizer label. getItemCount,
 * onCreateViewHolder and onBindViewHolder only forward to members' size, createHolder and
 * bindViewHolder.
 */
package com.android.administrator.learningdrops.act.mall.group.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.transform.CircleTransform;
import com.android.administrator.learningdrops.entity.MemberAvatar;
import com.android.administrator.shawbeframe.utils.Validator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class PartnerGroupAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<MemberAvatar> members = new ArrayList<>();

    public PartnerGroupAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_group, parent, false));
    }

    /**
     * Out-of-range positions return null, and bindViewHolder then leaves the row untouched.
     */
    public MemberAvatar getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return members.get(position);
        } else return null;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        MemberAvatar avatar = getItem(position);
        if (avatar != null) {
            // The placeholder depends on the avatar. An entry whose avatar Validator.isEmpty
            // reports as empty gets the koubaihaoyou_tupian drawable, and any other entry gets the
            // default head image while loading.
            ImageLoader2.with(context).load(avatar.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform())
                    .placeholder(Validator.isEmpty(avatar.getAvatar()) ? R.drawable.koubaihaoyou_tupian : R.drawable.ic_tou_xiang)
                    .into(holder.imvUserImg);
            // Set in both directions because holders are recycled. Only position 0, the first
            // entry given to setItems, shows the organizer label.
            holder.txvOrganizer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Example: two avatars with emptyNum 3 give five rows, the first two real and the last three
     * blank. A null list with emptyNum 4 gives four blank rows. A zero or negative emptyNum adds
     * no blank rows.
     */
    public void setItems(List<MemberAvatar> avatars, int emptyNum) {
        members.clear();
        if (avatars != null) {
            members.addAll(avatars);
        }
        // fill the remaining slots with empty members
        for (int i = 0; i < emptyNum; i++) {
            MemberAvatar m = new MemberAvatar();
            members.add(m);
        }
        // Notified unconditionally, so an empty result still clears rows that were shown before.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_user_img)
        ImageView imvUserImg;
        @BindView(R.id.txv_organizer)
        TextView txvOrganizer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
