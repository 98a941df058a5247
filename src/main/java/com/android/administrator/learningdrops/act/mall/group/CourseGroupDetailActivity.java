/*
 * Shows one group-buy order: it loads the order's detail with request code 113, then fills in the
 * course, price, member list, organizer and a live countdown. orderId comes from the launch extras
 * in onCreate, and markLoaded starts the first request. The invite button opens a share dialog;
 * its choice reaches onSelected, which calls shareToWechat. That method loads the course image as
 * a bitmap and shares a link built from orderId and the user id, sharing without the image if
 * loading fails. The countdown handler ticks once per second until the time runs out. onDestroy
 * cancels requests, handler messages and auto-scroll.
 */
package com.android.administrator.learningdrops.act.mall.group;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.group.adapter.PartnerGroupAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.SmoothRecyclerView;
import com.android.administrator.learningdrops.controls.SmoothScrollLayoutManager;
import com.android.administrator.learningdrops.entity.Course;
import com.android.administrator.learningdrops.entity.GroupDetail;
import com.android.administrator.learningdrops.entity.MemberCourse;
import com.android.administrator.learningdrops.response.UserInfoResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.learningdrops.wxapi.dialog.WxSharpeDialog;
import com.android.administrator.shawbeframe.utils.CountdownHandler;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;

import org.json.JSONObject;

