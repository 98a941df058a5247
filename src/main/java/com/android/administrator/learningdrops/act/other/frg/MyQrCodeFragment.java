/*
 * Shows a QR code for a share link made from API url 84 plus the user's id, and lets the user
 * share that link to a WeChat chat or the circle of friends. The code bitmap is built off the main
 * thread by QrCodeTask, which holds the fragment only weakly and, if the fragment still exists,
 * hides the loading spinner and shows the image. A local broadcast registered in onActivityCreated
 * reports the share result as a toast. The task is started in onActivityCreated and cancelled in
 * onDestroyView.
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.b_2;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.wxapi.WXEntryActivity;
import com.android.administrator.learningdrops.wxapi.WxApiManager;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;

/**
 * 我的二维码
 */
public class MyQrCodeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.avi_qr_code)
    AVLoadingIndicatorView aviQrCode;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_qr_code)
    ImageView imvQrCode;
    @BindView(R.id.txv_share_we_chat)
    TextView txvShareWeChat;
    @BindView(R.id.txv_share_circle_of_friends)
    TextView txvShareCircleOfFriends;
    @BindView(R.id.lil_recommend)
    LinearLayout lilRecommend;

    /**
     * Created and started in onActivityCreated. onDestroyView cancels it, and that call assumes
     * the task exists.
     */
    private QrCodeTask qrTask;
    Unbinder unbinder;

    /**
     * type is 1 for the circle-of-friends button and 0 for the chat button, as chosen in onClick.
     * When checkLoginSupport fails, nothing is shared.
     */
    private void shareToWeChat(int type){
        WxApiManager manger=WxApiManager.getInstance(getContext());
        if(!manger.checkLoginSupport(getContext())){
            return;
        }
        String url=getShareUrl();
        manger.shareWebpage(url,"我正在使用【晨星学堂】推荐给你","我发现了一个好用的教程APP,邀请你使用,一起来晨星学堂学习吧",
                BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher),type);
    }

    private String getShareUrl(){
        String url=ApiUrl.getApiUrl(84);
        // Appends sourceId and the user id directly onto the value from getApiUrl(84). No
        // separator is added here.
        url=url+"sourceId="+UserPrefs.getUserId(getContext());
        return url;
    }

    @Override
    protected void onLocalBroadcast(Context context, Intent intent) {
        super.onLocalBroadcast(context, intent);
        // Only broadcasts carrying type 1 are handled. An err_ok of 0 shows the success toast, and
        // any other value, including the -1 default when the extra is missing, shows the cancelled
        // toast.
        if (intent==null)return;
        int type=intent.getIntExtra("type",0);
        if (type!=1)return;

        int ok=intent.getIntExtra("err_ok",-1);
        ToastUtils.show(getContext(),ok==0?"分享成功":"已取消分享");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering for this action is what routes share results into onLocalBroadcast.
        registerReceiver(WXEntryActivity.BROADCAST_ACTION);

        // The spinner stays visible until showQrCode receives a non-null bitmap; a null result
        // leaves it spinning.
        aviQrCode.show();
        txvIncHeadCenterTitle.setText(R.string.my_qr_code);
        qrTask=new QrCodeTask(this);
        qrTask.execute(getShareUrl());
    }

    @Override
    @OnClick({R.id.imv_inc_head_left,R.id.imv_qr_code,R.id.txv_share_circle_of_friends,R.id.txv_share_we_chat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
            case R.id.imv_qr_code:
                // Tapping the code opens a dialog built from the same share url. Whether the
                // fragment is resumed is passed along.
                QrCodeBitmapFragment.show(getContext(),getFragmentManager(),getShareUrl(),isResumed());
                break;
            case R.id.txv_share_circle_of_friends:
            case R.id.txv_share_we_chat:
                shareToWeChat(v.getId()==R.id.txv_share_circle_of_friends?1:0);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_my_qr_code,container,false);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // cancelTask acts only while the task is running, so a finished task is left as it is.
        qrTask.cancelTask();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(),relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
    }

    /**
     * A static nested class with a weak reference, so the background work does not keep a
     * destroyed fragment alive.
     */
    private static class QrCodeTask extends AsyncTask<String,Void,Bitmap>{
        private WeakReference<MyQrCodeFragment> fragmentRef;

        public QrCodeTask(MyQrCodeFragment fragment){
            this.fragmentRef=new WeakReference<>(fragment);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Runs on the background thread. Only the first string argument is used.
            return generateQrCode(strings);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showQrCode(bitmap);
        }

        /**
         * The bitmap width comes from the dimen_212dp resource. If the fragment has already been
         * collected, no bitmap is made and the result is null.
         */
        protected Bitmap generateQrCode(String... data){
            String receivedData=data[0];
            MyQrCodeFragment fragment=fragmentRef.get();
            Bitmap qrCodeBitmap=null;
            if (fragment!=null){
                int qrCodeWidth=fragment.getResources().getDimensionPixelSize(R.dimen.dimen_212dp);
                qrCodeBitmap=b_2.a(receivedData,qrCodeWidth, Color.BLACK,null);
            }
            // Checked after generation, so a task cancelled during the work returns null.
            // AsyncTask does not call onPostExecute for a cancelled task in any case.
            if (isCancelled())return null;//取消任务
            return qrCodeBitmap;
        }

        protected void cancelTask(){
            if (getStatus()== Status.RUNNING){
                this.cancel(true);
            }
        }

        /**
         * Runs on the main thread. It updates the views only when both the bitmap and the fragment
         * are still present.
         */
        protected void showQrCode(Bitmap bitmap){
            super.onPostExecute(bitmap);
            if (bitmap!=null){
                MyQrCodeFragment fragment=fragmentRef.get();
                if (fragment!=null){
                    fragment.aviQrCode.hide();
                    fragment.imvQrCode.setImageBitmap(bitmap);
                }
            }
        }
    }

}
