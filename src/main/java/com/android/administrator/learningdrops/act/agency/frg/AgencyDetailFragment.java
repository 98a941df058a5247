/*
 * Shows one agency's details: the name, address, popularity, distance, banner images and
 * description come from the detail request (code 10), which carries the device location, and a
 * paged course list comes from requests 234 (first page) and 235 (next page). markLoaded and
 * pull-to-refresh both ask for coarse location permission, run the location client until it gets a
 * fix or gives up after three errors, then send the detail request with or without coordinates.
 * Every network reply arrives in onSuccess or showMessage and is routed by the same request codes.
 * Click handlers use the phone and coordinates saved from the detail reply, and also toggle the
 * favorite, share to WeChat, show a QR code and open consultation.
 */
package com.android.administrator.learningdrops.act.agency.frg;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.adapter.AgencyCourseAdapter;
import com.android.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.act.other.ConsultActivity;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.image.GlideLoadingImageLoader;
import com.android.administrator.learningdrops.model.response.AgencyDetailResponse;
import com.android.administrator.learningdrops.model.response.Agency;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.CityCoursePayload;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.shawbeframe.controls.AlignAtTextView;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.ActionUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.util.LogHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 机构详情
 */
public class AgencyDetailFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener, d, e, EasyPermissions.PermissionCallbacks {
    /**
     * Created on the first startLocation call and reused until onDestroyView releases it.
     */
    protected AMapLocationClient locationClient;
    @BindView(R.id.banner_curriculum_detail)
    Banner bannerCurriculumDetail;
    private AgencyCourseAdapter courseAdapter;
    /**
     * Read from the arguments in onActivityCreated: -1 when the key is absent, and still null when
     * there are no arguments at all. It is sent with the course, detail and favorite requests and
     * is part of the share URL.
     */
    private Long agencyId;
    /**
     * Page number from the last parsed course reply. It stays null until the first reply arrives,
     * and b(j) uses that to call j() instead of asking for page currentPage + 1.
     */
    private Integer currentPage;
    /**
     * Set only by a successful detail reply. Until then the telephone button shows a toast.
     */
    private String phone;
    /**
     * Both coordinates come from the detail reply. Navigation does nothing while either one is
     * still null.
     */
    private Double longitude;
    private Double latitude;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_mechanism_distance)
    TextView txvMechanismDistance;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_introduce_info)
    AlignAtTextView txvIntroduceInfo;
    @BindView(R.id.recycler_view_mechanism_curriculum)
    RecyclerView recyclerViewMechanismCurriculum;
    @BindView(R.id.txv_mechanism_location)
    TextView txvMechanismLocation;
    @BindView(R.id.txv_mechanism_name)
    TextView txvMechanismName;
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;
    @BindView(R.id.rel_table_info)
    RelativeLayout relTableInfo;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    /**
     * Share thumbnail address taken from the arguments. If it fails to load, the share is sent
     * without an image.
     */
    private String bitmapUrl;
    /**
     * Reset by each share() call so that only the first Glide callback to fire sends the share.
     */
    private boolean shareSent = false;

    /**
     * requestLocationPermission runs before super.markLoaded, so its isFirstLoad check sees the
     * state from before this call. The first course page (code 234) is requested at the same time,
     * without waiting for location.
     */
    @Override
    public void markLoaded() {
        requestLocationPermission();
        super.markLoaded();
        requestCourses(null, 234);
    }

    /**
     * One handler for all requests, switched on the request code that was passed when the request
     * was sent. 4/5 are favorite toggles, 234/235 are course pages, and 10 is the agency detail.
     */
    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        switch (code) {
            case 4:
            case 5:
                BaseResponse response = JsonHelper.getInstance().fromJson(result, BaseResponse.class);
                dismissProgress();
                if (response != null) {
                    // The icon ends in the state the request asked for. For example, clicking an
                    // unselected icon sends 4, and a parsed reply then selects it. A null parse
                    // leaves the icon as it was.
                    imvIncHeadRight.setSelected(code == 4);
                }
                break;
            case 234:
            case 235:
                CityCoursePayload payload = JsonHelper.getInstance().getGson().fromJson(result, CityCoursePayload.class);
                if (payload != null) {
                    // The page number comes from the server, so the next load-more request asks
                    // for this value plus one.
                    currentPage = payload.getPageNo();
                    // Load-more is switched on only while the reply says there are more pages.
                    refreshLayout.b(payload.hasMore());
                    // 235 appends the new page to the list and 234 replaces the list. That is why
                    // a pull-to-refresh (234) starts the list over from the first page.
                    if (code == 235) {
                        courseAdapter.addItems(payload.getCourseList());
                        refreshLayout.h();
                    } else {
                        courseAdapter.setItems(payload.getCourseList());
                    }
                } else if (code == 235) {
                    refreshLayout.h();
                }
                break;
            case 10:
                AgencyDetailResponse agencyDetailResponse = JsonHelper.getInstance().fromJson(result, AgencyDetailResponse.class);
                dismissProgress();
                if (agencyDetailResponse != null) {
                    Agency agency = agencyDetailResponse.getAgency();
                    if (agency != null) {
                        // g() is called here only when the agency is present. The failure branch
                        // in showMessage makes the same call.
                        refreshLayout.g();
                        txvMechanismName.setText(agency.getAgencyName());
                        txvMechanismLocation.setText(getString(R.string.address_info, agency.getAddress()));
                        // Adding "" turns the popularity value into a string for the format
                        // argument.
                        txvPopularity.setText(getString(R.string.popularity_num, agency.getPopularity() + ""));
                        bannerCurriculumDetail.update(agency.getImgList());
                        txvIntroduceInfo.setText(agency.getAgencyDesc());
                        phone = agency.getPhone();
                        latitude = agency.getLatitude();
                        longitude = agency.getLongitude();
                        // The distance comes from the server and depends on whether the request
                        // carried coordinates.
                        txvMechanismDistance.setText(formatDistance(agency.getDistance()));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void a(j refreshLayout) {
        requestLocationPermission();
        requestCourses(null, 234);
    }

    /**
     * pageNo null means the first page. agencyId is the only filter set. The request code decides
     * which branch in onSuccess or showMessage handles the reply.
     */
    public void requestCourses(Integer pageNo, int requestCode) {
        String url = ApiUrl.getApiUrl(2);
        JSONObject jsonParams = RequestParams.build(pageNo, null,
                null, null, null,
                null, agencyId, null,
                null, null, null, null);
        RequestManager.getInstance(getContext()).request(this, requestCode, url, jsonParams, this);
    }

    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        switch (requestCode) {
            case 235:
                refreshLayout.h();
                break;
            case 10:
                refreshLayout.g();
                dismissProgress();
                // When the detail request fails, the page closes, because nothing can fill its
                // header.
                closeSelf();
                break;
            case 4:
            case 5:
                dismissProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void b(j refreshLayout) {
        if (currentPage != null) {
            requestCourses(currentPage + 1, 235);
        } else {
            refreshLayout.j();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.mechanism_detail);
        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        refreshLayout.b(false);//是否触发加载更多
        initBanner();
        courseAdapter = new AgencyCourseAdapter(this);
        recyclerViewMechanismCurriculum.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewMechanismCurriculum.setNestedScrollingEnabled(false);
        LinearDividerDecoration divider = new LinearDividerDecoration(2,
                ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        divider.setDrawHeadEdge(true);
        int dimen = getResources().getDimensionPixelOffset(R.dimen.dimen_13dp);
        divider.setOffsets(dimen, dimen);
        recyclerViewMechanismCurriculum.addItemDecoration(divider);
        recyclerViewMechanismCurriculum.setAdapter(courseAdapter);
        // Without arguments, agencyId and bitmapUrl both stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            agencyId = BundleUtils.getLong(bundle, "agencyId", -1L);
            bitmapUrl = bundle.getString("bitmapUrl");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            if (EasyPermissions.hasPermissions(getContext(), permissions)) {
                startLocation();
            } else {
                //拒绝权限，使用默认经纬度
                requestNearby(null, null);
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.txv_mechanism_navigation,
            R.id.rel_we_chat_friends, R.id.rel_qr_code, R.id.rel_circle_of_friends, R.id.txv_telephone,
            R.id.txv_consultation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
            case R.id.imv_inc_head_right:
                //收藏(取消收藏)
                if (UserPrefs.getUserId(getContext()) != null) {
                    if (agencyId != null) {
                        showDefaultProgress();
                        JSONObject jsonObject = RequestParams.build(agencyId, UserPrefs.getUserId(getContext()), 1);
                        // The current icon state picks the request: a selected icon sends 5 and an
                        // unselected one sends 4. onSuccess then sets the icon to match the code.
                        ApiRequest.sendNullable(getContext(), this, v.isSelected() ? 5 : 4, jsonObject, this);
                    }
                } else {
                    startPageWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.rel_we_chat_friends:
                share(0);
                break;
            case R.id.rel_circle_of_friends:
                share(1);
                break;
            case R.id.rel_qr_code:
                QrCodeBitmapFragment.show(getContext(), getFragmentManager(), getShareUrl(), isResumed());
                break;
            case R.id.txv_mechanism_navigation:
                if (latitude != null && longitude != null) {
                    AMapNavi mapNavi = AMapNavi.getInstance(getContext());
                    mapNavi.setUseInnerVoice(true);
                    // Only the destination is given; the start point and waypoints are null, and
                    // driving mode is used.
                    Poi endPoi = new Poi(null, new LatLng(latitude, longitude), "");
                    AmapNaviParams params = new AmapNaviParams(null, null, endPoi, AmapNaviType.DRIVER);
                    AmapNaviPage.getInstance().showRouteActivity(getContext(), params, null);
                }
                break;
            case R.id.txv_telephone:
                if (!Validator.isNotEmpty(phone)) {
                    ToastUtils.show(getContext(), "机构号未记录");
                } else {
                    ActionUtils.dialPhone(getContext(), phone);
                }
                break;
            case R.id.txv_consultation:
                if (UserPrefs.getUserId(getContext()) != null) {
                    Bundle bundle = new Bundle();
                    // -1 is sent when no agency id was read from the arguments.
                    bundle.putLong("advisoryId", agencyId != null ? agencyId : -1L);
                    bundle.putInt("advisoryType", 0);
                    startPage(ConsultActivity.class, bundle);
                } else {
                    startPageWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mechanism_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelAll(this);
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Counts consecutive location errors and goes back to 0 after a fix or after giving up.
     */
    private int locationRetries = 0;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                locationRetries = 0;
                locationClient.stopLocation();
                requestNearby(aMapLocation.getLongitude(), aMapLocation.getLatitude());
            } else {
                // The first two errors only raise the counter (0 to 1, then 1 to 2) while the
                // client keeps trying. On the third error the counter is 2, so location stops and
                // the detail request goes out without coordinates.
                if (locationRetries < 2) {
                    locationRetries++;
                } else {
                    locationClient.stopLocation();
                    locationRetries = 0;
                    requestNearby(null, null);
                    if (aMapLocation.getErrorCode() == 12) {
                        ToastUtils.show(getContext(), "位置信息功能未开启");
                    }
                }
                LogHelper.getInstance().debug(getClass().getName(), "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Title and description are read from the views at click time, so before the detail reply
     * arrives they hold whatever the layout shows.
     */
    private void share(int shareTo) {
        shareSent = false;
        final String title = txvMechanismName.getText().toString();//标题
        final String description = txvIntroduceInfo.getText().toString();
        final WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
        // When the check fails, nothing happens and no progress is shown.
        if (wxApiManager.checkLoginSupport(getContext())) {
            showDefaultProgress();
            ImageLoader2.with(this).asBitmap().load(bitmapUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            dismissProgress();
                            // Guards the case where both callbacks fire, so the share is sent at
                            // most once for each share() call.
                            if (!shareSent) {
                                shareSent = true;
                                wxApiManager.shareWebpage(getShareUrl(), title, description, resource, shareTo, false, true);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            dismissProgress();
                            if (!shareSent) {
                                shareSent = true;
                                wxApiManager.shareWebpage(getShareUrl(), title, description, null, shareTo);
                            }
                        }
                    });
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            } else {
                //拒绝权限(使用默认定位)
                requestNearby(null, null);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            startLocation();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 请求定位权限
     */
    @AfterPermissionGranted(1)
    public void requestLocationPermission() {
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            if (isFirstLoad()) {
                showDefaultProgress();
            }
            startLocation();
        } else {
            //请求权限
            EasyPermissions.requestPermissions(this, "需要定位权限", 1, permissions);
        }
    }

    /**
     * Called with nulls when permission is denied or after three location errors, and with the fix
     * otherwise. Every path ends in this request, code 10.
     */
    private void requestNearby(Double longitude, Double latitude) {
        String url = ApiUrl.getApiUrl(10);
        JSONObject jsonParams = RequestParams.build(agencyId, UserPrefs.getUserId(getContext()), longitude, latitude);
        RequestManager.getInstance(getContext()).request(this, 10, url, jsonParams, this);
    }

    /**
     * 初始化定位
     */
    public void startLocation() {
        // One client per view; later calls restart the same client with its listener and
        // options.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            AMapLocationClientOption clientOption = new AMapLocationClientOption();
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            clientOption.setOnceLocation(false);
            // Continuous updates every 2 seconds are what give onLocationChanged its three
            // attempts before it gives up.
            clientOption.setInterval(2 * 1000);
            clientOption.setNeedAddress(true);
            locationClient.setLocationOption(clientOption);
        }
        locationClient.startLocation();
    }

    /**
     * Sets up the banner once with no images. The detail reply fills them later through update.
     */
    private void initBanner() {
        //设置banner样式
        bannerCurriculumDetail.setBannerStyle(1);
        //设置图片加载器
        bannerCurriculumDetail.setImageLoader(new GlideLoadingImageLoader());
        //设置是否自动轮播
        bannerCurriculumDetail.isAutoPlay(true);
        //设置指示器位置
        bannerCurriculumDetail.setIndicatorGravity(6);
        //设置轮播时间
        bannerCurriculumDetail.setDelayTime(5000);
        //设置轮播样式
        bannerCurriculumDetail.setBannerAnimation(Transformer.DepthPage);
        //banner设置方法全部调用完毕时最后调用
        bannerCurriculumDetail.start();
    }

    /**
     * Values under 100 stay in metres and the rest become kilometres. For example, 85 gives 85
     * with "m", 350 gives 0.35 with "km", and 2500 gives 2.5 with "km", each passed to
     * NumberUtils.format with 2 and true.
     */
    public String formatDistance(Double distance) {
        double dis;
        String unit;
        if (distance < 100) {
            dis = distance;
            unit = "m";
        } else {
            dis = distance / 1000;
            unit = "km";
        }
        return NumberUtils.format(dis, 2, true, unit);
    }

    @Override
    public void onStart() {
        super.onStart();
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
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setImageResource(R.drawable.selector_collection_icon);
    }

    /**
     * The agency id and the current user id are added to the base address from ApiUrl code 82. The
     * same address is used for WeChat shares and the QR code.
     */
    private String getShareUrl() {
        return ApiUrl.getApiUrl(82) + "agencyId=" + agencyId + "&&sourceId=" + UserPrefs.getUserId(getContext());
    }
}