public class CourseGroupDetailActivity extends BaseActivity implements View.OnClickListener, WxSharpeDialog.OnShareSelectedListener, d {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_group_over)
    TextView txvGroupOver;
    @BindView(R.id.smooth_recycler_view)
    SmoothRecyclerView smoothRecyclerView;
    @BindView(R.id.txv_end_time)
    TextView txvEndTime;
    @BindView(R.id.btn_invite_friend)
    Button btnInviteFriend;
    @BindView(R.id.txv_course_name)
    TextView txvCourseName;
    @BindView(R.id.txv_sell_price)
    TextView txvSellPrice;
    @BindView(R.id.txv_original_price)
    TextView txvOriginalPrice;
    @BindView(R.id.txv_group_count)
    TextView txvGroupCount;
    @BindView(R.id.txv_organizer)
    TextView txvOrganizer;
    @BindView(R.id.imv_course_img)
    ImageView imvCourseImg;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * Read from the extras key "orderId", -1 when the bundle lacks it and null when there is no
     * bundle; both the detail request and the share link use it.
     */
    private Long orderId;

    private PartnerGroupAdapter partnerAdapter;

    /**
     * Remaining time as given to DateUtils.formatTime; each tick subtracts 1000. Starting at 2000,
     * the ticks show 2000, 1000 and 0, then the value reaches -1000 and the button is disabled.
     */
    private long countdownSeconds;

    // Message 0 ticks the countdown every second, message 1 hides the progress when sharing is not possible
    private CountdownHandler countdown = new CountdownHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // A negative value is shown as 0, so the label never counts below zero.
                    txvEndTime.setText(getString(R.string.over_quota_end_time, String.valueOf(groupNeeded), DateUtils.formatTime(countdownSeconds < 0 ? 0 : countdownSeconds)));
                    countdownSeconds -= 1000;
                    if (countdownSeconds >= 0) {
                        // Only one delayed tick is scheduled at a time, so a reload that sends
                        // message 0 again doesn't start a second chain.
                        if (!countdown.hasMessages(0)) {
                            countdown.sendEmptyMessageDelayed(0, 1000);
                        }
                    } else {
                        btnInviteFriend.setEnabled(false);
                        btnInviteFriend.setText("已过期");
                    }
                }
                break;

                case 1: {
                    dismissProgress();
                }
                break;
            }
            return true;
        }
    });

    /**
     * courseName and courseImageUrl are filled from the course in onSuccess and read later by the
     * share code.
     */
    private String courseName;
    private int groupNeeded;
    private String courseImageUrl;
    /**
     * Reset in onSelected and set by the first share attempt, so each dialog choice shares at most
     * once even if both image callbacks fire.
     */
    private boolean shareSent = false;

    /**
     * scene is passed straight through to shareWebpage. When checkLoginSupport fails, message 1
     * dismisses the progress that onSelected showed, 100 ms later.
     */
    private void shareToWechat(int scene) {
        WxApiManager wxApi = WxApiManager.getInstance(this);
        if (wxApi.checkLoginSupport(this)) {
            // Both image callbacks dismiss the progress and then share, so the share waits for the
            // image load to finish or fail.
            ImageLoader2.with(this)
                    .asBitmap()
                    .load(courseImageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            onBitmapReady(resource, transition);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            dismissProgress();
                            if (!shareSent) {
                                shareSent = true;
                                // If the image can't load, the page is still shared, with no
                                // thumbnail.
                                wxApi.shareWebpage(buildShareUrl(), courseName, null, null, scene);
                            }
                        }

                        // Not an override; onResourceReady forwards here with the loaded bitmap.
                        public void onBitmapReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            dismissProgress();
                            if (!shareSent) {
                                shareSent = true;
                                wxApi.shareWebpage(buildShareUrl(), courseName, null, bitmap, scene, false, true);
                            }
                        }
                    });
        } else {
            countdown.sendEmptyMessageDelayed(1, 100);
        }
    }

    /**
     * 113 serves both to pick the endpoint and as the result code that onSuccess and showMessage
     * switch on; the activity is the cancel tag used in onDestroy.
     */
    private void requestDetail() {
        String url = ApiUrl.getApiUrl(113);
        JSONObject params = RequestParams.getGroupDetailParams(orderId);
        RequestManager.getInstance(this).request(
                this,
                113,
                url,
                params,
                this
        );
    }

    private String buildShareUrl() {
        // With orderId 42 and user id 7, this yields the base from ApiUrl followed by
        // "orderId=42&&sourceId=7".
        return ApiUrl.getApiUrl(116) + "orderId=" + orderId + "&&sourceId=" + UserPrefs.getUserId(this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        showEmptyProgress();
        requestDetail();
    }

    @Override
    public void onSelected(int id) {
        // Progress is shown before sharing starts and is dismissed in the image callbacks or by
        // handler message 1.
        showProgress(null, false);
        shareSent = false;
        // The dialog's choice 1 maps to share scene 0, every other choice to scene 1
        shareToWechat(id != 1 ? 1 : 0);
    }

    @Override
    public void onSuccess(int resultCode, String result) {
        super.onSuccess(resultCode, result);
        switch (resultCode) {
            case 113: {
                // The body parses as UserInfoResponse, whose data holds both the group detail and
                // the course.
                UserInfoResponse response = JsonHelper.getInstance().fromJson(result, UserInfoResponse.class);
                // Both calls come before the null checks, so they still run when the body is
                // unusable.
                dismissProgress();
                refreshView.g();
                if (response == null) return;
                MemberCourse memberCourse = response.getData();
                if (memberCourse == null) return;
                GroupDetail groupDetail = memberCourse.getMember();
                // The group section and the course section are filled independently, and either
                // may be missing.
                if (groupDetail != null) {
                    groupNeeded = groupDetail.getOverNum();
                    // Each successful reload resets the remaining time from the server.
                    countdownSeconds = groupDetail.getOverTime();
                    partnerAdapter.setItems(groupDetail.getMemberInList(), groupNeeded);
                    txvOrganizer.setText(getString(R.string.group_organizer, groupDetail.getHeadName()));
                    txvGroupOver.setText(String.valueOf(groupNeeded));
                    // The countdown starts only for positive time; otherwise txvEndTime is left
                    // unchanged.
                    if (countdownSeconds > 0) {
                        countdown.sendEmptyMessage(0);
                    }
                }
                Course course = memberCourse.getCourse();
                if (course != null) {
                    courseImageUrl = course.getListImg();
                    courseName = course.getCourseName();
                    ImageLoader2.with(this)
                            .load(course.getListImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_efefef)
                            .into(imvCourseImg);
                    txvCourseName.setText(course.getCourseName());
                    txvGroupCount.setText(String.valueOf(course.getGroupNum()));
                    txvOriginalPrice.setText(getString(R.string.market_price, NumberUtils.format(course.getMarketPrice().doubleValue(), 2, 4)));
                    txvSellPrice.setText(getString(R.string.cash_s, NumberUtils.format(course.getGroupPrice().doubleValue(), 2, 4)));
                    // Only state 1 enables the button. States 2 and 3 choose their own labels, and
                    // any other value shows the default label on a disabled button. The countdown
                    // can still disable the button on its own later.
                    int state = course.getParticipate();
                    btnInviteFriend.setEnabled(state == 1);
                    btnInviteFriend.setText(state == 2 ? "已完成" : state == 3 ? "已过期" : "邀请好友拼单");
                }
            }
            break;
        }
    }

    @Override
    public void a(j refreshLayout) {
        requestDetail();
    }

    @Override
    public void showMessage(int resultCode, String message) {
        super.showMessage(resultCode, message);
        switch (resultCode) {
            case 113: {
                dismissProgress();
                // A failed detail load closes the screen.
                onBackPressed();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_group_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("拼团详情");
        imvIncHeadRight.setVisibility(View.GONE);
        refreshView.a(this);

        partnerAdapter = new PartnerGroupAdapter(this);
        SmoothScrollLayoutManager manager = new SmoothScrollLayoutManager(this, 0, false);
        smoothRecyclerView.setLayoutManager(manager);
        smoothRecyclerView.setAdapter(partnerAdapter);

        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            // orderId is set here, before markLoaded sends the request that depends on it.
            orderId = BundleUtils.getLong(bundle, "orderId", -1L);
        }
    }

    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this).cancelAll(this);
        // A null token removes every pending message, so no countdown tick touches the views after
        // destruction.
        countdown.removeCallbacksAndMessages((Object) null);
        smoothRecyclerView.stopAutoScroll();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-scroll starts on every onStart and is stopped only in onDestroy.
        smoothRecyclerView.startAutoScroll();
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_invite_friend})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_invite_friend: {
                // This activity is passed as the selection listener, so the dialog's choice comes
                // back through onSelected.
                WxSharpeDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
            }
            break;
        }
    }
}
