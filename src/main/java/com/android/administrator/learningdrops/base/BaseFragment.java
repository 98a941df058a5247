/*
 * Base fragment that handles network replies and the login-expired flow the same way as the base
 * activity. onResponse parses each reply into a BaseResponse and sends code 0 to onSuccess, code
 * -1 to a need-login dialog wired to onLeftClick and onRightClick, and other codes to showMessage.
 * firstLoad is shared by onResume and onDestroyView, so each time a view is recreated the next
 * resume again counts as a first load rather than calling onReload.
 */
package com.android.administrator.learningdrops.base;

import android.os.Bundle;

import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.util.LogHelper;
import com.android.administrator.shawbevolley.listener.ResponseListener;
import com.android.administrator.shawbevolley.util.ErrorMessageHelper;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.volley.VolleyError;
import com.b.a.b_2;

import org.json.JSONObject;

public class BaseFragment extends ModuleFragment implements NeedLoginDialog.ButtonListener, ResponseListener {

    private boolean firstLoad = true;

    public void markLoaded(){
        this.firstLoad = false;
    }

    /**
     * Empty hook, called only for replies whose code is 0; the tag is unboxed into requestCode.
     */
    public void onSuccess(int requestCode, String response) {

    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        String msg = getString(ErrorMessageHelper.getErrorResId(error));
        LogHelper.getInstance().debug(getClass().getName(), msg);
        showMessage((Integer) tag, msg);
    }

    @Override
    public void onResponse(Object tag, String response) {
        LogHelper.getInstance().debug(getClass().getName(), response);
        // Example: code 0 goes to onSuccess, code -1 opens the login dialog, and code 7 with an
        // empty message shows "错误编码: 7".
        BaseResponse baseResponse = JsonHelper.getInstance().fromJson(response, BaseResponse.class);
        if(baseResponse.getCode() == 0) {
            onSuccess((Integer) tag, response);
        }
        else if(baseResponse.getCode() == -1){
            NeedLoginDialog.showDialog(getContext(), getFragmentManager(), this, isResumed());
        }
        else {
            showMessage((Integer) tag, Validator.isEmpty(baseResponse.getMessage()) ? "错误编码: " + baseResponse.getCode() : baseResponse.getMessage());
        }
    }

    @Override
    public void onLoginResponse(Object tag, JSONObject response) {
        onResponse(tag, response.toString());
    }

    public void showMessage(int requestCode, String msg){
        ToastUtils.show(getContext(), msg);
    }

    public void onReload(){

    }

    @Override
    public void onLeftClick() {

        AppManager.getInstance().exitApp();
    }

    @Override
    public void onRightClick() {
        AppManager.getInstance().finishAllExcept(getActivity());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOut", true);
        startPageWithTagAndFinish(LoginActivity.class, LoginFragment.class.getName(), bundle, true);
    }

    /**
     * Subclass code that runs after super.onResume() already sees false here, because onResume
     * clears the flag first.
     */
    public boolean isFirstLoad() {
        return firstLoad;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view on the back stack, so the flag is reset here
        // rather than in onDestroy.
        this.firstLoad = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        b_2.b(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.a(getClass().getName());
        // Example: first resume → flag cleared; back from another page → onReload; view destroyed
        // and rebuilt → the flag is cleared again with no onReload.
        if(firstLoad){
            markLoaded();
        }
        else {
            onReload();
        }
    }
}
