/*
 * Shows a fragment's list of product evaluations in a RecyclerView, one row per Evaluation with
 * avatar, name, star score, text, spec, date and a strip of attached pictures. LoadStateAdapter
 * drives it through createItem, bindItem, getDataCount and the onNoData/onError hooks. createItem
 * inflates a ViewHolder, and bindItem fills it from the items list. setData replaces the whole
 * list and addData appends to it, and each is followed by a full refresh. Tapping an attached
 * picture opens it full size through ShowBigImgDialog.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.adapter;

import android.support.v7.widget.RecyclerView;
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
import com.android.administrator.learningdrops.act.mall.product.detail.dialog.ShowBigImgDialog;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.entity.Evaluation;
import com.android.administrator.learningdrops.transform.CircleTransform;
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.android.administrator.shawbeframe.controls.StarGradeView1;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MallEvaluateListAdapter extends LoadStateAdapter {

    /**
     * Supplies the context, resources, strings and fragment manager that every row and click uses.
     */
    private BasePagerFragment fragment;

    public MallEvaluateListAdapter(BasePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_evaluate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder viewHolder, int position) {
        // getItem returns null for a position outside 0..count-1. In that case nothing is set, and
        // the row keeps whatever it showed before.
        Evaluation evaluation = getItem(position);
        if (evaluation != null) {
            viewHolder.txvUserName.setText(evaluation.getNickName());
            viewHolder.txvEvaluateContent.setText(evaluation.getEvaluate());
            viewHolder.txvFormat.setText(fragment.getString(R.string.format_s, evaluation.getSpecName()));
            viewHolder.startGradeView.setStarProgress(evaluation.getScore());
            try {
                // If formatting the time fails, the time is cleared, the stack trace is printed and
                // the rest of the row still binds.
                viewHolder.txvTime.setText(DateUtils.formatMillis(evaluation.getTime(), DateUtils.YEAR_MONTH_DAY));
            } catch (Exception ignored) {
                viewHolder.txvTime.setText("");
                ignored.printStackTrace();
            }
            // Rows are recycled, so pictures added for an earlier evaluation are removed before
            // this one's are added. Without this step the strip would keep growing.
            viewHolder.lilImg.removeAllViews();
            ImageLoader2.with(fragment)
                    .load(evaluation.getAvatar())
                    .placeholder(R.drawable.ic_tou_xiang)   /*Loading 图片*/
                    .error(R.drawable.ic_tou_xiang)   /*加载错误图片*/
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform())
                    .into(viewHolder.imvImgHead);
            List<String> evaluateImgs = evaluation.getEvaluateImg();
            // A null list hides the picture strip. An empty list leaves it visible but with no
            // children.
            if (evaluateImgs != null) {
                viewHolder.lilImg.setVisibility(View.VISIBLE);
                for (final String imageUrl : evaluateImgs) {
                    //跳过空值
                    if (Validator.isNotEmpty(imageUrl)) {
                        ImageView iv = new ImageView(fragment.getContext());
                        viewHolder.lilImg.addView(iv);
                        // The index is read after addView, so the first picture actually added
                        // gets 0 and no left margin, even when empty URLs before it were skipped.
                        // Every later picture gets spacing on its left.
                        int index = viewHolder.lilImg.getChildCount() - 1;
                        // addView without parameters gives the child LinearLayout.LayoutParams
                        // from its parent, which is why this cast holds.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
                        layoutParams.width = viewHolder.imageSize;
                        layoutParams.height = viewHolder.imageSize;
                        layoutParams.leftMargin = index == 0 ? 0 : viewHolder.spacing;
                        iv.setLayoutParams(layoutParams);
                        ImageLoader2.with(fragment)
                                .load(imageUrl)
                                .placeholder(R.drawable.placeholder_picture5)   /*Loading 图片*/
                                .error(R.drawable.placeholder_picture5)   /*加载错误图片*/
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(iv);
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each listener captures its own imageUrl, so a tap opens that
                                // picture. The fragment's resumed state is passed along with the
                                // URL.
                                ShowBigImgDialog.show(fragment.getContext(), fragment.getFragmentManager(), imageUrl, fragment.isResumed()
                                );
                            }
                        });
                    }
                }
            } else {
                viewHolder.lilImg.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Replaces the list. A non-empty list is refilled and refreshed through addData. A null or
     * empty list is handed to setNoData, which LoadStateAdapter handles.
     */
    public void setData(List<Evaluation> datas) {
        items.clear();
        if (datas != null && datas.size() > 0) {
            addData(datas);
        } else {
            setNoData();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Checked against the evaluation count; any position outside it returns null.
     */
    public Evaluation getItem(int position) {
        if (position >= 0 && position < getDataCount()) {
            return items.get(position);
        }
        return null;
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_img_head)
        ImageView imvImgHead;
        @BindView(R.id.txv_user_name)
        TextView txvUserName;
        @BindView(R.id.start_grade_view)
        StarGradeView1 startGradeView;
        @BindView(R.id.txv_evaluate_content)
        TextView txvEvaluateContent;
        @BindView(R.id.lil_img)
        LinearLayout lilImg;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.txv_format)
        TextView txvFormat;

        /**
         * These are computed once per holder in the constructor, from the screen width and
         * dimension resources.
         */
        int horizontalMargin;
        int spacing;
        int imageSize;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Example: a 1080 px screen with 36 px margins and 30 px spacing gives (1080 - 72 -
            // 120) / 5 = 177 px per picture, because integer division drops the fraction.
            int screenWidth = ScreenUtils.getScreenWidth(fragment.getContext());
            horizontalMargin = fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
            spacing = fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
            // five images per row between the side margins
            imageSize = (screenWidth - horizontalMargin * 2 - spacing * 4) / 5;
        }

    }

    /**
     * Declared after the inner class, but it is still initialised when the adapter is constructed,
     * before any method can read it.
     */
    private ArrayList<Evaluation> items = new ArrayList<>();


    /**
     * The no-data and error states both empty the list and redraw it, so old evaluations do not
     * stay on screen.
     */
    @Override
    public void onNoData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing items. A null list adds nothing but still refreshes the whole list.
     */
    public void addData(List<Evaluation> datas) {
        if (datas != null) {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
