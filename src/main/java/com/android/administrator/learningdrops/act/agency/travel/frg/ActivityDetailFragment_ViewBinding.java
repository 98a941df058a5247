/*
 * Connects an ActivityDetailFragment to the views under a root view: each view found by id is
 * assigned to a field of the fragment, and taps on nine of them go to the fragment's single
 * onClick(View) method. All lookups happen in the constructor, so a required id that is missing
 * from the layout, or a view of the wrong class, fails during binding rather than on first use.
 * The nine clickable views are also kept in fields of this object so that unbind can detach their
 * listeners later. unbind clears every fragment field it set and may run only once for each
 * binding.
 */
package com.android.administrator.learningdrops.act.agency.travel.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.AlignAtTextView;
import com.youth.banner.Banner;

public class ActivityDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets this to null, and that is how a second
     * unbind call is detected.
     */
    private com.android.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment target;
    /**
     * This field and the eight below hold the clickable views. They stay valid after the
     * fragment's own fields are cleared, so unbind can still reach the views to remove their
     * listeners.
     */
    private View headLeftView;
    private View headRightView;
    private View weChatFriendsView;
    private View qrCodeView;
    private View circleOfFriendsView;
    private View telephoneView;
    private View consultationView;
    private View signUpNowView;
    private View activityNavigationView;

    /**
     * Every lookup searches the tree under source. The fragment's fields are written directly, so
     * they must be visible from this package.
     */
    public ActivityDetailFragment_ViewBinding(com.android.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when the id is absent. It
        // names both a field and a method because this one view serves both.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        // The lookup and the type check are separate steps here. The untyped view can then be
        // stored and given a listener, while the field gets the ImageView cast.
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        headLeftView = view;
        // A ButterKnife debouncing listener drops a click that arrives while an earlier click from
        // any such listener is still being handled. Quick double taps therefore reach onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view ends in this same method, so the fragment has to tell them
                // apart by v.getId().
                target.onClick(v);
            }
        });
        // Views that need no listener are found and cast in one call, and no reference is kept
        // here for unbind.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
        target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        headRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.bannerActivityDetail = Utils.findRequiredViewAsType(source, R.id.banner_activity_detail, "field 'bannerActivityDetail'", Banner.class);
        target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
        target.txvActivityName = Utils.findRequiredViewAsType(source, R.id.txv_activity_name, "field 'txvActivityName'", TextView.class);
        target.txvActivityPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_activity_present_price, "field 'txvActivityPresentPrice'", TextView.class);
        target.txvActivityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_activity_original_price, "field 'txvActivityOriginalPrice'", TextView.class);
        target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel_1, "field 'rel1'", RelativeLayout.class);
        target.txvActivityTime = Utils.findRequiredViewAsType(source, R.id.txv_activity_time, "field 'txvActivityTime'", TextView.class);
        target.txvActivityLocation = Utils.findRequiredViewAsType(source, R.id.txv_activity_location, "field 'txvActivityLocation'", TextView.class);
        // Despite its prefix, this view is cast to TextView, so the layout element with this id
        // must be a TextView or a subclass of it.
        target.lilCurriculumDetailTable = Utils.findRequiredViewAsType(source, R.id.lil_curriculum_detail_table, "field 'lilCurriculumDetailTable'", TextView.class);
        // No cast is made here, so any View class in the layout is accepted for this divider.
        target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'viewDivider2'");
        // The layout must use the AlignAtTextView class itself (or a subclass) here. A plain
        // TextView would fail the cast.
        target.txvIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info, "field 'txvIntroduceInfo'", AlignAtTextView.class);
        target.relTableInfo = Utils.findRequiredViewAsType(source, R.id.rel_table_info, "field 'relTableInfo'", RelativeLayout.class);
        // The three share rows that follow use the same pattern as the header buttons: look up,
        // cast, remember the view, and route the click to onClick.
        view = Utils.findRequiredView(source, R.id.rel_we_chat_friends, "field 'relWeChatFriends' and method 'onClick'");
        target.relWeChatFriends = Utils.castView(view, R.id.rel_we_chat_friends, "field 'relWeChatFriends'", RelativeLayout.class);
        weChatFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_qr_code, "field 'relQrCode' and method 'onClick'");
        target.relQrCode = Utils.castView(view, R.id.rel_qr_code, "field 'relQrCode'", RelativeLayout.class);
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_circle_of_friends, "field 'relCircleOfFriends' and method 'onClick'");
        target.relCircleOfFriends = Utils.castView(view, R.id.rel_circle_of_friends, "field 'relCircleOfFriends'", RelativeLayout.class);
        circleOfFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lilShare = Utils.findRequiredViewAsType(source, R.id.lil_share, "field 'lilShare'", LinearLayout.class);
        target.viewRelBottomDivider = Utils.findRequiredView(source, R.id.view_rel_bottom_divider, "field 'viewRelBottomDivider'");
        // The three entries in the bottom bar are TextViews that are made clickable the same way.
        view = Utils.findRequiredView(source, R.id.txv_telephone, "field 'txvTelephone' and method 'onClick'");
        target.txvTelephone = Utils.castView(view, R.id.txv_telephone, "field 'txvTelephone'", TextView.class);
        telephoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_consultation, "field 'txvConsultation' and method 'onClick'");
        target.txvConsultation = Utils.castView(view, R.id.txv_consultation, "field 'txvConsultation'", TextView.class);
        consultationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_sign_up_now, "field 'txvSignUpNow' and method 'onClick'");
        target.txvSignUpNow = Utils.castView(view, R.id.txv_sign_up_now, "field 'txvSignUpNow'", TextView.class);
        signUpNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
        target.imvComHere = Utils.findRequiredViewAsType(source, R.id.imv_com_here, "field 'imvComHere'", ImageView.class);
        // The last clickable view. Its stored reference is the final one that unbind detaches.
        view = Utils.findRequiredView(source, R.id.rel_activity_navigation, "field 'relActivityNavigation' and method 'onClick'");
        target.relActivityNavigation = Utils.castView(view, R.id.rel_activity_navigation, "field 'relActivityNavigation'", RelativeLayout.class);
        activityNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        com.android.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as spent before any clearing starts.
        this.target = null;

        // Nulling the fragment's fields stops it from holding views of a layout it may outlive.
        // Any fragment code that reads these fields after unbind will see null.
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.bannerActivityDetail = null;
        target.txvPopularity = null;
        target.txvActivityName = null;
        target.txvActivityPresentPrice = null;
        target.txvActivityOriginalPrice = null;
        target.rel1 = null;
        target.txvActivityTime = null;
        target.txvActivityLocation = null;
        target.lilCurriculumDetailTable = null;
        target.viewDivider2 = null;
        target.txvIntroduceInfo = null;
        target.relTableInfo = null;
        target.relWeChatFriends = null;
        target.relQrCode = null;
        target.relCircleOfFriends = null;
        target.lilShare = null;
        target.viewRelBottomDivider = null;
        target.txvTelephone = null;
        target.txvConsultation = null;
        target.txvSignUpNow = null;
        target.relBottom = null;
        target.imvComHere = null;
        target.relActivityNavigation = null;

        // Each anonymous listener captures the fragment. Removing the listeners breaks the link
        // from the views back to the fragment, and nulling the stored views releases them from
        // this object.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        headRightView.setOnClickListener(null);
        headRightView = null;
        weChatFriendsView.setOnClickListener(null);
        weChatFriendsView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        circleOfFriendsView.setOnClickListener(null);
        circleOfFriendsView = null;
        telephoneView.setOnClickListener(null);
        telephoneView = null;
        consultationView.setOnClickListener(null);
        consultationView = null;
        signUpNowView.setOnClickListener(null);
        signUpNowView = null;
        activityNavigationView.setOnClickListener(null);
        activityNavigationView = null;
    }
}
