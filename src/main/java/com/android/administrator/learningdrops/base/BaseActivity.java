/*
 * Base activity that handles network replies and the login-expired flow for its subclasses.
 * onResponse parses each reply into a BaseResponse and routes it by code: 0 goes to onSuccess, -1
 * opens a need-login dialog whose buttons call back into onLeftClick and onRightClick, and any
 * other code goes to showMessage. onAction shows the APK download result dialogs. onResume,
 * onDestroy and markLoaded share the firstLoad flag, so only resumes after the first one call
 * onReload.
 */
package com.android.administrator.learningdrops.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.shawbeframe.act.ModuleActivity;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.update.dialog.ApkDdCompleteDialog;
import com.android.administrator.shawbeframe.update.dialog.ApkDdErrorDialog;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.util.LogHelper;
import com.android.administrator.shawbevolley.listener.ResponseListener;
import com.android.administrator.shawbevolley.util.ErrorMessageHelper;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.volley.VolleyError;
import com.b.a.b_2;

import org.json.JSONObject;

public class BaseActivity extends ModuleActivity implements NeedLoginDialog.ButtonListener, ResponseListener {

    /**
     * True from creation until the first onResume; onDestroy sets it back to true.
     */
    private boolean firstLoad = true;

    public void markLoaded(){
        this.firstLoad = false;
    }

    /**
     * Empty hook, called only for replies whose code is 0; response is the raw JSON text, which
     * subclasses can parse into their own types.
     */
    public void onSuccess(int requestCode, String response) {

    }

    @Override
    protected void onAction(Context context, Intent intent) {
        super.onAction(context, intent);
        // An absent extra gives -1, which matches no case, so only super.onAction has any effect.
        int type = intent.getIntExtra("bd_apk_service_type", -1);
        switch (type){
            case 6001:
                ApkDdCompleteDialog.showDialog(context, getSupportFragmentManager(), isActivityResumed());
                break;
            case 6002:
                String error = intent.getStringExtra("errorInfo");
                ApkDdErrorDialog.showDialog(context, getSupportFragmentManager(), isActivityResumed(), error);
                break;
        }
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        // The error is mapped to a string resource before it is shown; tag must be the Integer
        // request code, or the cast throws ClassCastException.
        String msg = getString(ErrorMessageHelper.getErrorResId(error));
        LogHelper.getInstance().debug(getClass().getName(), msg);
        showMessage((Integer)tag, msg);
    }

    @Override
    public void onResponse(Object tag, String response) {
        LogHelper.getInstance().debug(getClass().getName(), response);
        BaseResponse baseResponse = JsonHelper.getInstance().fromJson(response, BaseResponse.class);
        // Example: code 0 goes to onSuccess, code -1 opens the login dialog, and code 3 with an
        // empty message shows "错误编码: 3".
        if(baseResponse.getCode() == 0) {
            onSuccess((Integer) tag, response);
        }
        else if(baseResponse.getCode() == -1){
            NeedLoginDialog.showDialog(this, getSupportFragmentManager(), this, isActivityResumed());
        }
        else {
            showMessage((Integer) tag, Validator.isEmpty(baseResponse.getMessage()) ? "错误编码: " + baseResponse.getCode() : baseResponse.getMessage());
        }
    }

    @Override
    public void onLoginResponse(Object tag, JSONObject response) {
        // The JSONObject is turned back into text so login replies go through the same code checks
        // as other replies.
        onResponse(tag, response.toString());
    }


    public void showMessage(int requestCode, String msg){
        ToastUtils.show(this, msg);
    }

    @Override
    public void onLeftClick() {

        AppManager.getInstance().exitApp();
    }

    @Override
    public void onRightClick() {
        // Every other activity tracked by AppManager is finished first, and the login page gets
        // isOut=true in its bundle.
        AppManager.getInstance().finishAllExcept(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOut", true);
        navigateWithActionOptionalFinish(LoginActivity.class, LoginFragment.class.getName(), bundle, true);
    }

    public void onReload(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.firstLoad = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause passes the class name and then this activity to b_2, the reverse order of the
        // matching calls in onResume.
        b_2.b(getClass().getName());
        b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.a(getClass().getName());
        b_2.b(this);

        // The first resume only clears the flag; each later resume, such as a return from another
        // screen, calls onReload.
        if(firstLoad){
            markLoaded();
        }
        else {
            onReload();
        }
    }
}
