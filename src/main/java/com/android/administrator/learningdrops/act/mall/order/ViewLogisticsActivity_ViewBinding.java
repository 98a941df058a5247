/*
 * ButterKnife binding for ViewLogisticsActivity. The constructor finds each view by id in source
 * and assigns it to the matching field of the activity. The back arrow and the logistics info text
 * are wired to the activity's onClick, and unbind clears every field and both listeners. Required
 * lookups fail at bind time, with the quoted field description, when an id is missing from the
 * layout. So a layout change that drops one of these ids shows up as soon as ButterKnife.bind runs
 * in onCreate, not later as a null field.
 */
package com.android.administrator.learningdrops.act.mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class ViewLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind nulls it, and a later unbind call detects the null and throws.
     */
    private ViewLogisticsActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners without looking them up
     * again.
     */
    private View imvIncHeadLeftView;
    private View txvLogisticsInfoView;

    public ViewLogisticsActivity_ViewBinding(final ViewLogisticsActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first so the same reference is cast into the field, stored for
        // unbind, and given the click listener.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        imvIncHeadLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
        target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
        target.txvFormat = Utils.findRequiredViewAsType(source, R.id.txv_format, "field 'txvFormat'", TextView.class);
        target.txvLogistics = Utils.findRequiredViewAsType(source, R.id.txv_logistics, "field 'txvLogistics'", TextView.class);
        // The info text is bound the same way as the back arrow because it also routes clicks to
        // onClick.
        view = Utils.findRequiredView(source, R.id.txv_logistics_info, "field 'txvLogisticsInfo' and method 'onClick'");
        target.txvLogisticsInfo = Utils.castView(view, R.id.txv_logistics_info, "field 'txvLogisticsInfo'", TextView.class);
        txvLogisticsInfoView = view;
        // Debouncing ignores a click that comes too soon after one just handled, so a double tap
        // does not open UrlActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ViewLogisticsActivity target = this.target;
        // Calling unbind twice throws, since the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.imvProductImg = null;
        target.txvProductTitle = null;
        target.txvFormat = null;
        target.txvLogistics = null;
        target.txvLogisticsInfo = null;
        target.txvNum = null;
        target.recyclerView = null;

        // Listeners are detached after the fields are nulled, so neither view keeps a path back to
        // the activity.
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        txvLogisticsInfoView.setOnClickListener(null);
        txvLogisticsInfoView = null;
    }
}
