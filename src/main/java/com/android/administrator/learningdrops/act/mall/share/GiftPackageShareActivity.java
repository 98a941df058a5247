/*
 * Screen that fetches the user's invite code from the server, draws it as a QR image, and lets the
 * user share it through WxApiManager or open it enlarged in QrCodeBitmapFragment. markLoaded
 * starts the request with code 111. onSuccess fills inviteCode and the image, and showMessage for
 * the same code closes the screen. inviteCode stays null until that response is parsed, and the
 * share and enlarge actions read it at the moment they are tapped. Share results come back through
 * onAction and are shown as a toast.
 */
package com.android.administrator.learningdrops.act.mall.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.response.QrCodeResponse;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbevolley.request.RequestManager;

public class GiftPackageShareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_share_we_chat)
    TextView txvShareWeChat;
    @BindView(R.id.txv_share_circle_of_friends)
    TextView txvShareCircleOfFriends;
    @BindView(R.id.lil_share)
    LinearLayout lilShare;
    @BindView(R.id.txv_share_hint)
    TextView txvShareHint;
    @BindView(R.id.lil_recommend)
    LinearLayout lilRecommend;
    @BindView(R.id.imv_qr_code)
    ImageView imvQrCode;

    /**
     * Set only in onSuccess; the share buttons and the QR tap use whatever value it holds at click
     * time.
     */
    private String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_package_share);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);

        txvIncHeadCenterTitle.setText("推荐码");
    }

    private void shareToScene(int scene){
        WxApiManager manager = WxApiManager.getInstance(this);
        // If checkLoginSupport returns false, the tap does nothing.
        if(manager.checkLoginSupport(this)){
            // Shares inviteCode as the page target with the launcher icon as thumbnail; scene is 0
            // or 1, as chosen in onClick.
            manager.shareWebpage(inviteCode,"推荐码","推荐信息",
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),scene);
        }
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        showEmptyProgress();
        String requestUrl = ApiUrl.getApiUrl(111);
        RequestManager.getInstance(this).request(this, 111, requestUrl, null, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // Responses for other request codes are left to the base class.
        if(requestCode == 111){
            QrCodeResponse qrCodeResponse = JsonHelper.getInstance().fromJson(response, QrCodeResponse.class);
            // Progress is dismissed before the null check, so an unparseable response still clears
            // it but leaves the QR image empty.
            dismissProgress();
            if(qrCodeResponse != null){
                inviteCode = qrCodeResponse.getQrCode();
                // Square bitmap whose side is the dimen_212dp size in pixels, drawn in black, with
                // null in place of a logo.
                Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(inviteCode,
                        getResources().getDimensionPixelOffset(R.dimen.dimen_212dp),
                        Color.BLACK,
                        null);
                imvQrCode.setImageBitmap(qrBitmap);
            }
        }
    }

    @Override
    protected void onAction(Context context, Intent intent) {
        super.onAction(context, intent);
        if(intent != null){
            int type = intent.getIntExtra("type",0);
            if(1 == type){
                // A missing extra reads as -1 and shows nothing; 0 shows the success text, and any
                // other value shows the cancelled text.
                int error = intent.getIntExtra("err_ok",-1);
                if(error != -1){
                    String msg = error == 0 ? "分享成功":"已取消分享";
                    ToastUtils.show(this, msg);
                }
            }
        }
    }

    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        // A message for the invite-code request clears the progress view and then closes the
        // screen.
        if(requestCode == 111){
            dismissProgress();
            onBackPressed();
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_share_we_chat, R.id.txv_share_circle_of_friends,R.id.imv_qr_code})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_share_we_chat:
                shareToScene(0);
                break;
            case R.id.txv_share_circle_of_friends:
                shareToScene(1);
                break;
            case R.id.imv_qr_code:
                // Passes inviteCode as it stands, which is null if the QR request has not
                // completed.
                QrCodeBitmapFragment.show(this,getSupportFragmentManager(),inviteCode, isActivityResumed());
                break;
        }
    }
}
