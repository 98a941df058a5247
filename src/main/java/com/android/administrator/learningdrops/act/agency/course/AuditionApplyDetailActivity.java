/*
 * Shows the details of one trial-lesson application the user has already made, identified by the
 * tryId passed in the extras. onCreate binds the views and reads that id, and markLoaded shows
 * progress and requests the details under tag 60. onSuccess fills the views and keeps the course
 * id and the teaching coordinates. The click handler later uses them to open the course page or to
 * start driving navigation. If the request ends in showMessage instead, the screen closes.
 */
package com.android.administrator.learningdrops.act.agency.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.model.TrialCourse;
import com.android.administrator.learningdrops.model.response.TryDetailsResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 * 已报名的申请信息详情页
 */
public class AuditionApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.imv_picture)
    ImageView imvPicture;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_curriculum_detail_mechanism_name)
    TextView txvCurriculumDetailMechanismName;
    @BindView(R.id.txv_teaching_location)
    TextView txvTeachingLocation;
    @BindView(R.id.txv_apply_no)
    TextView txvApplyNo;
    @BindView(R.id.txv_apply_datetime)
    TextView txvApplyDatetime;
    @BindView(R.id.txv_apply_content)
    TextView txvApplyContent;
    @BindView(R.id.txv_reply)
    TextView txvReply;
    /**
     * Null when no extras bundle was passed; otherwise the value from BundleUtils, with -1 as its
     * fallback argument.
     */
    private Long applyId;//试听id
    /**
     * longitude, latitude and courseId stay null until a details reply fills them, so the click
     * handlers treat null as not yet loaded.
     */
    private Double longitude;//经度
    private Double latitude;//纬度
    private Long courseId;//课程id
    
    @Override
    public void markLoaded() {
        super.markLoaded();
        showEmptyProgress();
        // The current user id and applyId are sent together, and tag 60 lets onSuccess and
        // showMessage recognise the reply.
        JSONObject jsonObject = RequestParams.buildTryDetailsParams(UserPrefs.getUserId(this), applyId);
        ApiRequest.sendNullable(this, this, 60, jsonObject, this);
    }
    
    @Override
    public void onSuccess(int loader, String msg) {
        super.onSuccess(loader, msg);
        if (loader == 60) {
            TryDetailsResponse tryDetailsResponse = JsonHelper.getInstance().fromJson(msg, TryDetailsResponse.class);
            // Progress is hidden before any null check, so a missing body or missing tryDetails
            // leaves the views at their layout defaults with no progress shown.
            dismissProgress();
            if (tryDetailsResponse != null) {
                TrialCourse trialCourse = tryDetailsResponse.getTryDetails();
                if (trialCourse != null) {
                    longitude = trialCourse.getTeacLng();
                    latitude = trialCourse.getTeacLat();
                    courseId = trialCourse.getCourseId();
                    txvState.setText(trialCourse.getStatusText());
                    txvCurriculumName.setText(trialCourse.getCourseName());//课程名
                    // The price is turned into text with String.valueOf and placed into the
                    // money_icon_num format string, so its digits appear exactly as that
                    // conversion prints them.
                    txvPrice.setText(getString(R.string.money_icon_num, String.valueOf(trialCourse.getPrice())));//课程现价
                    txvCurriculumDetailMechanismName.setText(getString(R.string.teach_mechanism_full, trialCourse.getAgencyName()));//开课机构
                    txvTeachingLocation.setText(getString(R.string.teach_location_full, trialCourse.getTeacAddress()));//授课地点
                    txvApplyNo.setText(getString(R.string.apply_no_info, trialCourse.getTryNum()));//报名号
                    txvApplyContent.setText(getString(R.string.apply_content_info, trialCourse.getTryDesc()));//申请描述
                    txvReply.setText(trialCourse.getAuditMsg());//审核信息
                    // getApplyTime must be non-null here, since longValue on a null value throws;
                    // the value is formatted as milliseconds with DateUtils' year-month-day
                    // pattern.
                    txvApplyDatetime.setText(getString(R.string.apply_datetime_info, DateUtils.formatMillis(trialCourse.getApplyTime().longValue(), DateUtils.YEAR_MONTH_DAY)));//申请时间
                    // The image shows seize_a_seat while loading and load_fail if loading fails.
                    ImageLoader2.with(this).load(trialCourse.getListImg())
                            .placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(imvPicture);
                }
            }
            
        }
    }
    
    @Override
    public void showMessage(int loader, String msg) {
        super.showMessage(loader, msg);
        // Without details there is nothing to display, so after hiding progress the screen closes
        // itself through onBackPressed.
        if (loader == 60) {
            dismissProgress();
            AuditionApplyDetailActivity.this.onBackPressed();
        }
    }
    
    @OnClick({R.id.imv_inc_head_left, R.id.lil_course_detail, R.id.rel_mechanism_navigation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.lil_course_detail:
                // Before the details arrive, or when the reply had no course id, tapping the
                // course row does nothing.
                if (courseId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("courseId",courseId);
                    navigateWithAction(CourseActivity.class, CourseDetailFragment.class.getName(),bundle);
                }
                break;
            case R.id.rel_mechanism_navigation:
                //导航系统
                if (longitude != null && latitude != null) {
                    AMapNavi mAMapNavi = AMapNavi.getInstance(this);
                    // Turns on the SDK's built-in voice guidance for the shared AMapNavi instance.
                    mAMapNavi.setUseInnerVoice(true);
                    // LatLng takes latitude first and longitude second. Only this destination goes
                    // to the route page, with null start and waypoints, driving mode and no
                    // listener.
                    Poi destination = new Poi(null, new LatLng(latitude, longitude), "");
                    //启动导航组件
                    AmapNaviPage.getInstance().showRouteActivity(this, new AmapNaviParams(null, null, destination, AmapNaviType.DRIVER), null);
                } else {
                    ToastUtils.show(this, "没有位置信息");
                }
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_apply_audition_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.audition_sign_up_fot_free);
        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            applyId = BundleUtils.getLong(bundle, "tryId", -1L);
        }
    }
    
    @Override
    protected void onDestroy() {
        // Pending requests tied to this activity are cancelled before teardown, so a late details
        // reply cannot touch views of a destroyed screen.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
