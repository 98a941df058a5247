/*
 * Shows one course's detail page and handles everything the user can do from it. markLoaded posts
 * request 3 with the course id and user id, and onSuccess then fills the name, prices, address,
 * banner, introduction, group-buy section and favourite icon; showMessage closes the page if that
 * request fails. The loaded curriculum is kept as shared state, and the tab switch, sharing,
 * phone, navigation and agency link all read it. onClick is the one entry point for the
 * ButterKnife-bound views and for the tab row built in onViewCreated. It toggles the favourite
 * with request 4 or 5, opens the signup, share, QR, group-buy and consult pages, and sends users
 * without a user id or login to the login page.
 */
package com.android.administrator.learningdrops.act.agency.course.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.AgencyActivity;
import com.android.administrator.learningdrops.act.agency.course.AuditionApplyActivity;
import com.android.administrator.learningdrops.act.agency.course.CourseEvaluateActivity;
import com.android.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderConfirmFragment;
import com.android.administrator.learningdrops.act.dialog.CourseOrderDialogFragment;
import com.android.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.act.mall.group.CourseGroupListActivity;
import com.android.administrator.learningdrops.act.mall.group.dialog.JoinGroupDialog;
import com.android.administrator.learningdrops.act.mall.view.CourseGroupViewSwitcher;
import com.android.administrator.learningdrops.act.other.ConsultActivity;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.image.GlideLoadingImageLoader;
import com.android.administrator.learningdrops.model.ValueLabel;
import com.android.administrator.learningdrops.entity.GroupList;
import com.android.administrator.learningdrops.entity.GroupMember;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.CollectDetailPayload;
import com.android.administrator.learningdrops.model.response.CourseInfo;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.shawbeframe.controls.AlignAtTextView;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.ActionUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.WeakHandler;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 课程详情
 */
public class CourseDetailFragment extends BaseFragment implements View.OnClickListener, CourseGroupViewSwitcher.Listener {

