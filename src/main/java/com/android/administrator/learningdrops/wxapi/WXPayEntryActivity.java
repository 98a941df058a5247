/*
 * Receives WeChat SDK callbacks. Both a fresh launch and a new intent are passed to the shared
 * IWXAPI's handleIntent with this activity as handler. onResp then forwards the response to the
 * visible fragment if it implements WxPayCallback.
 */
package com.android.administrator.learningdrops.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信返回后会回调此类的onResp(BaseResp resp)，结果转交给当前显示的Fragment
 */

public class WXPayEntryActivity extends BaseFragmentActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        StatusBarUtils.setTranslucent(this);
        WxApiManager.getInstance(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this activity is reused, a new result arrives here rather than in onCreate, so it
        // must be handled here too.
        WxApiManager.getInstance(this).getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        //取出当前显示的Fragment，若其实现了WxPayCallback则转交结果
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(getVisibleFragmentTag());
        // A response with no matching fragment is dropped.
        if (fragment != null && fragment instanceof WxPayCallback) {
            ((WxPayCallback)fragment).onWxResult(baseResp);
        }
    }
}
