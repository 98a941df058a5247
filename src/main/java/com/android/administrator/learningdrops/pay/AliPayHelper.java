/*
 * Runs an Alipay payment off the main thread and reports its outcome on it. getInstance lazily
 * creates one shared helper. Each pay call starts a new thread, blocks that thread on
 * PayTask.payV2, then posts the result map to the main-looper handler, which calls back success or
 * failure.
 */
package com.android.administrator.learningdrops.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付宝SDK，结果回到主线程交给PayCallback
 */
public class AliPayHelper {

    private static AliPayHelper instance;

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread pay is called
     * from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AliPayHelper getInstance() {
        if (instance == null) {
            synchronized (AliPayHelper.class) {
                if (instance == null) {
                    instance = new AliPayHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @param orderInfo 服务器签名后的订单信息
     */
    public void pay(final Activity activity, final String orderInfo, final PayCallback callback) {
        // payV2 blocks until the Alipay flow ends, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // resultStatus 9000 表示支付成功，其余均为未完成
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback still lets the payment run; only the report is dropped.
                        if (callback == null) {
                            return;
                        }
                        if ("9000".equals(result.get("resultStatus"))) {
                            callback.onAlipaySuccess();
                        } else {
                            // Any status other than 9000, including a missing one, counts as
                            // failure, and memo may then be null.
                            callback.onAlipayFailed(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
