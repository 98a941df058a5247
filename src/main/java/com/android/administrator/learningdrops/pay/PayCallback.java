package com.android.administrator.learningdrops.pay;

/**
 * 支付宝支付结果回调，由发起支付的页面实现，在主线程上回调
 */
public interface PayCallback {
    /**
     * 支付成功
     */
    void onAlipaySuccess();

    /**
     * 支付未完成，附带支付宝返回的说明
     */
    void onAlipayFailed(String failedInfo);
}
