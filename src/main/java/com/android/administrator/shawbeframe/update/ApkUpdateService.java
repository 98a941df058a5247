/*
 * Service that downloads an APK from the URL in its start intent, shows progress in a notification
 * and installs the file when the download finishes. onStartCommand hands the URL to ApkDownloader
 * with downloadCallback. The callback creates the notifier on start, updates it as progress
 * arrives, and on error or success sends a local broadcast to the top activity's class name. A
 * local receiver registered on the service's own class name lets another component request a
 * retry. On Android O and later the service runs in the foreground for its whole life.
 */
package com.android.administrator.shawbeframe.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.android.administrator.shawbeframe.manager.AppManager;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

public class ApkUpdateService extends Service {

    private DownloadReceiver receiver;
    /**
     * Kept so that a retry broadcast can restart the same download.
     */
    private String downloadUrl;
    private LocalBroadcastManager localBroadcastManager;
    //通知栏管理器
    private DownloadNotifier downloadNotifier;

    //下载回调接口
    private DownloadCallback downloadCallback = new DownloadCallback() {

        //开始下载时调用
        @Override
        public void onStart() {
            // Created only on the first start; onProgress relies on it already existing.
            if(downloadNotifier == null)
                downloadNotifier = new DownloadNotifier( getApplicationContext() ,0);
        }

        //下载进度改变时调用
        @Override
        public void onProgress(int progress, long curBytes, long totalBytes) {
            downloadNotifier.updateProgress("apk更新", progress, totalBytes, curBytes);
        }

        //下载出错时调用
        @Override
        public void onError(IOException e, int responseCode) {
            if(downloadNotifier != null){
                downloadNotifier.cancelNotification();
            }
            String errorInfo = null;
            // A null exception means the server answered with a status other than 200, so the code
            // is shown instead; for example, 404 gives the message ending in 404.
            if(e != null){
                if(e instanceof MalformedURLException)
                    errorInfo = "请求链接错误";
                else if(e instanceof SSLException)
                    errorInfo = "https请求错误,请检查当前网络是否可用网络";
                else if(e instanceof SocketTimeoutException)
                    errorInfo = "请求超时,请稍后重试";
                else if(e instanceof SocketException)
                    errorInfo = "网络连接异常,请检查网络后重试";
                else errorInfo = "下载异常";
            }else
                errorInfo = "下载异常,错误编码:" + responseCode;
            // 6002 marks failure and 6001 success for whatever listens on the top activity's
            // action.
            sendResultBroadcast(6002, errorInfo);
        }

        //下载成功时回调
        @Override
        public void onSuccess(String filePath) {
            sendResultBroadcast(6001, null);
            //下载完成，安装apk
            ApkInstaller.install(getApplicationContext(), filePath);
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * 广播消息
     * @param type
     * @param errorInfo
     */
    private void sendResultBroadcast(int type, String errorInfo){
        // The action is the top activity's class name, so only a receiver registered under that
        // name gets it; with no registered activity, nothing is sent.
        Activity activity =AppManager.getInstance().getTopActivity();
        if(activity != null){
            String className = activity.getClass().getName();
            Intent intent = new Intent();
            intent.putExtra("bd_apk_service_type", type);
            intent.putExtra("errorInfo", errorInfo);
            intent.setAction(className);
            LocalBroadcastManager
                    .getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    }

    /**
     * 注册广播接收器
     */
    protected void registerLocalReceiver(){
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        //设置action
        filter.addAction(this.getClass().getName());
        filter.setPriority(Integer.MAX_VALUE);
        //注册
        localBroadcastManager.registerReceiver(receiver, filter);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //注册广播接收器
        registerLocalReceiver();

        //如果版本是android-O以上
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Notification.Builder builder;
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Reuses the download_apk channel if it exists; startForeground with id 111 keeps the
            // service in the foreground on O and later.
            NotificationChannel channel = manager.getNotificationChannel("download_apk");
            if(channel == null){
                channel = new NotificationChannel("download_apk", "软件更新", NotificationManager.IMPORTANCE_HIGH);
            }
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(this, "download_apk");
            startForeground(111, builder.build());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //停止在前台运行，并且删除已经设置了的通知
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            stopForeground(true);

        // Unregistering stops the local broadcast manager from delivering to a destroyed service.
        if(receiver != null && localBroadcastManager!= null){
            localBroadcastManager.unregisterReceiver(receiver);

            localBroadcastManager = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default result of onStartCommand is sticky, and a sticky restart can pass a null
        // intent, which here starts nothing.
        if(intent != null){

            downloadUrl = intent.getStringExtra("downloadUrl");

            ApkDownloader.download(downloadUrl, ApkInstaller.getApkPath(this), downloadCallback);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                int type = intent.getIntExtra("bd_apk_service_type", -1);
                if(type == -1) return;
                // 6003 asks for a retry, which downloads the last URL again with the same
                // callback.
                if(type == 6003) {
                    ApkDownloader.download(downloadUrl, ApkInstaller.getApkPath(context), downloadCallback);
                }
            }
        }
    }
}
