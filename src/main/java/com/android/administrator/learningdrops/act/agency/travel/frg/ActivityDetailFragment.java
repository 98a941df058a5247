/*
 * Shows the details of one activity. onActivityCreated reads the activity id and the share image
 * address from the arguments, and markLoaded sends the detail request. onSuccess then fills the
 * header, prices, time, location, description and banner, and keeps the coordinates and phone
 * number in fields for later clicks. The right header icon toggles a collection through the
 * collect and cancel requests, and its selected state follows the server's answers. Other clicks
 * start map routing, dialing, consulting, WeChat sharing, a QR code dialog or the sign-up dialog;
 * several of these send users without a stored user id to login first.
 */
package com.android.administrator.learningdrops.act.agency.travel.frg;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.android.administrator.learningdrops.act.dialog.ActivityOrderDialogFragment;
import com.android.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.act.other.ConsultActivity;
import com.android.administrator.learningdrops.adapter.CheckAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.image.GlideLoadingImageLoader;
import com.android.administrator.learningdrops.model.ProductSpec;
import com.android.administrator.learningdrops.model.response.ActivityInfo;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.DataResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.shawbeframe.controls.AlignAtTextView;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.ActionUtils;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.WeakHandler;

import org.json.JSONObject;

public class ActivityDetailFragment extends BaseFragment
        implements View.OnClickListener, CheckAdapter.OnItemCheckedListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.banner_activity_detail)
    Banner bannerActivityDetail;
    @BindView(R.id.txv_activity_name)
    TextView txvActivityName;
    @BindView(R.id.txv_activity_present_price)
    TextView txvActivityPresentPrice;
    @BindView(R.id.txv_activity_original_price)
    TextView txvActivityOriginalPrice;
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;
    @BindView(R.id.imv_com_here)
    ImageView imvComHere;
    @BindView(R.id.rel_activity_navigation)
    RelativeLayout relActivityNavigation;
    @BindView(R.id.txv_activity_time)
    TextView txvActivityTime;
    @BindView(R.id.txv_activity_location)
    TextView txvActivityLocation;
    @BindView(R.id.txv_telephone)
    TextView txvTelephone;
    @BindView(R.id.txv_consultation)
    TextView txvConsultation;
    @BindView(R.id.lil_share)
    LinearLayout lilShare;
    @BindView(R.id.rel_we_chat_friends)
    RelativeLayout relWeChatFriends;
    @BindView(R.id.rel_circle_of_friends)
    RelativeLayout relCircleOfFriends;
    @BindView(R.id.rel_qr_code)
    RelativeLayout relQrCode;
    @BindView(R.id.txv_sign_up_now)
    TextView txvSignUpNow;
    @BindView(R.id.rel_1)
    RelativeLayout rel1;
    @BindView(R.id.view_divider_2)
    View viewDivider2;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.lil_curriculum_detail_table)
    TextView lilCurriculumDetailTable;
    @BindView(R.id.view_rel_bottom_divider)
    View viewRelBottomDivider;
    @BindView(R.id.rel_table_info)
    RelativeLayout relTableInfo;
    @BindView(R.id.txv_introduce_info)
    AlignAtTextView txvIntroduceInfo;
    Unbinder unbinder;
    /**
     * Stays null when the fragment has no arguments, and becomes -1 when the arguments lack the
     * key. The collect click checks it for null before sending.
     */
    private Long activityId;
    /**
     * Longitude and latitude stay null until a detail response arrives, and navigation refuses to
     * start while either of them is null.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Set from the detail response and may be empty; the telephone click checks it before dialing.
     */
    private String telephone;
    /**
     * Lets only one of the two image callbacks send the share. It is reset at the start of every
     * share, so a new share is not blocked by an earlier one.
     */
    private boolean shareSent = false;
    /**
     * Image address taken from the fragment arguments and loaded as the share thumbnail.
     */
    private String bitmapUrl;

    // shareScene: 0 shares to WeChat friends, 1 to the circle of friends
    private void share(final int shareScene) {
        shareSent = false;
        showDefaultProgress();
        final String activityName = txvActivityName.getText().toString();
        final String introduce = txvIntroduceInfo.getText().toString();
        final WxApiManager wxApi = WxApiManager.getInstance(getContext());
        // The thumbnail is loaded only when the WeChat manager reports support. Otherwise nothing
        // is shared, and the progress indicator is dismissed 100 ms later through handler.
        if (wxApi.checkLoginSupport(getContext())) {
            ImageLoader2.with(this)
                    .asBitmap()
                    .load(bitmapUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            dismissProgress();
                            if (!shareSent) {
                                shareSent = true;
                                wxApi.shareWebpage(buildShareUrl(), activityName, introduce, null, shareScene);
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            dismissProgress();
                            if (!shareSent) {
                                shareSent = true;
                                // With the image ready, the bitmap is sent as the thumbnail
                                // through the longer overload, which takes two extra flags.
                                wxApi.shareWebpage(buildShareUrl(), activityName, introduce, bitmap, shareScene, false, true);
                            }
                        }

                    });
        } else {
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }


    /**
     * The callback ignores the message contents and only dismisses the progress indicator. It is
     * used by share when WeChat support is missing.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissProgress();
            return true;
        }
    });

    /**
     * Configures the banner once: style, Glide image loader, autoplay, indicator position, a 5000
     * delay between pages and a depth transition. The banner then starts empty, and its images
     * arrive later through update in onSuccess.
     */
    private void initBanner() {
        bannerActivityDetail.setBannerStyle(1);
        bannerActivityDetail.setImageLoader(new GlideLoadingImageLoader());
        bannerActivityDetail.isAutoPlay(true);
        bannerActivityDetail.setIndicatorGravity(6);
        bannerActivityDetail.setDelayTime(5000);
        bannerActivityDetail.setBannerAnimation(Transformer.DepthPage);
        bannerActivityDetail.start();
    }

    /**
     * Appends the activity id and the stored user id to the base address from getApiUrl(81). Both
     * sharing and the QR code use this link, so they point to the same page.
     */
    private String buildShareUrl() {
        return ApiUrl.getApiUrl(81) + "activityId="
                + "" + activityId + "&&sourceId=" + UserPrefs.getUserId(getContext());
    }

    /**
     * Sends the detail request under code 42 with the current activity id and user id. The result
     * comes back through onSuccess or showMessage with that same code.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        String apiUrl;
        JSONObject requestParams;
        showDefaultProgress();
        apiUrl = ApiUrl.getApiUrl(42);
        requestParams = RequestParams.getActivityDetailParams(activityId
                , UserPrefs.getUserId(getContext()));
        RequestManager.getInstance(getContext()).request(this
                , 42, apiUrl, requestParams, this);
    }

    // Request codes: 42 loads the activity detail, 4 collects it, 5 cancels the collection
    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 42:
                DataResponse dataResponse = JsonHelper.getInstance()
                        .fromJson(response
                                , DataResponse.class);
                dismissProgress();
                // A null response or null data leaves the screen unchanged apart from hiding the
                // progress indicator.
                if (dataResponse != null) {
                    ActivityInfo data = dataResponse.getData();
                    if (data != null) {
                        longitude = data.getLongitude();
                        latitude = data.getLatitude();
                        // A collect value of 1 marks the right icon as selected. The collect click
                        // later reads this state to choose between collecting and cancelling.
                        imvIncHeadRight.setSelected(data.getCollect().intValue() == 1);
                        txvActivityName.setText(data.getActivityName());
                        txvActivityPresentPrice.setText(getString(R.string.money_icon_num, NumberUtils.format(data.getSellingPrice().doubleValue(), 2, 4)));
                        txvActivityOriginalPrice.setText(getString(R.string.money_icon_num, NumberUtils.format(data.getMarketPrice().doubleValue(), 2, 4)));
                        txvPopularity.setText(getString(R.string.popularity_num, String.valueOf(data.getPopularity())));
                        telephone = data.getPhone();
                        // Sign-up stays enabled only while the status is 1.
                        txvSignUpNow.setEnabled(data.getStatus().intValue() == 1);
                        // A failure while formatting the dates only skips the time line; the
                        // location, description and banner below are still filled.
                        try {
                            String startTimeStr = DateUtils.formatMillis(data.getStartTime().longValue(), DateUtils.YEAR_MONTH_DAY);
                            String endTimeStr = DateUtils.formatMillis(data.getEndTime().longValue(), DateUtils.YEAR_MONTH_DAY);
                            // Start and end dates are joined with a tilde, for example
                            // startDate~endDate, before being placed in the time string.
                            txvActivityTime.setText(getString(R.string.activity_time_full, startTimeStr + "~" + endTimeStr));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        txvActivityLocation.setText(getString(R.string.activity_location_full, data.getAddress()));
                        txvIntroduceInfo.setText(data.getActivityDesc());
                        bannerActivityDetail.update(data.getImgList());
                    }
                }
                break;
            case 4:
            case 5:
                BaseResponse baseResponse = JsonHelper.getInstance()
                        .fromJson(response
                                , BaseResponse.class);
                dismissProgress();
                if (baseResponse != null) {
                    ToastUtils.show(getContext(), baseResponse.getMessage());
                    // A successful collect (4) selects the icon and a successful cancel (5) clears
                    // it. For example, tapping a selected icon sends 5, and on success the icon
                    // ends up unselected.
                    imvIncHeadRight.setSelected(requestCode == 4);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChecked(ProductSpec productSpec, int position) {
        // A null spec keeps the prices from the detail response. Otherwise the chosen spec's
        // selling and market prices replace them, using the same format.
        if (productSpec != null) {
            txvActivityPresentPrice.setText(getString(R.string.money_icon_num
                    , NumberUtils.format(productSpec.getSellingPrice().doubleValue()
                            , 2, 4)));
            txvActivityOriginalPrice.setText(getString(R.string.money_icon_num
                    , NumberUtils.format(productSpec.getMarketPrice().doubleValue()
                            , 2, 4)));
        }
    }

    @Override
    public void showMessage(int requestCode, String msg) {
        super.showMessage(requestCode, msg);
        // A failed detail load closes the fragment because there is nothing to show. A failed
        // collect or cancel only hides the progress indicator and leaves the icon as it was.
        switch (requestCode) {
            case 42:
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.activity_detail);
        initBanner();
        Bundle args = getArguments();
        if (args != null) {
            activityId = BundleUtils.getLong(args, "activityId", -1L);
            bitmapUrl = args.getString("bitmapUrl");
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.rel_activity_navigation
            , R.id.txv_telephone, R.id.txv_consultation, R.id.rel_we_chat_friends
            , R.id.rel_circle_of_friends, R.id.rel_qr_code, R.id.txv_sign_up_now})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
            case R.id.imv_inc_head_right:
                // Without a stored user id the login fragment is shown instead; without an
                // activity id the tap does nothing.
                if (UserPrefs.getUserId(getContext()) != null) {
                    if (activityId != null) {
                        showDefaultProgress();
                        String apiUrl;
                        JSONObject requestParams;
                        // The icon's current selected state picks the request: selected sends 5 to
                        // cancel and unselected sends 4 to collect. The same number is used as the
                        // request code, so onSuccess knows which state to set.
                        apiUrl = ApiUrl.getApiUrl(view.isSelected() ?
                                5 : 4);
                        requestParams = RequestParams.getCollectParams(
                                activityId, UserPrefs.getUserId(getContext())
                                , 3);
                        RequestManager.getInstance(getContext()).request(this
                                , view.isSelected() ?
                                        5 : 4, apiUrl
                                , requestParams, this);
                    }
                } else {
                    switchFragment(LoginFragment.class.getName(), null, true, true);
                }
                break;
            case R.id.rel_activity_navigation:
                if (longitude != null && latitude != null) {
                    AMapNavi.getInstance(getContext()).setUseInnerVoice(true);
                    // Only an end point is passed, built from the activity's coordinates, with no
                    // start point and a driving route type.
                    Poi start = null;
                    Poi end = new Poi(null, new LatLng(latitude.doubleValue(), longitude.doubleValue()), "");
                    AmapNaviPage.getInstance().showRouteActivity(
                            getContext(),
                            new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), null);
                } else {
                    ToastUtils.show(getContext(), "没有位置信息");
                }
                break;
            case R.id.txv_telephone:
                // When no phone number is recorded, a toast is shown instead of dialing.
                if (Validator.isNotEmpty(telephone)) {
                    ActionUtils.dialPhone(getContext(), telephone);
                } else {
                    ToastUtils.show(getContext(), "主办方未记录联系方式");
                }
                break;
            case R.id.txv_consultation:
                if (UserPrefs.getUserId(getContext()) != null) {
                    Bundle bundle = new Bundle();
                    // Passes the activity id as the advisory id, with advisory type 2, to the
                    // consultation page.
                    bundle.putLong("advisoryId", activityId);
                    bundle.putInt("advisoryType", 2);
                    startPage(ConsultActivity.class, bundle);
                } else {
                    switchFragment(LoginFragment.class.getName(), null, true, true);
                }
                break;
            case R.id.rel_we_chat_friends:
                share(0);
                break;
            case R.id.rel_circle_of_friends:
                share(1);
                break;
            case R.id.rel_qr_code:
                // The QR code encodes the same link that the WeChat shares use.
                QrCodeBitmapFragment.show(getContext(), getFragmentManager(), buildShareUrl(),isResumed());
                break;
            case R.id.txv_sign_up_now:
                if (UserPrefs.getUserId(getContext()) != null) {
                    // Sign-up also requires login, but here login opens as a separate activity
                    // rather than by switching fragments.
                    ActivityOrderDialogFragment.show(getContext(),getFragmentManager(), activityId,isResumed());
                } else {
                    startPageWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_activity_detail
                , container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before unbinding, because onSuccess and
        // showMessage write to bound views that unbind sets to null.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the banner stops paging while the
        // fragment is not visible.
        bannerActivityDetail.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerActivityDetail.stopAutoPlay();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        // setFlags replaces the whole flag set, so anti-aliasing is included here together with
        // the strike-through that crosses out the original price.
        txvActivityOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        txvActivityOriginalPrice.getPaint().setAntiAlias(true);
        // A selector image lets the selected state, which the detail and collect responses set,
        // switch the icon's picture.
        imvIncHeadRight.setImageResource(R.drawable.selector_collection_icon);
    }
}
