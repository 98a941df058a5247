/*
 * RecyclerView adapter for agency search results, built on RecyclerViewAdapter, which calls
 * createItem and bindItem for result rows. setAgencies empties the list, calls showNoData and
 * refills it through addAgencies, while addAgencies on its own appends further results. When the
 * list is empty the adapter still reports one item, typed -1. Each bound row shows the name, at
 * most three labels, star score, review count, distance and logo, and a tap opens the agency
 * detail page through the owning fragment.
 */
package com.android.administrator.learningdrops.act.agency.search.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 搜索结果列表适配器
 */
public class SearchAgencyAdapter extends RecyclerViewAdapter {
    /**
     * Supplies the context, resources, strings and image-loader scope used in binding, and starts
     * the detail page on click.
     */
    private ModuleFragment fragment; //发起者fragment
    private ArrayList<AgencyListItem> agencies = new ArrayList<>();

    public SearchAgencyAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getAgencyCount() {
        return agencies.size();
    }

    public SearchAgencyAdapterViewHolder createAgencyViewHolder(ViewGroup parent, int viewType) {
        return new SearchAgencyAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_main_nearby_mechanism, parent, false));
    }

    public AgencyListItem getAgency(int position) {
        return agencies.get(position);
    }

    /**
     * Fills every view of the row from the agency at position; a null entry leaves the recycled
     * row's old content in place.
     */
    public void bindAgencyViewHolder(SearchAgencyAdapterViewHolder holder, int position) {
        AgencyListItem agency = getAgency(position);
        if (agency != null) {
            holder.txvItemNearbyMechanismTitle.setText(agency.getAgencyName());

            // Label views are created anew on each bind, so the old ones are removed first;
            // otherwise a recycled row would keep labels from its previous agency.
            holder.lilLabels.removeAllViews();
            List<String> labels = agency.getLabels();
            if (labels != null) {
                // The index <= 2 bound caps the row at three labels: with five labels only indices
                // 0, 1 and 2 are read, and blank ones among them are skipped, so fewer may appear.
                for (int index = 0, size = agency.getLabels().size(); index < size && index <= 2; index++) {
                    String label = labels.get(index);
                    if (!Validator.isEmpty(label)) {
                        TextView txvLabel = new TextView(fragment.getContext());
                        // dimen_8dp and dimen_4dp are read as pixel sizes for each label's
                        // horizontal and vertical padding.
                        int xPadding = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                        int yPadding = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
                        txvLabel.setPadding(xPadding, yPadding, xPadding, yPadding);
                        txvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        txvLabel.setText(label);
                        txvLabel.setTextColor(ResourceUtils.getColor(fragment.getContext(), R.color.color_939ba2));
                        txvLabel.setBackgroundResource(R.drawable.shape_item_nearby_mchanism_button);
                        holder.lilLabels.addView(txvLabel);
                    }
                }
            }
            holder.startGradeViewItemNearbyMechanism.setStarProgress(agency.getEvaluateScore().doubleValue());
            // The review count is turned into a String before it is put into the evaluate_num_info
            // format.
            holder.txvItemNearbyMechanismEvaluateNum.setText(fragment.getString(R.string.evaluate_num_info, agency.getEvaluateNum()+""));
            // Distance is shown as the raw value followed by km, so a value of 1.5 gives 1.5km.
            holder.txvItemNearbyMechanismDistance.setText(agency.getDistance() + "km");

            // Loads the logo into the row image through the fragment, showing seize_a_seat while
            // it loads and load_fail on error.
            ImageLoader2.with(fragment).load(agency.getLogoImg())
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail).into(holder.imvItemNearbyMechanismPicture);
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindAgencyViewHolder((SearchAgencyAdapterViewHolder) holder, position);
    }

    public void setAgencies(List<AgencyListItem> agencies) {
        this.agencies.clear();
        showNoData();
        // addAgencies calls notifyDataSetChanged, so the cleared and refilled list reaches the
        // view in one refresh.
        addAgencies(agencies);
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createAgencyViewHolder(parent, viewType);
    }

    /**
     * Appends to the current results; null adds nothing but still refreshes the list.
     */
    public void addAgencies(List<AgencyListItem> agencies) {
        if (agencies != null) {
            this.agencies.addAll(agencies);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Never returns zero: 0 agencies give 1 item and 4 agencies give 4.
        return getAgencyCount() > 0 ? getAgencyCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the empty-list placeholder item
        return getAgencyCount() > 0 ? super.getItemViewType(position) : -1;
    }

    public class SearchAgencyAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_item_nearby_mechanism_picture)
        ImageView imvItemNearbyMechanismPicture; //图片
        @BindView(R.id.txv_item_nearby_mechanism_title)
        TextView txvItemNearbyMechanismTitle; //标题
        @BindView(R.id.lil_labels)
        LinearLayout lilLabels; //标签
        @BindView(R.id.start_grade_view_item_nearby_mechanism)
        StarGradeView startGradeViewItemNearbyMechanism;//平均评分
        @BindView(R.id.txv_item_nearby_mechanism_evaluate_num)
        TextView txvItemNearbyMechanismEvaluateNum; //评分人数

        @BindView(R.id.txv_item_nearby_mechanism_distance)
        TextView txvItemNearbyMechanismDistance; //距离

        public SearchAgencyAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Taps on a holder that has no current adapter position are ignored, since there is no
            // valid entry for getAgency to read.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AgencyListItem agency = getAgency(position);
            if (agency != null) {
                // The agency id goes in as agencyId and the logo URL as bitmapUrl, and both are
                // passed to startPageWithTag with AgencyActivity and the detail fragment's class
                // name.
                Bundle bundle = new Bundle();
                bundle.putLong("agencyId", agency.getAgencyId());
                bundle.putString("bitmapUrl",agency.getLogoImg());
                fragment.startPageWithTag(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
            }
        }
    }
}
