/*
 * Shows one order's details and the actions allowed on it. onCreate reads orderId, orderType,
 * groupOrder and isHideBtn from the extra bundle, and markLoaded sends request 49 with the user
 * id, orderId and orderType. onSuccess for code 49 stores the status, phone, coordinates, target
 * id and image URL in fields, fills the views, and picks the right button's label from the status.
 * onClick reads those stored fields, so the right button and the detail row do nothing until the
 * details have arrived. Status 20 opens a confirm dialog whose onConfirm sends request 51 to
 * cancel the refund, and onDestroy cancels this activity's pending requests.
 */
package com.android.administrator.learningdrops.act.agency.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.administrator.learningdrops.act.agency.order.frg.OrderPayFragment;
import com.android.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.android.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.android.administrator.learningdrops.act.index.IndexActivity;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.model.OrderDetail;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.OrderDetailsResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbeframe.utils.ActionUtils;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.dialog.TextPromptDialog;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.json.JSONObject;

/**
 * 订单详情页
 */

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, TextPromptDialog.ResultListener {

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
    @BindView(R.id.txv_state) // 订单状态
    TextView txvState;
    @BindView(R.id.imv_picture)
    ImageView imvPicture;
    @BindView(R.id.imv_more)
    ImageView imvMore;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.rel_course_detail)
    RelativeLayout relCourseDetail;
    @BindView(R.id.txv_curriculum_detail_mechanism_name)
    TextView txvCurriculumDetailMechanismName; // 机构名
    @BindView(R.id.txv_teaching_location) // 教学地点
            TextView txvTeachingLocation;
    @BindView(R.id.rel_agency_info)
    RelativeLayout relAgencyInfo;
    @BindView(R.id.txv_mechanism_navigation)
    TextView txvMechanismNavigation;
    @BindView(R.id.lil_navi)
    LinearLayout lilNavi;
    @BindView(R.id.txv_order_no) // 订单编号
            TextView txvOrderNo;
    @BindView(R.id.txv_order_type) // 订单类型
            TextView txvOrderType;
    @BindView(R.id.txv_order_time) // 订单时间
            TextView txvOrderTime;
    @BindView(R.id.txv_order_total) // 订单总额
            TextView txvOrderTotal;
    @BindView(R.id.btn_tel) // 电话
            Button btnTel;
    @BindView(R.id.btn_center)
    Button btnCenter;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.lil_btn)
    LinearLayout lilBtn;
    @BindView(R.id.txv_order_num) // 课程数量
            TextView txvOrderNum;

    /**
     * Filled from the extra bundle in onCreate, with -1 when the key is absent; it stays null if
     * no bundle was passed.
     */
    private Long orderId;
    /**
     * Boxed so that null means the details have not loaded yet; onClick checks this before acting
     * on the right button.
     */
    private Integer orderState; // 订单状态
    /**
     * Both start from the bundle values and are overwritten by the server values in onSuccess, so
     * later clicks follow the server.
     */
    private int orderType, groupOrder; // 订单类型 groupOrder=1 时不能申请退款
    /**
     * Boxed so that null means no coordinates; the navigation click checks both before building a
     * LatLng.
     */
    private Double longitude, latitude; // 经纬度
    private String agencyPhone; // 机构电话
    /**
     * Null until the details load, which lets the detail-row click ignore taps made too early.
     */
    private Integer targetId; // 课程或活动 ID
    private String imageUrl; // 课程或活动 图片地址

    @Override
    public void markLoaded() {
        super.markLoaded();

        String url = ApiUrl.getApiUrl(49);
        JSONObject requestBody = RequestParams.orderDetail(UserPrefs.getUserId(this), orderId, orderType); // 用户UID
        RequestManager.getInstance(this).request(this, 49, url, requestBody, this);
    }

    @Override
    public void showMessage(int requestCode, String errMsg) {
        super.showMessage(requestCode, errMsg);
        if (requestCode == 49) {
            dismissProgress();
            onBackPressed();
            return;
        }
        if (requestCode == 51) { // 取消退款申请
            dismissProgress();
            return;
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        if (requestCode == 49) { // 订单详情
            // The JSON is mapped onto OrderDetailsResponse; an empty details object ends the
            // handler below and leaves the views as laid out.
            OrderDetailsResponse response = JsonHelper.getInstance().fromJson(json, OrderDetailsResponse.class);
            dismissProgress();

            if (response.getDetails() == null) {
                return;
            }

            OrderDetail model = response.getDetails();
            if (model == null) {
                return;
            }

            // These fields are what onClick reads later, so they must be set before any button can
            // act on this order.
            orderState = model.getStatus(); // 订单状态
            agencyPhone = model.getPhone(); // 机构电话
            longitude = model.getLng(); // 经度
            latitude = model.getLat(); // 纬度
            targetId = model.getCommodityId(); // 课程或活动 ID
            groupOrder = model.getGroupOrder();
            orderType = model.getOrderType(); // 订单类型
            imageUrl = model.getCommodityImg(); // 课程或活动 图片地址

            // A placeholder shows while the image loads and a fallback image shows if loading
            // fails; images are cached on disk.
            ImageLoader2.with(this).
                    load(model.getCommodityImg()). // 图片地址
                    diskCacheStrategy(DiskCacheStrategy.ALL). // 用于设置缓存功能
                    placeholder(R.mipmap.seize_a_seat). // 用于设置图片未下载完成显示的占位图
                    error(R.mipmap.load_fail). // 用于设置图片加载失败的显示图片
                    into(imvPicture);

            txvState.setText(model.getStatusText()); // 订单状态
            txvCurriculumName.setText(model.getCommodityName()); // 标题
            txvPrice.setText(getString(R.string.money_icon_num, NumberUtils.format(model.getUnitPrice(), 2, 4))); // 价格
            txvOrderNum.setText("x" + model.getCommodityNum()); // 课程数量

            // Uses the server's orderType, so the location and agency labels can differ from the
            // navigation-row visibility set in onCreate from the bundle.
            boolean isLesson = orderType == 0; // 0 表示课程订单，否则为活动订单
            txvTeachingLocation.setText(getString(isLesson ? R.string.teach_location_full : R.string.activity_location_full, model.getAddress())); // 教学地点
            txvCurriculumDetailMechanismName.setText(getString(isLesson ? R.string.teach_mechanism_full : R.string.activity_mechanism_full, model.getAgencyName())); // 机构名
            txvOrderType.setText(getString(R.string.order_type, isLesson ? "课程" : "活动")); // 订单类型

            // Picks the label from the status. For example, status 10 with groupOrder 1 and status
            // 11 with orderType 1 both leave the text empty, and so does any status other than 0,
            // 10, 11 or 20. An empty label hides the button.
            String text = "";
            if (orderState == 0) { // 立即支付
                text = "立即支付";
            } else if (orderState == 10 && groupOrder != 1) { // 申请退款 groupOrder=1 时不能申请退款
                text = "申请退款";
            } else if (orderState == 11 && orderType != 1) { // 我要评价 orderType=1 时不显示
                text = "我要评价";
            } else if (orderState == 20) { // 取消退款申请
                text = "取消退款申请";
            }

            btnRight.setVisibility(Validator.isNotEmpty(text) ? View.VISIBLE : View.GONE);
            btnRight.setText(text);

            // Whatever the label is, the button is enabled only when getEvaluate() returns 0.
            btnRight.setEnabled(model.getEvaluate() == 0); // 是否已评价 0 为否

            txvOrderNo.setText(getString(R.string.order_no, model.getOrderNum())); // 订单编号
            txvOrderTotal.setText(getString(R.string.order_total, NumberUtils.format(model.getRealPrice(), 2, 4))); // 订单总额
            // The creation time is in milliseconds and is shown down to the second.
            txvOrderTime.setText(getString(R.string.order_time, DateUtils.formatMillis(model.getCreateTime(), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND))); // 订单时间
            return;
        }
        if (requestCode == 51) { // 取消退款申请
            // Cancel-refund result: the server message is shown as a toast, and the button is
            // disabled so the same request is not sent twice.
            BaseResponse response = JsonHelper.getInstance().fromJson(json, BaseResponse.class);
            dismissProgress();
            if (response == null) {
                return;
            }

            ToastUtils.show(OrderDetailActivity.this, response.getMessage());
            btnRight.setEnabled(false);
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // view in it.
        setContentView(R.layout.fragment_order_detail);
        ButterKnife.bind(this);

        imvIncHeadRight.setVisibility(View.GONE);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        txvIncHeadCenterTitle.setText(R.string.order_detail);

        // With no bundle, orderId stays null, orderType and groupOrder stay 0, and the button row
        // and navigation row keep their layout visibility.
        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            orderId = BundleUtils.getLong(bundle, "orderId", -1);
            orderType = bundle.getInt("orderType", 0); // 0 表示课程订单，否则为活动订单
            groupOrder = bundle.getInt("groupOrder", 0);
            // isHideBtn hides the whole bottom row, including the phone, center and right buttons.
            boolean isBtn = bundle.getBoolean("isHideBtn", false);

            lilBtn.setVisibility(isBtn ? View.GONE : View.VISIBLE);
            // The navigation row shows only for course orders (type 0). It is decided from the
            // bundle and is not updated when the server's orderType arrives.
            lilNavi.setVisibility(orderType == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.rel_course_detail, R.id.btn_tel, R.id.btn_center, R.id.lil_navi, R.id.btn_right})
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imv_inc_head_left: // 返回
                onBackPressed();
                return;
            case R.id.btn_tel: // 拨打电话
                ActionUtils.dialPhone(this, agencyPhone);
                return;
            // Sends a local broadcast with the IndexActivity action, typeSwitch 344 and frgCode 1
            // for course orders or 2 otherwise. It then finishes every activity except the root,
            // so the receiving screen comes to the front.
            case R.id.btn_center: // 通知首页切换到对应页面
                Intent intent = new Intent();
                intent.setAction(IndexActivity.class.getName());
                intent.putExtra("typeSwitch", 344);
                intent.putExtra("frgCode", orderType != 0 ? 2 : 1);
                LocalBroadcastManager.getInstance(OrderDetailActivity.this).sendBroadcast(intent); // 发出一个广播
                AppManager.getInstance().finishAllExceptRoot();
                return;
            case R.id.btn_right: // 执行相应操作
                if (orderState == null) { // 订单详情尚未加载
                    return;
                }
                // These branches follow the labels chosen in onSuccess. The groupOrder and
                // orderType conditions are not repeated here because a hidden button cannot be
                // clicked.
                if (orderState == 0) { // 立即支付
                    bundle = new Bundle();
                    bundle.putLong("orderId", orderId);
                    bundle.putInt("orderType", orderType);
                    bundle.putInt("groupOrder", groupOrder);
                    navigateWithAction(WXPayEntryActivity.class, OrderPayFragment.class.getName(), bundle);
                } else if (orderState == 10) { // 申请退款
                    bundle = new Bundle();
                    bundle.putLong("orderId", orderId);
                    bundle.putInt("orderType", orderType);
                    navigateTo(OrderApplyRefundActivity.class, bundle);
                } else if (orderState == 11) { // 我要评论
                    bundle = new Bundle();
                    bundle.putLong("orderId", orderId);
                    navigateTo(OrderEvaluateActivity.class, bundle);
                } else if (orderState == 20) { // 取消退款申请
                    bundle = new Bundle();
                    bundle.putString("msg", "您确定要取消退款申请?");
                    // This activity is the dialog's ResultListener, so confirming leads to
                    // onConfirm and sends request 51.
                    TextPromptDialog.showDialog(OrderDetailActivity.this, getSupportFragmentManager(), bundle, this, isActivityResumed());
                }
                return;
            case R.id.rel_course_detail: // 课程详情 或活动详情
                if (targetId == null) { // 订单详情尚未加载
                    return;
                }
                if (orderType == 0) { // 跳转到课程详情
                    bundle = new Bundle();
                    // targetId is an Integer and is unboxed and widened to long for putLong.
                    bundle.putLong("courseId", targetId);
                    bundle.putString("bitmapUrl", imageUrl);
                    navigateWithAction(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
                } else { // 跳转到活动详情
                    bundle = new Bundle();
                    bundle.putLong("activityId", targetId);
                    bundle.putString("bitmapUrl", imageUrl);
                    navigateWithAction(PlatformActivity.class, ActivityDetailFragment.class.getName(), bundle);
                }
                return;
            case R.id.lil_navi: // 导航
                if (latitude == null || longitude == null) { // 经纬度没有传过来时
                    ToastUtils.show(OrderDetailActivity.this, "没有位置坐标");
                    return;
                }

                AMapNavi.getInstance(this).setUseInnerVoice(true);
                // Only a destination is passed: the start and waypoints are left null, and the
                // route is planned in driving mode.
                Poi start = null, end = new Poi(null, new LatLng(latitude, longitude), "");
                AmapNaviPage.getInstance().showRouteActivity(this, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), null);
                return;
        }
    }

    @Override
    public void onConfirm(Integer code) {
        showEmptyProgress();

        String url = ApiUrl.getApiUrl(51);
        JSONObject requestBody = RequestParams.cancelRefund(UserPrefs.getUserId(this), orderId);
        RequestManager.getInstance(this).request(this, 51, url, requestBody, this);
    }

    @Override
    public void onCancel(Integer code) {
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending requests made with this activity before teardown, so late replies
        // are not handled against destroyed views.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
