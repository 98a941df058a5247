/*
 * Shows one order's details and lets the user ask for a refund on it. onCreate reads orderId and
 * orderType from the launch extras. markLoaded sends them as request 49. onSuccess then fills the
 * views and keeps targetId, refundPhone and the coordinates for the click handlers. The confirm
 * button opens a dialog whose action sends request 50 through requestRefund; a reply to it
 * disables the button. If request 49 fails, showMessage closes the screen, because there is
 * nothing to show.
 */
package com.android.administrator.learningdrops.act.agency.order;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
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
import com.android.administrator.learningdrops.act.agency.course.CourseActivity;
import com.android.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.android.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.android.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.model.OrderDetail;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.OrderDetailsResponse;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.learningdrops.util.SoftKeyboardHelper;
import com.android.administrator.shawbeframe.controls.ClearEditText;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.ActionUtils;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.json.JSONObject;

/**
 * 申请退款
 */
public class OrderApplyRefundActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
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
    @BindView(R.id.txv_order_no)
    TextView txvOrderNo;
    @BindView(R.id.txv_order_type)
    TextView txvOrderType;
    @BindView(R.id.txv_order_time)
    TextView txvOrderTime;
    @BindView(R.id.txv_order_total)
    TextView txvOrderTotal;
    @BindView(R.id.edt_refund_reason)
    ClearEditText edtRefundReason;
    @BindView(R.id.scroll_view_order_refund)
    NestedScrollView scrollViewOrderRefund;
    @BindView(R.id.btn_tel)
    Button btnTel;
    @BindView(R.id.btn_confirm_refund)
    Button btnConfirmRefund;
    @BindView(R.id.txv_order_num)
    TextView txvOrderNum;

    // 订单信息ID
    private Long orderId;
    //入参使用
    private Integer orderType;
    //出参使用
    private Integer targetId;
    //电话
    private String refundPhone;
    //经度
    private Double longitude;
    //纬度
    private Double latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_refund);
        ButterKnife.bind(this);

        // 右侧隐藏
        imvIncHeadRight.setVisibility(View.GONE);
        // 状态栏适配
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        SoftKeyboardHelper.applyKeyboardOffset(this, scrollViewOrderRefund);

        txvIncHeadCenterTitle.setText(R.string.apply_for_refund);

        // A missing key falls back to -1. If there is no bundle at all, both fields stay null.
        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            orderId = BundleUtils.getLong(bundle, "orderId", -1L);
            orderType = BundleUtils.getInteger(bundle, "orderType", -1);
        }
    }

    /**
     * Request id 49 is the key that sends the reply to case 49 in onSuccess and showMessage. The
     * progress shown here stays up until one of those two dismisses it.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        showEmptyProgress();

        // The same number 49 picks the endpoint URL and tags the request, so the two must stay in
        // step.
        String url = ApiUrl.getApiUrl(49);
        JSONObject jsonObject = RequestParams.buildOrderDetailParams(UserPrefs.getUserId(this), orderId, orderType);

        RequestManager.getInstance(this).request(this, 49, url, jsonObject, this);
    }

    @Override
    public void onSuccess(int requestId, String t) {
        super.onSuccess(requestId, t);

        switch (requestId) {
            case 49:
                // The reply body is parsed into the detail response, whose getDetails() carries
                // the order shown below.
                OrderDetailsResponse orderDetailsResponse = JsonHelper.getInstance().fromJson(t, OrderDetailsResponse.class);

                // Progress is dismissed before binding, so the indicator does not linger if any
                // view update below throws.
                dismissProgress();

                if (orderDetailsResponse.getDetails() != null) {
                    OrderDetail orderDetail = orderDetailsResponse.getDetails();

                    if (orderDetail != null) {
                        // 0-课程 1-活动 （订单类型（下单） 0-课程 1-活动）
                        // 跳转目标ID(课程ID或活动ID)
                        targetId = orderDetail.getCommodityId();
                        // The placeholder shows while the image loads, and the error image
                        // replaces it if loading fails. Both the original and the resized copies
                        // are cached on disk.
                        ImageLoader2.with(this).load(orderDetail.getCommodityImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(imvPicture);
                        // 商品名称
                        txvCurriculumName.setText(orderDetail.getCommodityName());
                        // 单价
                        txvPrice.setText(getString(R.string.money_icon_num, String.valueOf(orderDetail.getUnitPrice())));
                        // 数量
                        txvOrderNum.setText("x" + orderDetail.getCommodityNum());
                        // 订单类别 0-课程 1-活动
                        // 地点
                        txvTeachingLocation.setText(getString(orderDetail.getOrderType() == 0 ? R.string.teach_location_full : R.string.activity_location_full, orderDetail.getAddress()));
                        // 机构名称
                        txvCurriculumDetailMechanismName.setText(getString(orderDetail.getOrderType() == 0 ? R.string.teach_mechanism_full : R.string.activity_mechanism_full, orderDetail.getAgencyName()));
                        // 订单号
                        txvOrderNo.setText(getString(R.string.order_no, orderDetail.getOrderNum()));
                        // 订单类别 0-课程 1-活动
                        txvOrderType.setText(getString(R.string.order_type, orderDetail.getOrderType() == 0 ? "课程" : "活动"));
                        // 订单状态为10时，才能申请退款
                        btnConfirmRefund.setEnabled(orderDetail.getStatus() == 10);
                        // 电话
                        refundPhone = orderDetail.getPhone();
                        // 经纬度
                        longitude = orderDetail.getLng();
                        // The coordinates are kept as boxed Doubles, so a null from the detail
                        // means no location. The navigation click checks for that null and shows a
                        // dialog instead of starting a route.
                        latitude = orderDetail.getLat();
                        /**
                         * 订单信息（时间，总价）
                         */
                        try {
                            // 时间
                            txvOrderTime.setText(getString(R.string.order_time, DateUtils.formatMillis(orderDetail.getCreateTime(), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND)));
                        } catch (Exception e) {
                            // A failure while formatting the creation time only leaves the time
                            // view unset. The total price below is still filled in.
                            e.printStackTrace();
                        }
                        // 总价
                        txvOrderTotal.setText(getString(R.string.order_total, String.valueOf(orderDetail.getRealPrice())));
                    }
                }

                break;
            // This is the reply to the refund request. The server's message is shown as a toast,
            // and the button is disabled so a second refund cannot be sent from this screen.
            case 50:
                BaseResponse base = JsonHelper.getInstance().fromJson(t, BaseResponse.class);

                dismissProgress();

                // If parsing yields null, the progress is still dismissed, but the button stays
                // enabled and no message is shown.
                if (base != null) {
                    ToastUtils.show(this, base.getMessage());
                    btnConfirmRefund.setEnabled(false);
                }

                break;
        }
    }

    /**
     * This is the failure path for each request id. When the detail (49) fails, the screen is
     * closed, since it would be empty. When the refund (50) fails, only the progress is dismissed;
     * the button stays enabled, so the user can try again.
     */
    @Override
    public void showMessage(int requestId, String message) {
        super.showMessage(requestId, message);

        switch (requestId) {
            case 49:
                dismissProgress();
                onBackPressed();
                break;
            case 50:
                dismissProgress();
                break;
        }
    }

    /**
     * The five ids listed here are the views the binding class wires to this method.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.btn_tel, R.id.btn_confirm_refund, R.id.txv_mechanism_navigation, R.id.rel_course_detail})
    @Override
    public void onClick(View view) {
        // Only the branches that need a dialog set this. It is shown once after the switch, so
        // each branch only builds its dialog.
        DialogUtils dialogUtils = null;

        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            // 课程或活动详情
            case R.id.rel_course_detail:
                Bundle bundle;
                Class target;
                Class fragmentClass;
                // 0-课程 1-活动 （订单类型（下单） 0-课程 1-活动）
                if (targetId == null) {
                    break;
                }
                // The branch uses orderType from the launch extras, not the type in the loaded
                // detail. For example, 0 opens the course page with "courseId", and any other
                // value opens the activity page with "activityId".
                if (orderType == 0) {
                    bundle = new Bundle();
                    bundle.putInt("courseId", targetId);
                    target = CourseActivity.class;
                    fragmentClass = CourseDetailFragment.class;
                } else {
                    bundle = new Bundle();
                    bundle.putInt("activityId", targetId);
                    target = PlatformActivity.class;
                    fragmentClass = ActivityDetailFragment.class;
                }

                // The target activity receives the detail fragment's class name together with the
                // bundle holding the id.
                navigateWithAction(target, fragmentClass.getName(), bundle);
                break;
            // 打开高德
            case R.id.txv_mechanism_navigation:
                // Without both coordinates, a notice dialog is shown. Otherwise the AMap route
                // page opens for driving with built-in voice. It has no start point and ends at a
                // point built from the detail's latitude and longitude.
                if (longitude == null || latitude == null) {
                    dialogUtils = DialogUtils.make(view, "没有位置信息").applyStyle();
                } else {
                    // 导航
                    // 设置是否使用内置语音，如果是true会使用内置语音
                    AMapNavi.getInstance(this).setUseInnerVoice(true);

                    // 导航起点，传入null
                    Poi start = null;
                    // 设置导航终点
                    Poi end = new Poi(null, new LatLng(latitude, longitude), "");

                    // 构造导航参数
                    AmapNaviParams naviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
                    // 调起高德地图导航
                    AmapNaviPage.getInstance().showRouteActivity(this, naviParams, null);
                }
                break;
            // 拨打电话
            case R.id.btn_tel:
                // refundPhone is null until the detail has loaded.
                ActionUtils.dialPhone(this, refundPhone);
                break;
            // 申请退款
            case R.id.btn_confirm_refund:
                // The refund is only sent after the user confirms; the dialog's action runs
                // requestRefund.
                dialogUtils = DialogUtils.make(view, "您确定要申请退款?").applyStyle().setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestRefund();
                    }
                });

                break;
        }

        if (dialogUtils != null) {
            dialogUtils.show();
        }
    }

    /**
     * 申请退款
     */
    private void requestRefund() {
        // The progress shown here is dismissed by case 50 in onSuccess or showMessage.
        showEmptyProgress();

        // The reason is sent exactly as typed, and it may be empty.
        JSONObject jsonObject = RequestParams.buildApplyRefundParams(UserPrefs.getUserId(this), orderId, edtRefundReason.getText().toString());

        // Id 50 routes the reply to the refund branches of onSuccess and showMessage.
        ApiRequest.sendNullable(this, this, 50, jsonObject, this);
    }

    @Override
    protected void onDestroy() {
        // Requests tagged with this activity are cancelled before the base teardown, so no reply
        // reaches views that are already gone.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