    //滚动条
    @BindView(R.id.banner_curriculum_detail)
    Banner bannerCurriculumDetail;
    //课程名称
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    //现价
    @BindView(R.id.txv_curriculum_present_price)
    TextView txvCurriculumPresentPrice;
    //原价
    @BindView(R.id.txv_curriculum_original_price)
    TextView txvCurriculumOriginalPrice;
    //人气指数
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;
    //机构名称
    @BindView(R.id.txv_curriculum_detail_mechanism_name)
    TextView txvCurriculumDetailMechanismName;
    //授课地址
    @BindView(R.id.txv_teaching_location)
    TextView txvTeachingLocation;
    //查看更多课程
    @BindView(R.id.txv_more_curriculum)
    TextView txvMoreCurriculum;
    //机构导航
    @BindView(R.id.txv_mechanism_navigation)
    TextView txvMechanismNavigation;
    //机构电话
    @BindView(R.id.txv_telephone)
    TextView txvTelephone;
    @BindView(R.id.view_divider_1)
    View viewDivider1;
    @BindView(R.id.view_divider_2)
    View viewDivider2;
    //介绍
    @BindView(R.id.txv_introduce_info)
    AlignAtTextView txvIntroduceInfo;
    //课程详情表格（介绍 学院）
    @BindView(R.id.lil_curriculum_detail_table)
    LinearLayout lilCurriculumDetailTable;
    //立即报名
    @BindView(R.id.rel_buy_course)
    RelativeLayout relBuyCourse;
    @BindView(R.id.txv_course_price)
    TextView txvCoursePrice;
    //头部
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;//返回
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;//标题
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;//收藏图标
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    //底部
    @BindView(R.id.lil_l1)
    LinearLayout lilL1;
    @BindView(R.id.rel_1)
    RelativeLayout rel1;
    //分享
    @BindView(R.id.rel_we_chat_friends)
    RelativeLayout relWeChatFriends;
    @BindView(R.id.rel_circle_of_friends)
    RelativeLayout relCircleOfFriends;//朋友圈
    @BindView(R.id.rel_qr_code)
    RelativeLayout relQrCode;//二维码
    @BindView(R.id.lil_share)
    LinearLayout lilShare;
    //课程拼团
    @BindView(R.id.rel_course_group)
    RelativeLayout relCourseGroup;
    @BindView(R.id.txv_group_price)
    TextView txvGroupPrice;
    @BindView(R.id.lil_course_group)
    LinearLayout lilCourseGroup;
    @BindView(R.id.txv_course_group_num)
    TextView txvCourseGroupNum;
    @BindView(R.id.txv_course_group_more)
    TextView txvCourseGroupMore;
    @BindView(R.id.view_switcher)
    CourseGroupViewSwitcher viewSwitcher;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.view_rel_bottom_divider)
    View viewRelBottomDivider;
    @BindView(R.id.txv_consultation)
    TextView txvConsultation;//在线咨询
    @BindView(R.id.rel_table_info)
    RelativeLayout relTableInfo;

    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView once super has run.
     */
    Unbinder unbinder;
    //课程详情
    private CourseInfo curriculum;

    //课程Id
    private Long courseId;
    //分享图片地址
    private String bitmapUrl;

    /**
     * Makes sure one share attempt shares only once. shareCourse resets it to false, and whichever
     * image callback runs first sets it to true and shares.
     */
    private boolean isSharing = false;
    /**
     * Its only job is to hide the progress spinner when a message arrives. shareCourse uses it
     * when WeChat login support is missing.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissProgress();
            return true;
        }
    });

    /**
     * The platform is 0 for the WeChat friends row and 1 for the circle-of-friends row. The title
     * and description come from the loaded curriculum, and the thumbnail is loaded from bitmapUrl
     * before the page link from buildShareUrl is shared.
     */
    private void shareCourse(int platform) {
        showDefaultProgress();
        isSharing = false;
        final String title = curriculum.getCourseName();// 分享标题
        final String description = curriculum.getCourseDesc();// 分享描述
        final WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
        // If WeChat is supported, it loads the share image as a bitmap and shares from the load
        // callbacks. Otherwise it shares nothing and only hides the spinner shown above.
        if (wxApiManager.checkLoginSupport(getContext())) {
            ImageLoader2.with(this)
                    .asBitmap()
                    .load(bitmapUrl)
                    .into(new SimpleTarget() {
                        /**
                         * 分享图片加载完成后分享
                         *
                         * @param resource       加载的图片
                         * @param glideAnimation 过渡动画
                         */
                        public void onBitmapLoaded(final Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            dismissProgress();
                            if (!isSharing) {
                                isSharing = true;
                                wxApiManager.shareWebpage(buildShareUrl(), title, description, resource, platform, false, true);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            dismissProgress();
                            if (!isSharing) {
                                isSharing = true;
                                wxApiManager.shareWebpage(buildShareUrl(), title, description, null, platform);
                            }
                        }

                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            onBitmapLoaded((Bitmap) resource, transition);
                        }
                    });
        } else {
            // Hides the spinner after a 100 ms delay by posting the handler's empty message.
            handler.sendEmptyMessageDelayed(0, 100L);
        }
    }

    /**
     * tab is the view id of a clicked tab child, since onViewCreated gives each child its
     * ValueLabel value as id. Only children 0 and 1 (introduce, school) are restyled. For example,
     * tab = R.id.txv_school marks child 1 as selected with its label visible and hides child 0's
     * label. The shared text view then shows the agency description instead of the course
     * description.
     */
    private void selectTab(int tab) {
        // 只有前两项（介绍、学院）可切换
        for (int i = 0; i < 2; i++) {
            View child = lilCurriculumDetailTable.getChildAt(i);
            final boolean selected = tab == child.getId();
            child.findViewById(R.id.txv_text).setSelected(selected);
            child.findViewById(R.id.view_label).setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        if (curriculum != null) {
            // Any tab other than introduce shows the agency description. The text is left as it is
            // while no detail has loaded.
            txvIntroduceInfo.setText(tab == R.id.txv_introduce ? curriculum.getCourseDesc() : curriculum.getAgencyDesc());
        }
    }

    //初始化滚动条
    private void initBanner() {
        //设置banner样式
        bannerCurriculumDetail.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        bannerCurriculumDetail.setImageLoader(new GlideLoadingImageLoader());
        //设置是否需要自动滚动到下一个位置
        bannerCurriculumDetail.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右。
        bannerCurriculumDetail.setIndicatorGravity(BannerConfig.CENTER);
        //设置轮播的时间间隔,毫秒为单位。
        bannerCurriculumDetail.setDelayTime(5000);
        //设置轮播动画
        bannerCurriculumDetail.setBannerAnimation(Transformer.DepthPage);
        //必须最后调用的方法，启动轮播图
        bannerCurriculumDetail.start();
    }

    //构建表格项
    private ArrayList<ValueLabel> buildTabs() {
        // There are four tabs in a fixed order: introduce, school, audition, evaluate. selectTab
        // depends on the first two being at children 0 and 1. Each value is a view id, so a click
        // on the child is dispatched by the matching onClick case.
        ArrayList<ValueLabel> items = new ArrayList<>();

        items.add(new ValueLabel(R.id.txv_introduce, getString(R.string.introduce)));
        items.add(new ValueLabel(R.id.txv_school, getString(R.string.school)));
        items.add(new ValueLabel(R.id.txv_audition, getString(R.string.audition)));
        items.add(new ValueLabel(R.id.txv_evaluate, getString(R.string.evaluate)));

        return items;
    }

    private String buildShareUrl() {
        // API URL 80 plus the course id and the current user id as sourceId. For example, courseId
        // 12 produces "...courseId=12&&sourceId=" followed by the user id. Sharing and the QR code
        // use this link.
        return ApiUrl.getApiUrl(80) + "courseId=" + courseId + "&&sourceId=" + UserPrefs.getUserId(getContext());
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        //开始加载
        showDefaultProgress();
        String apiUrl = ApiUrl.getApiUrl(3);
        JSONObject jsonObject = RequestParams.create(courseId, UserPrefs.getUserId(getContext()));
        RequestManager.getInstance(getContext()).request(this, 3, apiUrl, jsonObject, this);
    }

    @Override
    public void onSuccess(int requestId, String response) {
        super.onSuccess(requestId, response);
        // Dispatches on the id given when the request was made: 3 is the detail load, 4 is add to
        // favourites, and 5 is remove from favourites.
        switch (requestId) {
            //刷新课程详情
            case 3:
                //解析数据
                CollectDetailPayload payload = JsonHelper.getInstance().fromJson(response, CollectDetailPayload.class);
                dismissProgress();
                //刷新界面
                if (payload != null) {
                    // Kept for later reads by selectTab, shareCourse and the phone, navigation and
                    // more-courses clicks, all of which depend on this response having arrived.
                    curriculum = payload.getDetails();
                    // The selector drawable shows the collected state, and onClick reads
                    // isSelected to choose request 5 (uncollect) or 4 (collect).
                    imvIncHeadRight.setSelected(payload.isCollected());
                    if (curriculum != null) {
                        txvCurriculumName.setText(curriculum.getCourseName());
                        // The price string is parsed to a double and formatted to two decimals,
                        // rounding half up. For example, "99.5" becomes 99.5 and then "99.50",
                        // which goes into money_icon_num here and into cash_s for the bottom bar.
                        txvCurriculumPresentPrice.setText(getString(R.string.money_icon_num, NumberUtils.format(Double.parseDouble(curriculum.getSellingPrice()), 2, BigDecimal.ROUND_HALF_UP)));
                        txvCoursePrice.setText(getString(R.string.cash_s, NumberUtils.format(Double.parseDouble(curriculum.getSellingPrice()), 2, BigDecimal.ROUND_HALF_UP)));
                        txvCurriculumOriginalPrice.setText(getString(R.string.money_icon_num, NumberUtils.format(Double.parseDouble(curriculum.getMarketPrice()), 2, BigDecimal.ROUND_HALF_UP)));
                        txvCurriculumDetailMechanismName.setText(getString(R.string.teach_mechanism_full, curriculum.getAgencyName()));
                        txvTeachingLocation.setText(getString(R.string.teach_location_full, curriculum.getTeachAddr()));
                        txvPopularity.setText(getString(R.string.popularity_num, curriculum.getPopularity() + ""));
                        txvIntroduceInfo.setText(curriculum.getCourseDesc());
                        //是否上架
                        int status = curriculum.getStatus();
                        // Only status 1 enables the buy button, and the same check enables the
                        // group-buy row below. Any other status leaves both disabled.
                        relBuyCourse.setEnabled(status == 1);
                        //课程详情轮播图
                        bannerCurriculumDetail.update(curriculum.getImgList());
                        //显示拼团
                        txvGroupPrice.setText(getString(R.string.cash_s, NumberUtils.format(curriculum.getGroupPrice(), 2, BigDecimal.ROUND_HALF_UP)));
                        // A fightGroup value of 1 shows both the group price row and the
                        // running-groups list. Any other value hides them.
                        boolean showGroup = curriculum.getFightGroup() == 1;
                        lilCourseGroup.setVisibility(showGroup ? View.VISIBLE : View.GONE);
                        relCourseGroup.setVisibility(showGroup ? View.VISIBLE : View.GONE);
                        relCourseGroup.setEnabled(status == 1);
                    }
                    //更新拼团
                    GroupList group = payload.getGroup();
                    // Group data is applied even when the course detail is null. When the group is
                    // null, the switcher and count keep their previous content.
                    if (group != null) {
                        viewSwitcher.setGroups(group.getGroupList());
                        txvCourseGroupNum.setText(getString(R.string.group_course_num, String.valueOf(group.getGroupNumber())));
                    }
                }
                break;
            //收藏 / 取消收藏
            case 4:
            case 5:
                // Collect and uncollect replies use the same BaseResponse shape. When the reply
                // parses, the icon becomes selected for 4 and unselected for 5, and the server
                // message is shown as a toast.
                BaseResponse res = JsonHelper.getInstance().fromJson(response, BaseResponse.class);
                dismissProgress();
                if (res != null) {
                    imvIncHeadRight.setSelected(requestId == 4);
                    ToastUtils.show(getContext(), res.getMessage());
                }
                break;
        }
    }

    @Override
    protected void onLocalBroadcast(Context context, Intent intent) {
        super.onLocalBroadcast(context, intent);
        // Handles broadcasts of type 1 only. err_ok 0 reports a successful share, and any other
        // value, including the -1 used when the extra is absent, shows the longer cancelled
        // message.
        if (intent != null && intent.getIntExtra("type", 0) == 1) {
            if (intent.getIntExtra("err_ok", -1) == 0) {
                DialogUtils.make(getView(), "分享成功").show();
            } else {
                DialogUtils.make(getView(), "已取消分享").setLong().show();
            }
        }
    }

    @Override
    public void onGroupClick(GroupMember member) {
        if (member != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("groupNum", member.getGroupNum());
            bundle.putLong("courseId", courseId);
            JoinGroupDialog.show(getContext(), getFragmentManager(), bundle, isResumed());
        }
    }

    @Override
    public void showMessage(int requestId, String message) {
        super.showMessage(requestId, message);
        switch (requestId) {
            case 3:
                dismissProgress();
                closeSelf();
                break;
            case 4:
            case 5:
                dismissProgress();
                break;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.wonderful_lesson_detailed);
        initBanner();
        viewSwitcher.setCourseGroupViewSwitcherListener(this);
        Bundle bundle = getArguments();

        if (bundle != null) {
            courseId = BundleUtils.getLong(bundle, "courseId", -1L);
            bitmapUrl = bundle.getString("bitmapUrl");
        }
    }

    /**
     * Receives the ButterKnife-bound views listed here and the tab children added in
     * onViewCreated, which are dispatched by their assigned ids.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.rel_buy_course,
            R.id.rel_we_chat_friends, R.id.rel_circle_of_friends, R.id.rel_qr_code,
            R.id.txv_more_curriculum, R.id.txv_mechanism_navigation,
            R.id.txv_telephone, R.id.rel_course_group, R.id.txv_course_group_more,
            R.id.txv_consultation
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
            case R.id.imv_inc_head_right://收藏
                // The favourite toggle requires a user id. Without one it opens the login page,
                // and when courseId is null it does nothing.
                if (UserPrefs.getUserId(getContext()) == null) {
                    startPageWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                } else if (courseId != null) {
                    showLoading(null);
                    JSONObject jsonObject = RequestParams.create(courseId, UserPrefs.getUserId(getContext()), 2);
                    // The current icon state picks the action: selected (collected) sends 5 to
                    // remove it, otherwise 4 adds it. Both use the same parameters, with 2 as the
                    // third value.
                    int requestId = v.isSelected() ? 5 : 4;
                    String apiUrl = ApiUrl.getApiUrl(requestId);
                    RequestManager.getInstance(getContext()).request(this, requestId, apiUrl, jsonObject, this);
                }
                break;
            case R.id.rel_buy_course://报名
                // Signup checks isLoggedIn rather than the user id, then opens the order dialog
                // for this course.
                if (UserPrefs.isLoggedIn(getContext())) {
                    CourseOrderDialogFragment.show(getContext(), getFragmentManager(), courseId, isResumed());
                } else {
                    startPageWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.rel_we_chat_friends:
                shareCourse(0);
                break;
            case R.id.rel_circle_of_friends:
                shareCourse(1);
                break;
            case R.id.rel_qr_code:
                QrCodeBitmapFragment.show(getContext(), getFragmentManager(), buildShareUrl(), isResumed());
                break;
            // These cases are the first two tab children. Their clicks reach here because
            // onViewCreated sets their ids and listener.
            case R.id.txv_introduce:
            case R.id.txv_school:
                selectTab(v.getId());
                break;
            case R.id.txv_audition://申请试听
                // Audition requests need a user id. Evaluations below open without any login
                // check.
                if (UserPrefs.getUserId(getContext()) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("courseId", courseId);
                    startPage(AuditionApplyActivity.class, bundle);
                } else {
                    startPageWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.txv_evaluate:
                //跳转评价
                Bundle bundle = new Bundle();
                bundle.putLong("courseId", courseId);
                startPage(CourseEvaluateActivity.class, bundle);
                break;
            case R.id.txv_telephone:
                //一键拨号
                if (curriculum != null && Validator.isNotEmpty(curriculum.getPhone())) {
                    ActionUtils.dialPhone(getContext(), curriculum.getPhone());
                } else {
                    ToastUtils.show(getContext(), "机构号未记录");
                }
                break;

            case R.id.txv_mechanism_navigation:
                // Navigation needs both teaching coordinates. The destination POI is built from
                // them with an empty name, the start and waypoint arguments are null, and driving
                // mode is used.
                if (curriculum != null && curriculum.getTeachLat() != null && curriculum.getTeachLng() != null) {
                    AMapNavi.getInstance(getContext()).setUseInnerVoice(true);
                    //声明AmapNaviParams对象
                    Poi end = new Poi(null, new LatLng(curriculum.getTeachLat(), curriculum.getTeachLng()), "");
                    AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER);
                    AmapNaviPage.getInstance().showRouteActivity(getContext(), params, null);
                } else {
                    DialogUtils.make(v, "没有位置信息").setLong().show();
                }
                break;
            case R.id.rel_course_group://课程拼团
                // Opens the order confirm page for one unit of this course, with groupOrder set to
                // 1 to mark a group order. Logged-out users are sent to login.
                if (UserPrefs.isLoggedIn(getContext())) {
                    bundle = new Bundle();
                    bundle.putLong("commodityId", courseId);
                    bundle.putInt("commodityNum", 1);
                    bundle.putInt("groupOrder", 1);
                    startPageWithTag(WXPayEntryActivity.class, OrderConfirmFragment.class.getName(), bundle);
                } else {
                    startPageWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.txv_course_group_more://拼团列表
                bundle = new Bundle();
                bundle.putLong("courseId", courseId);//传递courseId
                startPage(CourseGroupListActivity.class, bundle);
                break;
            case R.id.txv_more_curriculum://跳转机构主页
                // Opens the agency page for the loaded course's agency. It does nothing before the
                // detail arrives.
                if (curriculum != null) {
                    bundle = new Bundle();
                    bundle.putLong("agencyId", curriculum.getAgencyId());
                    startPageWithTag(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
                }
                break;
            case R.id.txv_consultation://在线咨询
                // Consulting needs a user id and passes this course as the subject with
                // advisoryType 1.
                if (UserPrefs.getUserId(getContext()) != null) {
                    bundle = new Bundle();
                    bundle.putLong("advisoryId", courseId);
                    bundle.putInt("advisoryType", 1);
                    startPage(ConsultActivity.class, bundle);
                } else {
                    startPageWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, and binds the annotated fields, so every bound view is
        // usable from onViewCreated onward.
        View view = inflater.inflate(R.layout.fragment_curriculum_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops pending requests for this fragment and stops the group auto-scroll before super,
        // and unbinds only after super, so view references stay valid during teardown.
        RequestManager.getInstance(getContext()).cancelAll(this);
        viewSwitcher.stopAutoScroll();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop, paired with stopAutoPlay below.
        bannerCurriculumDetail.startAutoPlay();
    }


    @Override
    public void onStop() {
        super.onStop();
        bannerCurriculumDetail.stopAutoPlay();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        // setFlags replaces the paint's flags, so strike-through and anti-aliasing are both set
        // here together.
        txvCurriculumOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        txvCurriculumOriginalPrice.getPaint().setAntiAlias(true);
        // 设置收藏图标
        imvIncHeadRight.setImageResource(R.drawable.selector_collection_icon);
        // Builds the tab row only when the container is empty, so a repeated call on the same
        // layout does not add the four tabs twice. The introduce tab starts out selected.
        if (lilCurriculumDetailTable.getChildCount() <= 0) {
            ArrayList<ValueLabel> tabs = buildTabs();

            for (ValueLabel item : tabs) {

                // 表格项
                View child = getLayoutInflater().inflate(R.layout.table_curriculum_detail, null);
                // 设置标识
                child.setId(item.getValue());
                // 文字
                TextView txvText = (TextView) child.findViewById(R.id.txv_text);
                // 设置文字内容
                txvText.setText(item.getLabel());
                // 设置初始值
                txvText.setSelected(item.getValue() == R.id.txv_introduce);
                //选中标记
                child.findViewById(R.id.view_label).setVisibility(item.getValue() == R.id.txv_introduce ? View.VISIBLE : View.GONE);

                // The child was inflated with a null parent, so it has no layout params until
                // addView gives it LinearLayout defaults. The cast and weight change must
                // therefore come after this call.
                lilCurriculumDetailTable.addView(child);

                // 设置布局信息
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) child.getLayoutParams();
                // Every tab gets weight 1, so the row's spare space is split equally across the
                // four tabs.
                param.weight = 1;
                child.setLayoutParams(param);

                // 监听器
                child.setOnClickListener(this);
            }
        }
    }
}
