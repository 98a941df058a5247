/*
 * Base fragment for route planning on an AMap map. It holds the navigation object, starts location
 * updates when the map asks for them, and draws a computed path. The navigation object is obtained
 * in onActivityCreated and torn down in onDestroyView, and the calculate methods do nothing while
 * it is null, so they only work between those two callbacks. Each calculate call clears
 * routeCalculated and records naviType, the success callback sets the flag, and drawRoute renders
 * a path and sets routeDrawn. Location runs through activate, then the permission check, then
 * startLocation, and deactivate destroys the client. Most navigation callbacks have empty bodies.
 */
package com.android.administrator.learningdrops.autonavi;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择路线规划方式后的基础Fragment
 */
public class BaseRoutePlanFragment extends BaseFragment implements AMapLocationListener, LocationSource, AMapNaviListener, EasyPermissions.PermissionCallbacks {
    protected AMapNavi naviManager;    //路线规划实例类
    protected RouteOverLay routeOverlay;    //高德地图路线绘制类
    protected AMap aMap;    //高德地图实例类

    protected NaviLatLng startPoint;    //起点坐标
    protected NaviLatLng endPoint;  //终点坐标

    protected AMapLocationClient locationClient;    //定位实例类

    public int naviType; //路线规划类型(0：驾车，1：骑行，2：步行)

    /**
     * Reset by each calculate call before its request and set by onCalculateRouteSuccess(int[]),
     * so it turns true when a success callback arrives after the last reset; a failure sets it
     * back to false.
     */
    protected boolean routeCalculated = false;  //路线是否规划完毕标志

