/*
 * Lists nearby agencies in a RecyclerView, one row per AgencyListItem with logo, name, up to three
 * text labels, star score, review count and distance. setAgencies replaces the backing list and
 * addAgencies appends to it, each followed by a full refresh. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which delegate to newViewHolder and bindViewHolder.
 * Label views are created in code on each bind, after the container is emptied. Tapping a row
 * opens the agency detail page with the agency id and logo url.
 */
package com.android.administrator.learningdrops.act.index.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.act.agency.AgencyActivity;
import com.android.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.android.administrator.learningdrops.model.AgencyListItem;
import com.android.administrator.shawbeframe.controls.StarGradeView;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近机构
 */
public class NearAgencyAdapter extends RecyclerView.Adapter {
    /**
     * Host fragment, used for context, resources, strings, image loading and navigation.
     */
    private ModuleFragment fragment;

    /**
     * Backing list in display order. Its size is the row count, with no placeholder row.
     */
    private ArrayList<AgencyListItem> agencies = new ArrayList<>();

    public NearAgencyAdapter(ModuleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public class NearbyMechanismAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_item_nearby_mechanism_picture)
        ImageView imvItemNearbyMechanismPicture;
        @BindView(R.id.txv_item_nearby_mechanism_title)
        TextView txvItemNearbyMechanismTitle;
        @BindView(R.id.lil_labels)
        LinearLayout lilLabels;
        @BindView(R.id.start_grade_view_item_nearby_mechanism)
        StarGradeView startGradeViewItemNearbyMechanism;
        @BindView(R.id.txv_item_nearby_mechanism_evaluate_num)
        TextView txvItemNearbyMechanismEvaluateNum;
        @BindView(R.id.txv_item_nearby_mechanism_distance)
        TextView txvItemNearbyMechanismDistance;
        @BindView(R.id.rel_item_nearby_mechanism_content)
        RelativeLayout relItemNearbyMechanismContent;

        public NearbyMechanismAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row no longer maps to data, so the tap is ignored to avoid an
            // out-of-range read.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AgencyListItem item = getAgency(position);
            if (item != null) {
                Bundle bundle = new Bundle();
                // agencyId and the logo url go to AgencyActivity, which is opened on
                // AgencyDetailFragment by its class-name tag.
                bundle.putLong("agencyId", item.getAgencyId());
                bundle.putString("bitmapUrl", item.getLogoImg());
                fragment.startPageWithTag(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
            }
        }
    }

    public NearbyMechanismAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new NearbyMechanismAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_main_nearby_mechanism, parent, false));
    }

    public AgencyListItem getAgency(int position) {
        // ArrayList.get throws for positions outside the list.
        return agencies.get(position);
    }

    public void bindViewHolder(NearbyMechanismAdapterViewHolder holder, int position) {
        AgencyListItem item = getAgency(position);
        if (item != null) {
            holder.txvItemNearbyMechanismTitle.setText(item.getAgencyName());

            // Clearing first stops labels from the agency previously shown in this reused row from
            // piling up.
            holder.lilLabels.removeAllViews();
            List<String> labels = item.getLabels();
            if (labels != null) {
                int labelSize = item.getLabels().size();

                // 标签个数
                int end = labelSize;

                // The loop stops after index 2 even when earlier labels were empty. For labels "",
                // "A", "B", "C" only A and B appear.
                for (int iTag = 0; iTag < end; iTag++) {
                    // at most three labels are shown
                    if (iTag > 2) break;
                    String text = labels.get(iTag);
                    // An empty label gets no view but still uses one of the three index slots.
                    if (!Validator.isEmpty(text)) {
                        TextView textView = new TextView(fragment.getContext());
                        // Padding comes from dimension resources, already converted to pixels for
                        // this screen.
                        int paddingHorizontal = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                        int paddingVertical = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
                        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                        // Size 12 is in scaled pixels, so the label text follows the user's
                        // font-size setting.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setText(text);
                        textView.setTextColor(ResourceUtils.getColor(fragment.getContext(), R.color.color_939ba2));
                        textView.setBackgroundResource(R.drawable.shape_item_nearby_mchanism_button);

                        holder.lilLabels.addView(textView);
                    }
                }
            }

            // The score goes straight to the star view, which decides how it maps to stars.
            holder.startGradeViewItemNearbyMechanism.setStarProgress(item.getEvaluateScore());
            holder.txvItemNearbyMechanismEvaluateNum.setText(fragment.getString(R.string.evaluate_num_info, item.getEvaluateNum() + ""));
            // The unit is appended directly, so a distance of 2 displays as 2km.
            holder.txvItemNearbyMechanismDistance.setText(item.getDistance() + "km");

            // Loads the logo without cropping, with a placeholder while loading and a failure
            // image on error.
            ImageLoader2.with(fragment)
                    .load(item.getLogoImg())
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .into(holder.imvItemNearbyMechanismPicture);
        }
    }

    /**
     * Clears before copying so old agencies disappear; a null list leaves the adapter empty.
     */
    public void setAgencies(List<AgencyListItem> data) {
        agencies.clear();
        if (data != null) {
            agencies.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing rows, for example a further page of results. A null list adds
     * nothing but still refreshes.
     */
    public void addAgencies(List<AgencyListItem> data) {
        if (data != null) {
            agencies.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No placeholder row, so an empty list shows no rows.
        return agencies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only this holder type.
        bindViewHolder((NearbyMechanismAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }
}
