/*
 * Builds and updates one custom-layout notification that shows a download's title, total size,
 * downloaded size and percentage bar. The constructor prepares the RemoteViews and a builder; on
 * Android O and later this uses a channel named after the package. Each updateProgress call
 * rewrites the views and re-posts under the same id. cancelNotification removes the notification.
 */
package com.android.administrator.shawbeframe.update;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.android.administrator.shawbeframe.R;

import java.text.DecimalFormat;

public class DownloadNotifier {

    //通知栏上下文
    private Context context;
    //布局
    private RemoteViews remoteViews;
    //notificationBuilder
    private NotificationCompat.Builder builder;
    //notificationManager
    private NotificationManager notificationManager;
    //notificationId
    private int notificationId;
    //包名,当做channelId
    private String packageName = null;

    public DownloadNotifier(Context context, int notificationId){
        this.context = context;
        packageName = context.getPackageName();
        this.notificationId = notificationId;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_download_apk_progress_view);
        remoteViews.setImageViewResource(R.id.imv_large_icon, R.mipmap.ic_launcher);
        // Before O, priority 2 (the maximum), an empty vibration pattern and no sound are set on
        // the builder itself, so frequent updates stay quiet.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder = createChannelBuilder(context);
        }
        else{
            builder = new NotificationCompat.Builder(context);
            builder.setPriority(2)
                    .setPriority(2)
                    .setVibrate(new long[]{0})
                    .setSound((Uri)null);
        }
        // autoCancel is false, so tapping does not dismiss the notification while the download
        // runs.
        builder.setContent(remoteViews)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(false);

    }

    @TargetApi(Build.VERSION_CODES.O)
    private NotificationCompat.Builder createChannelBuilder(Context context){
        // Reuses this package's channel if it exists; lights, vibration and sound are turned off
        // so each update is silent.
        NotificationChannel channel = notificationManager.getNotificationChannel(packageName);
        if(channel == null) channel = new NotificationChannel(packageName, "下载进度通知", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("下载进度通知栏渠道");
        channel.enableLights(false);
        channel.setLightColor(Color.RED);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        channel.setSound(null, null);
        notificationManager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, packageName);
        return builder;
    }

    /**
     * 格式化进度大小
     * @param progress
     * @return
     */
    private String formatSize(long progress){
        String size = "";
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero returns early because "#.00" would print it as ".00"; otherwise the value is
        // divided by the largest power of 1024 that fits, so 1536 gives "1.50KB" and 5242880 gives
        // "5.00MB".
        if(progress == 0) return "0B";
        else if(progress < 1024) size = df.format((double) progress) + "B";
        else if(progress < 1048576) size = df.format((double)progress / 1024) + "KB";
        else if(progress < 1073741824) size = df.format((double)progress / 1048576) + "MB";
        else size = df.format((double)progress / 1073741824) + "GB";
        return size;
    }

    /**
     * 取消通知显示
     */
    public void cancelNotification(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // On O and later the whole channel is deleted, which also removes its notifications;
            // older versions cancel by id.
            notificationManager.deleteNotificationChannel(packageName);
        }else{
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * 更新进度
     * @param title 标题
     * @param progress 进度
     * @param total 总大小
     * @param curProgress 当前下载大小
     */
    public void updateProgress(String title, int progress, long total, long curProgress){
        Notification notification;
        //更新标题
        remoteViews.setTextViewText(R.id.txv_title, title);
        //更新apk总大小
        remoteViews.setTextViewText(R.id.txv_apk_size,
                context.getString(R.string.shaw_be_apk_size, formatSize(total)));
        //更新已经下载的文件大小
        remoteViews.setTextViewText(R.id.txv_speed,
                context.getString(R.string.shaw_be_have_download_size, formatSize(curProgress)));
        //更新进度条进度
        remoteViews.setProgressBar(R.id.press_bar_download_press, 100, progress, false);
        // The progress bar above has a max of 100, so progress must be a percentage.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            notification = builder.build();
        else
            notification = builder.getNotification();
        // Tapping sends an empty broadcast; the request code is the notification id, and
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent.
        notification.contentIntent = PendingIntent.getBroadcast(context, notificationId, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        //更新通知
        notificationManager.notify(notificationId, notification);

    }
}
