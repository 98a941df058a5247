/*
 * Lists nearby agencies on the index screen with name, up to three text labels, star rating,
 * review count, distance and logo, and opens an agency's detail page on tap. The data sits in
 * agencies, replaced by setAgencies or appended by addAgencies, and each path ends in a full
 * refresh. RecyclerViewAdapter calls createItem and bindItem, which this class forwards to its
 * NearbyMechanismAdapterViewHolder. An empty list is reported as one row of view type -1 rather
 * than as no rows.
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

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.AgencyActivity;
import com.android.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.android.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.android.administrator.learningdrops.model.AgencyListItem;
import com.android.administrator.shawbeframe.controls.StarGradeView;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近机构辅导者
 */
public class IndexAgencyAdapter extends RecyclerViewAdapter {

    /**
     * Adapter-owned copy of the data; never null.
     */
    private ArrayList<AgencyListItem> agencies = new ArrayList<>();
    private ModuleFragment fragment;

    public IndexAgencyAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getAgencyCount() {
        return agencies.size();
    }

    public NearbyMechanismAdapterViewHolder inflateViewHolder(ViewGroup parent, int position) {
        // Uses the parent's context; attachToRoot stays false because RecyclerView adds the row.
        return new NearbyMechanismAdapterViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_index_main_nearby_mechanism, parent, false));
    }

    public AgencyListItem getAgency(int position) {
        return agencies.get(position);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItem((NearbyMechanismAdapterViewHolder) holder, position);
    }

    public void bindItem(NearbyMechanismAdapterViewHolder holder, int position) {
        AgencyListItem agency = getAgency(position);
        if (agency != null) {
            holder.txvItemNearbyMechanismTitle.setText(agency.getAgencyName());
            //处理标签
            holder.lilLabels.removeAllViews();
            List<String> labels = agency.getLabels();
            if (labels != null) {
                int labelCount = agency.getLabels().size();
                // Stops at index 2, so at most the first three labels are considered. Blank labels
                // are skipped but still use a slot; for example, ["", "a", "b", "c"] shows only a
                // and b.
                for (int labelIndex = 0; labelIndex < labelCount && labelIndex <= 2; ++labelIndex) {
                    String labelText = labels.get(labelIndex);
                    if (!Validator.isEmpty(labelText)) {
                        TextView textView = new TextView(fragment.getContext());
                        // Sets 8dp horizontal and 4dp vertical padding, converted to pixels for
                        // the current screen density; the text size is 12sp.
                        int hdp = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                        int vdp = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
                        textView.setPadding(hdp, vdp, hdp, vdp);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setText(labelText);
                        textView.setTextColor(ResourceUtils.getColor(fragment.getContext(), R.color.color_939ba2));
                        textView.setBackgroundResource(R.drawable.shape_item_nearby_mchanism_button);
                        holder.lilLabels.addView(textView);
                    }
                }
            }
            holder.startGradeViewItemNearbyMechanism.setStarProgress(agency.getEvaluateScore().doubleValue());
            // The review count is concatenated with "" to pass a String argument, and the distance
            // is printed as is with a km suffix; for example, 1.5 becomes "1.5km".
            holder.txvItemNearbyMechanismEvaluateNum.setText(fragment.getString(R.string.evaluate_num_info, "" + agency.getEvaluateNum()));
            holder.txvItemNearbyMechanismDistance.setText(agency.getDistance() + "km");
            // Unlike the activity cards, no disk cache strategy or crop is set here, so
            // ImageLoader2's defaults apply.
            ImageLoader2.with(fragment)
                    .load(agency.getLogoImg())
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .into(holder.imvItemNearbyMechanismPicture);
        }

    }

    public void setAgencies(List<AgencyListItem> agencies) {
        this.agencies.clear();
        // showNoData runs first, and addAgencies then refreshes with an empty store, so
        // getItemCount returns the single placeholder row.
        if (agencies == null || agencies.size() <= 0) {
            showNoData();
        }
        addAgencies(agencies);
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void addAgencies(List<AgencyListItem> list) {
        if (list != null)
            agencies.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty store still gives one row for the empty state; for example, 0 agencies gives 1
        // item and 4 agencies give 4.
        if (getAgencyCount() <= 0) {
            return 1;
        }
        return getAgencyCount();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 identifies the placeholder row; real rows use the base class's type.
        if (getAgencyCount() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    /**
     * Public, unlike the activity holder, and inner so that onClick can reach getAgency and
     * fragment.
     */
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
            // Guards against taps on rows that are being removed or whose position is pending
            // after notifyDataSetChanged.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AgencyListItem agency = getAgency(position);
            if (agency != null) {
                // The agency id and logo url are handed to AgencyDetailFragment, which
                // startPageWithTag opens inside AgencyActivity.
                Bundle args = new Bundle();
                args.putLong("agencyId", agency.getAgencyId());
                args.putString("bitmapUrl", agency.getLogoImg());
                fragment.startPageWithTag(AgencyActivity.class, AgencyDetailFragment.class.getName(), args);
            }
        }
    }
}
