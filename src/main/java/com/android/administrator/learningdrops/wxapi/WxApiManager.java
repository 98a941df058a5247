/*
 * Wraps one IWXAPI instance, created and registered with the app id in the constructor, and uses
 * it to send payment, webpage-share and login requests to WeChat. The share path scales the
 * thumbnail to 150x150, shrinks its bytes with compressThumb and tags the request with a timestamp
 * transaction id. The check methods show a toast and return false when WeChat is not installed or
 * reports too low an API level.
 */
package com.android.administrator.learningdrops.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxApiManager {
    private IWXAPI api;
    private static WxApiManager instance;

    public WxApiManager(Context context) {
        //APPID
        final String wechatAppId = "YOUR_WECHAT_APP_ID";
        //初始化
        api = WXAPIFactory.createWXAPI(context, wechatAppId, true);
        // 将应用的APPID注册到微信
        api.registerApp(wechatAppId);
    }

    /**
     * Only the first call's context builds the api; contexts passed in later calls are ignored.
     */
    public static WxApiManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WxApiManager.class) {
                if (instance == null) {
                    instance = new WxApiManager(context);
                }
            }
        }
        return instance;
    }

    private String makeTransactionId(final String type) {
        // Produces the type followed by the current time in milliseconds, or the bare time when
        // type is null. Two calls in the same millisecond with the same type therefore repeat an
        // id.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //压缩缩略图，逐步降低JPEG质量
    public static byte[] compressThumb(final Bitmap src, final boolean recycle) {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();

        // The PNG output is returned only if it is already 32 KB or less; otherwise it is
        // replaced by JPEG output.
        src.compress(Bitmap.CompressFormat.PNG, 100, output);

        int quality = 100;
        // Tries JPEG quality 100, 90 and so on down to 20; quality 10 is never encoded. The result
        // can still be larger than 32 KB.
        while ((output.toByteArray().length > 32 * 1024) && (quality != 10)) {
            output.reset();

            src.compress(Bitmap.CompressFormat.JPEG, quality, output);

            quality -= 10;
        }

        // The bitmap is recycled only after the last compress call, since a recycled bitmap can no
        // longer be compressed.
        if (recycle) {
            src.recycle();
        }

        final byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * 发送微信支付请求
     *
     * @param wxPayInfo 支付信息Entity
     */
    public void sendPayRequest(final WxPayInfo wxPayInfo) {
        // Copies each signed field from the payment info unchanged; no values are computed here.
        PayReq req = new PayReq();
        //应用ID
        req.appId = wxPayInfo.getAppId();
        req.partnerId = wxPayInfo.getPartnerId();
        req.prepayId = wxPayInfo.getPrepayId();
        req.packageValue = wxPayInfo.getPackageValue();
        req.nonceStr = wxPayInfo.getNonceStr();
        req.timeStamp = wxPayInfo.getTimeStamp();
        req.sign = wxPayInfo.getSign();

        api.sendReq(req);
    }

    /**
     * 分享超文本
     *
     * @param url 超文本Url
     * @param title 标题
     * @param description 描述
     * @param thumb 缩略图
     * @param scene 目标场景，WXSceneSession聊天界面，WXSceneTimeline朋友圈
     */
    public void shareWebpage(final String url, final String title, final String description, final Bitmap thumb, final int scene) {
        // Defaults to recycling both the original and the scaled thumbnail, so thumb is normally
        // unusable after this call.
        this.shareWebpage(url, title, description, thumb, scene, true, true);
    }

    /**
     * 分享超文本
     *
     * @param url 超文本Url
     * @param title 标题
     * @param description 描述
     * @param thumb 缩略图，会被缩放并压缩
     * @param scene 目标场景，WXSceneSession聊天界面，WXSceneTimeline朋友圈
     * @param isRecycleSrc 是否释放原缩略图
     * @param isRecycleThumb 压缩完成后是否释放缩放后的缩略图
     */
    public void shareWebpage(final String url, final String title, final String description, final Bitmap thumb, final int scene, final boolean isRecycleSrc, final boolean isRecycleThumb) {
        final WXWebpageObject webpage = new WXWebpageObject();

        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Scaling to a fixed 150x150 ignores the aspect ratio and keeps the bitmap passed to
            // compressThumb small.
            final Bitmap thumbNail = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            //释放大图的前提是确认缩放时没有复用到原图对象
            if (isRecycleSrc && thumbNail != thumb) {
                thumb.recycle();
            }
            // When thumbNail is the same object as thumb, isRecycleThumb alone decides whether the
            // caller's bitmap is recycled.
            msg.thumbData = compressThumb(thumbNail, isRecycleThumb);
        }

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransactionId("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    public void sendLoginRequest() {
        SendAuth.Req req = new SendAuth.Req();
        // Scope and state are fixed strings sent unchanged with every login request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    public boolean checkLoginSupport(final Context context) {
        String errMsg = null;
        // The installed check runs first, so the API level is queried only when WeChat is
        // installed. The returned level must be at least 0x22000001 to pass.
        if (!api.isWXAppInstalled()) {
            errMsg = "您还没有安装微信";
        } else if (api.getWXAppSupportAPI() < 0x22000001) {
            errMsg = "当前微信版本不支持微信登录";
        }

        if (errMsg != null) {
            ToastUtils.show(context, errMsg);
            return false;
        }

        return true;
    }

    public boolean checkPaySupport(final Context context) {
        String errMsg = null;
        // Same checks as checkLoginSupport, differing only in the payment toast text.
        if (!api.isWXAppInstalled()) {
            errMsg = "您还没有安装微信";
        } else if (api.getWXAppSupportAPI() < 0x22000001) {
            errMsg = "当前微信版本不支持微信支付";
        }

        if (errMsg != null) {
            ToastUtils.show(context, errMsg);
            return false;
        }

        return true;
    }
}
