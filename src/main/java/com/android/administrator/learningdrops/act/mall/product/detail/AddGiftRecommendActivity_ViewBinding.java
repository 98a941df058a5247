/*
 * Binds AddGiftRecommendActivity's fields to views in a given root view and sends header-back and
 * submit clicks to the activity's onClick. The constructor does every lookup and listener hookup,
 * and unbind undoes them. Listeners are debouncing, so rapid repeat taps do not fire onClick
 * repeatedly. The binding is meant to be constructed once and unbound once.
 */
package com.android.administrator.learningdrops.act.mall.product.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

/**
 * 说明:绑定推荐人，提交
 */

public class AddGiftRecommendActivity_ViewBinding implements Unbinder{

    private AddGiftRecommendActivity target;
    /**
     * The two clickable views are kept only so that unbind can detach their listeners.
     */
    private View headLeftView;
    private View submitView;

    public AddGiftRecommendActivity_ViewBinding(AddGiftRecommendActivity target, View source) {
        this.target = target;
        // Throws if the view is absent. The description string names the field and method in that
        // error.
        View inc_head_left = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(inc_head_left, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        headLeftView = inc_head_left;
        inc_head_left.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.edtRecommendId=Utils.findRequiredViewAsType(source, R.id.edt_recommend_id, "field 'edtRecommendId'", EditText.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvRecommendPrompt=Utils.findRequiredViewAsType(source, R.id.txv_recommend_prompt, "field 'txvRecommendPrompt'", TextView.class);
        // This local variable shadows the field of the same name, so the field is assigned through
        // this.
        View submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        this.submitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        AddGiftRecommendActivity target = this.target;
        // A second unbind fails fast here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.edtRecommendId=null;
        target.relIncHeadContent = null;
        target.txvRecommendPrompt=null;
        // Clearing the listeners drops the anonymous classes' hold on the activity through the
        // captured target.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        submitView.setOnClickListener(null);
        submitView=null;
    }
}
