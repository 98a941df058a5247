/*
 * Runs device location for a search screen once the coarse location permission is held. Permission
 * is checked or requested through EasyPermissions, and the system's answer is forwarded to it so
 * it can call back the granted/denied handlers or the method tagged with request code 1. A grant
 * starts an AMap client with continuous updates, which are delivered to onLocationChanged; that
 * method is empty here, so a subclass must override it to use the fixes. A permanent denial opens
 * the app settings screen, and returning from it re-checks the permission and retries. The client
 * is built lazily once and released in onDestroy.
 */
package com.android.administrator.learningdrops.act.agency.search.frg;

import android.Manifest;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.administrator.learningdrops.base.BaseFragment;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseSearchFragment extends BaseFragment implements AMapLocationListener, EasyPermissions.PermissionCallbacks {
    /**
     * Null until the first startLocating call and again after onDestroy.
     */
    protected AMapLocationClient locationClient;

    public void startLocating() {
        // The client is configured only on first use; later calls just restart the same client. It
        // asks for high accuracy, repeated fixes every 2000 ms, and address data.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClientOption.setOnceLocation(false);
            locationClientOption.setInterval(2000);
            locationClientOption.setNeedAddress(true);
            locationClient.setLocationOption(locationClientOption);
        }
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    @Override
    public void onDestroy() {
        // Stops updates and releases the client, then clears the field so a later startLocating
        // would build a fresh one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings dialog is judged by checking the permission again, not by
        // resultCode.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String[] locations = {Manifest.permission.ACCESS_COARSE_LOCATION};
            if (EasyPermissions.hasPermissions(getContext(), locations)) {
                //设置 开启位置权限 结束后 重新开始定位
                startLocating();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts locating for any request code and any granted list.
        startLocating();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a "don't ask again" denial leads to the settings dialog; an ordinary denial ends
        // here without further action.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, neither the callbacks above nor the annotated method below
        // would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * The annotation's code must equal the code passed to requestPermissions so EasyPermissions
     * calls this method again once the permission is granted.
     */
    @AfterPermissionGranted(1)
    public void requestLocationPermission() {
        String[] locations = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), locations)) {
            //开始定位
            startLocating();
        } else {
            EasyPermissions.requestPermissions(this, "获取位置信息", 1, locations);
        }
    }
}
