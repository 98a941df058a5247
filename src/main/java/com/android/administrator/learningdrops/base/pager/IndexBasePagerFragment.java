/*
 * Base for home-page pager fragments that find the device location with the AMap client and store
 * coordinates, city and county in the shared ConfigManager singleton. Each path ends by calling
 * onResult(null): a fix, retries used up, permission missing or denied, or a Region parsed from
 * JSON. That hook is empty here, so subclasses override it to load their data once config is set.
 * requestLocation asks for coarse location permission through EasyPermissions, while
 * checkLocationPermission only starts location if permission is already held. The client is built
 * lazily, reused across starts and destroyed with the view.
 */
package com.android.administrator.learningdrops.base.pager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.callback.ItemCallback;
import com.android.administrator.learningdrops.callback.ValueCallback;
import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.Region;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.util.LogHelper;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页分页的基类，负责定位
 */
public class IndexBasePagerFragment extends BasePagerFragment implements AMapLocationListener, ValueCallback, EasyPermissions.PermissionCallbacks {
    /**
     * Host activity, cast in attachListener; a host that does not implement ItemCallback fails
     * attachment, so this is set once the fragment is attached.
     */
    protected ItemCallback listener;

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        // Attachment is rejected with a RuntimeException naming the context when the host lacks
        // ItemCallback.
        if (context instanceof ItemCallback) {
            listener = (ItemCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ItemCallback");
        }
    }

    /**
     * Empty completion hook, called with null after every location outcome; subclasses override it
     * to react once ConfigManager holds whatever values could be obtained.
     */
    @Override
    public void onResult(Object o) {

    }

    /**
     * Copies city and county names and codes from a JSON Region into ConfigManager, then signals
     * onResult; if parsing gives null, nothing is stored and onResult is not called.
     */
    protected void saveConfig(String result) {
        Region region = JsonHelper.getInstance().fromJson(result, Region.class);
        if (region != null) {
            ConfigManager config = ConfigManager.getInstance();
            config.setCityName(region.getCityName());
            config.setCityId(region.getCityCode());
            config.setCountyName(region.getCountyName());
            config.setCountyId(region.getCountyCode());
            this.onResult(null);
        }
    }

    /**
     * Never prompts: without coarse permission it goes straight to onResult(null) with whatever
     * config is already stored.
     */
    protected void checkLocationPermission() {
        String[] perms = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            startLocation();
        } else {
            // 没有获得权限
            onResult(null);
        }
    }

    /**
     * Built on the first startLocation so the listener and options are set only once; nulled in
     * onDestroyView so the next start builds a fresh one.
     */
    protected AMapLocationClient locationClient;

    protected void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);

            //设置定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            //高精度模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Continuous mode with a 2000 ms interval: fixes keep arriving every two seconds until
            // onLocationChanged stops the client on success or after the retries.
            option.setOnceLocation(false);
            option.setInterval(2000);
            // Address data is requested so that location.getCity() is filled for the city fallback
            // below.
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
        }
        // Runs on every call, even when the client already exists, so a client stopped in
        // onLocationChanged is started again.
        locationClient.startLocation();
    }

    // 从系统设置页返回后重新检查权限
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled; rechecking instead of requesting avoids a second
        // prompt, so a permission still missing falls through to onResult(null).
        if (requestCode == 16061) {
            checkLocationPermission();
        }
    }

    @Override
    public void onDestroyView() {
        // The client is destroyed before super so no location callbacks arrive after the view is
        // gone.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * Counts consecutive failed fixes; reset to 0 on success and after giving up.
     */
    private int retryCount = 0;

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 is a successful fix; any other code goes to the retry branch.
            if (location.getErrorCode() == 0) {
                dismissProgress();
                // Continuous updates are stopped so only this one fix is stored.
                locationClient.stopLocation();
                retryCount = 0;
                ConfigManager config = ConfigManager.getInstance();
                config.setLatitude(location.getLatitude());
                config.setLongitude(location.getLongitude());
                // The city from the fix is only a fallback: a city name already set, for example
                // by saveConfig, is kept.
                if (Validator.isEmpty(config.getCityName())) {
                    config.setCityName(location.getCity());
                }

                this.onResult(null);
            } else {
                // Two failures are tolerated. The first and second only raise retryCount (0 to 1,
                // 1 to 2). The third, seen with retryCount 2, stops the client, resets the counter
                // and calls onResult; with the 2000 ms interval this is about three callbacks.
                if (retryCount < 2) {
                    retryCount = retryCount + 1;
                } else {
                    dismissProgress();
                    retryCount = 0;
                    locationClient.stopLocation();
                    this.onResult(null);
                    // Code 12 also shows a toast saying location is not enabled; other codes give
                    // up silently.
                    if (location.getErrorCode() == 12) {
                        ToastUtils.show(getContext(), "位置信息功能未开启");
                    }
                }
                // Every failure, including the final one, is logged with its code and info.
                LogHelper.getInstance().debug(this.getClass().getName(), "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
            }
        }
    }

    /**
     * When the user has blocked the prompt for good, the app settings dialog opens and the return
     * lands in onActivityResult; otherwise the fragment goes on without location.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // 权限被永久拒绝时打开设置页
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            this.onResult(null);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Starts location without the progress dialog that requestLocation shows.
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied and re-invokes the method annotated with request code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Prompting entry point: request code 1 ties the prompt below to this annotation, so the
     * method runs again once the permission is granted.
     */
    @AfterPermissionGranted(1)
    protected void requestLocation() {
        String[] perms = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // 获得权限
            if (isFirstLoad()) {
                // Progress is shown only on first load; onLocationChanged dismisses it on success
                // or on the final failure.
                showDefaultProgress();
            }

            startLocation();
        } else {
            // 没有获得权限
            EasyPermissions.requestPermissions(this, "获取位置信息", 1, perms);
        }
    }
}