    /**
     * Set by drawRoute; nothing in this class clears it.
     */
    protected boolean routeDrawn = false;   //路线是否已经绘制完毕标志

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the application context and registers this fragment for all the AMapNaviListener
        // callbacks below. getContext() must be non-null here, which holds once the fragment is
        // attached.
        naviManager = AMapNavi.getInstance(getContext().getApplicationContext());
        naviManager.addAMapNaviListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (naviManager != null) {
            // The listener is removed before stopNavi and destroy, so no further callbacks reach
            // this fragment. Nulling the field turns the calculate methods into no-ops afterwards.
            naviManager.removeAMapNaviListener(this);
            naviManager.stopNavi();
            naviManager.destroy();
            naviManager = null;
        }
    }

    /**
     * 绘制路线
     */
    public void drawRoute(AMapNaviPath naviPath, int id) {
        // The overlay is created on first use with the current aMap, so aMap must be set before
        // the first call; later calls reuse it and only replace its path.
        if (routeOverlay == null) {
            routeOverlay = new RouteOverLay(aMap, null, getContext());
        }
        routeOverlay.setAMapNaviPath(naviPath);
        routeOverlay.addToMap();
        routeOverlay.zoomToSpan();
        // A negative id draws the path without selecting a route in the navigation object.
        if (id >= 0) {
            naviManager.selectRouteId(id);
        }
        routeDrawn = true;
    }


    /**
     * 步行路线规划
     *
     * @param start 起点坐标
     * @param end   终点坐标
     */
    public void calculateWalkRoute(NaviLatLng start, NaviLatLng end) {
        if (naviManager != null) {
            routeCalculated = false;
            naviType = 2;
            // The outcome is reported through the listener callbacks below rather than returned.
            naviManager.calculateWalkRoute(start, end);
        }
    }


    /**
     * 驾车路线规划
     *
     * @param start     起点坐标
     * @param end       终点坐标
     * @param midPoints 途径点坐标
     */
    public void calculateDriveRouteWithWaypoints(NaviLatLng start, NaviLatLng end, List<NaviLatLng> midPoints) {
        // Delegates with a fixed strategy value of 20. midPoints is passed through unchanged, so
        // callers decide whether waypoints are used.
        calculateDriveRoute(start, end, midPoints, 20);
    }


    public void calculateDriveRoute(NaviLatLng start, NaviLatLng end, List<NaviLatLng> midPoints, int strategy) {
        if (naviManager != null) {
            routeCalculated = false;
            naviType = 0;
            // The SDK call takes lists of start and end points, so each single point is wrapped in
            // a one-element list.
            List<NaviLatLng> startPoints = new ArrayList<>();
            startPoints.add(start);
            List<NaviLatLng> endPoints = new ArrayList<>();
            endPoints.add(end);
            naviManager.calculateDriveRoute(startPoints, endPoints, midPoints, strategy);
        }
    }


    /**
     * 骑行路线规划
     *
     * @param start 起点坐标
     * @param end   终点坐标
     */
    public void calculateRideRoute(NaviLatLng start, NaviLatLng end) {
        if (naviManager != null) {
            routeCalculated = false;
            naviType = 1;
            naviManager.calculateRideRoute(start, end);
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Activation only runs the permission check, which calls startLocation at once if coarse
        // location is already granted.
        requestLocationPermission();
    }

    @Override
    public void deactivate() {
        // Destroying and nulling the client lets the next startLocation build a new one with fresh
        // options.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // The client and its options are built once per activation. Later calls only restart it,
        // so option changes here take effect on the first call after activation only.
        if (locationClient == null) {
            // getContext() must be non-null, that is, the fragment must be attached, when the
            // client is first built.
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            //初始化定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位时间间隔为2000ms
            option.setOnceLocation(false);
            // With setOnceLocation(false) and a 2000 ms interval, updates keep arriving at
            // onLocationChanged about every two seconds until deactivate.
            option.setInterval(2000);
            //设置是否返回地址信息
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
        }
        // Runs on every call, so a repeated call restarts the existing client instead of building
        // a second one.
        locationClient.startLocation();
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(getContext(),"init navi Failed",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onGetNavigationText(String text) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // Only this int[] overload records success; the AMapCalcRouteResult overload below has an
        // empty body.
        routeCalculated = true;
    }

    @Override
    public void onCalculateRouteFailure(int errorCode){
        // A failure clears the flag and reports the code twice, to the log and in a long toast,
        // each with the message NaviErrorMessages gives for that code.
        routeCalculated = false;
        Log.e("dm", "--------------------------------------------");
        Log.i("dm", "路线计算失败：错误码=" + errorCode + ",Error Message= " + NaviErrorMessages.getErrorInfo(errorCode));
        Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm", "--------------------------------------------");
        Toast.makeText(getContext(), "errorInfo：" + errorCode + ",Message：" + NaviErrorMessages.getErrorInfo(errorCode), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int status) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
        // Values 0, 1 and 2 mean a main/auxiliary road transition, the main road and the auxiliary
        // road; any other value shows nothing.
        if (parallelRoadType == 0) {
            Toast.makeText(getContext(), "当前在主辅路过渡", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主辅路过渡");
            return;
        }
        if (parallelRoadType == 1) {
            Toast.makeText(getContext(), "当前在主路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主路");
            return;
        }
        if (parallelRoadType == 2) {
            Toast.makeText(getContext(), "当前在辅路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在辅路");
        }
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int type) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }


    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onArrivedWayPoint(int wayId) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    /**
     * 请求定位权限
     */
    @AfterPermissionGranted(1)
    public void requestLocationPermission() {
        // Only coarse location is requested. Request code 1 ties this request to the
        // @AfterPermissionGranted(1) annotation and to the checks in the permission callbacks.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            startLocation();
        } else {
            // When the user grants, EasyPermissions re-invokes this annotated method and also
            // calls onPermissionsGranted, so startLocation can run twice for one grant.
            EasyPermissions.requestPermissions(this, "需要定位权限", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what produces the onPermissionsGranted and
        // onPermissionsDenied callbacks and the re-run of the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            // Only a permanent denial shows the settings dialog. An ordinary denial does nothing,
            // so location stays off until activate asks again.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // 缺少的权限是 perms ， 用户选择“以后不再询问”的话，提示用户打开APP setting 界面，手动授予权限
                new AppSettingsDialog.Builder(this).build().show();
            }

        }
    }
}
