/*
 * Binds the views of an IndexMyFragment layout to that fragment's fields and routes clicks on
 * twelve of them to the fragment's single onClick method, then undoes all of it on unbind. The
 * constructor looks up each view by resource id in the given source view and assigns it to the
 * matching target field. For clickable views it also keeps the view in a private field and
 * installs a debouncing click listener. unbind runs once after binding and clears both the
 * target's fields and the stored clickable views, so neither side keeps references to the other
 * afterwards.
 */
package com.android.administrator.learningdrops.act.index.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder; the fragment's views stay bound from construction until
 * unbind is called.
 */
public class IndexMyFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment: non-null between construction and unbind, and set to null by unbind to
     * mark the bindings as cleared.
     */
    private IndexMyFragment target;

    /**
     * source is the root view to search. Every lookup is required, so a layout that lacks any of
     * these ids, or has one with a different view type, makes the constructor throw an
     * IllegalStateException naming the field. Binding then stops part-way, with the earlier fields
     * already assigned.
     */
    public IndexMyFragment_ViewBinding(IndexMyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the type check together. It is used for views
        // that need no click listener, so no separate View reference is kept for them.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // Clickable views are first looked up as a plain View so that one reference can be cast
        // into the typed field, saved for unbind and given a listener. The description string
        // names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.imv_set, "field 'imvSet' and method 'onClick'");
        target.imvSet = Utils.castView(view, R.id.imv_set, "field 'imvSet'", ImageView.class);
        // Saved so unbind can detach this listener; nulling the target field alone would leave the
        // listener in place.
        imvSetView = view;
        // ButterKnife's debouncing listener suppresses clicks that arrive in quick succession,
        // then hands the clicked view to target.onClick. Every clickable view here shares that one
        // method, so the fragment has to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter captured by the anonymous class, not
                // this.target, so it still points at the fragment after unbind clears the field.
                // Detaching the listener in unbind is what stops these calls.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_info, "field 'imvInfo' and method 'onClick'");
        target.imvInfo = Utils.castView(view, R.id.imv_info, "field 'imvInfo'", ImageView.class);
        imvInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a LinearLayout whatever its id prefix suggests; the layout must declare that
        // type, or a subclass, for this id, or binding throws.
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", LinearLayout.class);
        target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
        target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
        target.imvIdentityIcon = Utils.findRequiredViewAsType(source, R.id.imv_identity_icon, "field 'imvIdentityIcon'", ImageView.class);
        target.imvBankkIcon = Utils.findRequiredViewAsType(source, R.id.imv_bankk_icon, "field 'imvBankkIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_user_info, "field 'relUserInfo' and method 'onClick'");
        target.relUserInfo = Utils.castView(view, R.id.rel_user_info, "field 'relUserInfo'", RelativeLayout.class);
        relUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Count text views and their rows are bound as separate fields: the TextView only shows
        // the number, while the surrounding row takes the click.
        target.txvMechanismCollectionCount = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_collection_count, "field 'txvMechanismCollectionCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_mechanism_collection_count, "field 'relMechanismCollectionCount' and method 'onClick'");
        target.relMechanismCollectionCount = Utils.castView(view, R.id.rel_mechanism_collection_count, "field 'relMechanismCollectionCount'", LinearLayout.class);
        relMechanismCollectionCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvCurriculumCollectionCount = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_collection_count, "field 'txvCurriculumCollectionCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_curriculum_collection_count, "field 'relCurriculumCollectionCount' and method 'onClick'");
        target.relCurriculumCollectionCount = Utils.castView(view, R.id.rel_curriculum_collection_count, "field 'relCurriculumCollectionCount'", LinearLayout.class);
        relCurriculumCollectionCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvActivityCollectionCount = Utils.findRequiredViewAsType(source, R.id.txv_activity_collection_count, "field 'txvActivityCollectionCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_activity_collection_count, "field 'relActivityCollectionCount' and method 'onClick'");
        target.relActivityCollectionCount = Utils.castView(view, R.id.rel_activity_collection_count, "field 'relActivityCollectionCount'", LinearLayout.class);
        relActivityCollectionCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_my_order, "field 'relMyOrder' and method 'onClick'");
        target.relMyOrder = Utils.castView(view, R.id.rel_my_order, "field 'relMyOrder'", RelativeLayout.class);
        relMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // RecyclerViews get no listener here, so they are not among the saved views that unbind
        // has to detach.
        target.recyclerOrderOption = Utils.findRequiredViewAsType(source, R.id.recycler_order_option, "field 'recyclerOrderOption'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rel_mall_order, "field 'relMallOrder' and method 'onClick'");
        target.relMallOrder = Utils.castView(view, R.id.rel_mall_order, "field 'relMallOrder'", RelativeLayout.class);
        relMallOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerViewMallOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_mall_order, "field 'recyclerViewMallOrder'", RecyclerView.class);
        target.recyclerViewMy = Utils.findRequiredViewAsType(source, R.id.recycler_view_my, "field 'recyclerViewMy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txv_common_problem, "field 'txvCommonProblem' and method 'onClick'");
        target.txvCommonProblem = Utils.castView(view, R.id.txv_common_problem, "field 'txvCommonProblem'", TextView.class);
        txvCommonProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_customer_service_center, "field 'txvCustomerServiceCenter' and method 'onClick'");
        target.txvCustomerServiceCenter = Utils.castView(view, R.id.txv_customer_service_center, "field 'txvCustomerServiceCenter'", TextView.class);
        txvCustomerServiceCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_feedback_feedback, "field 'txvFeedbackFeedback' and method 'onClick'");
        target.txvFeedbackFeedback = Utils.castView(view, R.id.txv_feedback_feedback, "field 'txvFeedbackFeedback'", TextView.class);
        txvFeedbackFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvMallCollectCount = Utils.findRequiredViewAsType(source, R.id.txv_mall_collect_count, "field 'txvMallCollectCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lil_mall_collect, "field 'lilMallCollect' and method 'onClick'");
        target.lilMallCollect = Utils.castView(view, R.id.lil_mall_collect, "field 'lilMallCollect'", LinearLayout.class);
        lilMallCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor in two passes: first the fragment's fields, then the listeners on
     * the saved clickable views.
     */
    @Override
    public void unbind() {
        IndexMyFragment target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other step, so the guard above also rejects a later call
        // if something below throws.
        this.target = null;

        // Nulling every bound field lets the fragment outlive its view hierarchy without holding
        // on to it. Reading any of these fields afterwards gives null.
        target.refreshLayout = null;
        target.imvSet = null;
        target.imvInfo = null;
        target.relHead = null;
        target.imvHeadPicture = null;
        target.txvName = null;
        target.imvIdentityIcon = null;
        target.imvBankkIcon = null;
        target.relUserInfo = null;
        target.txvMechanismCollectionCount = null;
        target.relMechanismCollectionCount = null;
        target.txvCurriculumCollectionCount = null;
        target.relCurriculumCollectionCount = null;
        target.txvActivityCollectionCount = null;
        target.relActivityCollectionCount = null;
        target.relMyOrder = null;
        target.recyclerOrderOption = null;
        target.relMallOrder = null;
        target.recyclerViewMallOrder = null;
        target.recyclerViewMy = null;
        target.txvCommonProblem = null;
        target.txvCustomerServiceCenter = null;
        target.txvFeedbackFeedback = null;
        target.txvMallCollectCount = null;
        target.lilMallCollect = null;

        // Listeners are removed through the saved views rather than the target's fields, because
        // those fields were just nulled. Each listener references the fragment, so leaving it
        // attached would tie the fragment to views that may still be alive.
        imvSetView.setOnClickListener(null);
        imvSetView = null;
        imvInfoView.setOnClickListener(null);
        imvInfoView = null;
        relUserInfoView.setOnClickListener(null);
        relUserInfoView = null;
        relMechanismCollectionCountView.setOnClickListener(null);
        relMechanismCollectionCountView = null;
        relCurriculumCollectionCountView.setOnClickListener(null);
        relCurriculumCollectionCountView = null;
        relActivityCollectionCountView.setOnClickListener(null);
        relActivityCollectionCountView = null;
        relMyOrderView.setOnClickListener(null);
        relMyOrderView = null;
        relMallOrderView.setOnClickListener(null);
        relMallOrderView = null;
        txvCommonProblemView.setOnClickListener(null);
        txvCommonProblemView = null;
        txvCustomerServiceCenterView.setOnClickListener(null);
        txvCustomerServiceCenterView = null;
        txvFeedbackFeedbackView.setOnClickListener(null);
        txvFeedbackFeedbackView = null;
        lilMallCollectView.setOnClickListener(null);
        lilMallCollectView = null;
    }

    /**
     * One reference per view that got a click listener, twelve in all. They are non-null only
     * between construction and unbind, which detaches and clears each one.
     */
    private View imvSetView;
    private View imvInfoView;
    private View relUserInfoView;
    private View relMechanismCollectionCountView;
    private View relCurriculumCollectionCountView;
    private View relActivityCollectionCountView;
    private View relMyOrderView;
    private View relMallOrderView;
    private View txvCommonProblemView;
    private View txvCustomerServiceCenterView;
    private View txvFeedbackFeedbackView;
    private View lilMallCollectView;
}
