/*
 * Lets a fragment receive the WeChat response that WXPayEntryActivity forwards.
 */
package com.android.administrator.learningdrops.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 用于从微信获得支付结果(包括errCode和errStr等信息)
 */
public interface WxPayCallback {
    void onWxResult(BaseResp wxResp);
}
