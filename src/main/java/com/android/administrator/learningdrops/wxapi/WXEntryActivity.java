/*
 * Receives WeChat SDK callbacks and rebroadcasts them locally. Both onCreate and onNewIntent hand
 * their intent to the WeChat API, which calls onResp. onResp packs the response into a broadcast
 * on BROADCAST_ACTION. It then closes the activity unless the intent that started it carried a
 * non-empty extra under BundleKeys.getKeyName(1).
 */
package com.android.administrator.learningdrops.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录和分享的回调页面，也作为登录页面的容器。结果以本地广播发出：
 * 登录带errCode和code，分享带type=1和err_ok
 */
public class WXEntryActivity extends BaseFragmentActivity implements IWXAPIEventHandler {

    /**
     * Receivers register for this action, which is the fully qualified class name.
     */
    public static final String BROADCAST_ACTION = WXEntryActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtils.setTranslucent(this);
        WxApiManager.getInstance(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles callbacks that arrive while this activity already exists and is reused, and so
        // do not pass through onCreate.
        WxApiManager.getInstance(this).getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Intent intent = new Intent(BROADCAST_ACTION);
        // A receiver tells the two kinds apart by the type extra, which only share results set.
        if (baseResp instanceof SendAuth.Resp) {
            intent.putExtra("errCode", baseResp.errCode);
            intent.putExtra("code", ((SendAuth.Resp) baseResp).code);
        } else if (baseResp instanceof SendMessageToWX.Resp) {
            intent.putExtra("type", 1);
            intent.putExtra("err_ok", baseResp.errCode);
        }
        // Any other response type still sends the broadcast, with no extras.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // 只为接收结果而启动时（没有要显示的页面）直接关闭
        if (Validator.isEmpty(getIntent().getStringExtra(BundleKeys.getKeyName(1)))) {
            // The check reads getIntent(), which onNewIntent here never replaces, so it reflects
            // the intent that created the activity.
            finish();
        }
    }
}
