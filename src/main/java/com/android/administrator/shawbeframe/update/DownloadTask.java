/*
 * Downloads one URL by HTTP GET into a file on a background thread and reports to a
 * DownloadCallback through message codes. start() resets the counters, posts code 0 and launches
 * DownloadThread. The thread streams the body into the file, posts code 1 to begin once-a-second
 * progress, then code 2 on success or code 3 on error. The handler turns each code into a
 * callback; after success or error it clears its queue and posts code 4 for onFinish. The state
 * field runs 0 started, 1 reading, 2 finished, 3 failed.
 */
package com.android.administrator.shawbeframe.update;

import android.os.Handler;
import android.os.Message;

import com.android.administrator.shawbeframe.utils.CountdownHandler;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {
    //下载链接
    private String url;

    //下载文件路径
    private String filePath;

    //当前状态
    private int state;

    //当前下载大小
    private int downloadedBytes = 0;

    //总大小
    private int totalBytes = -1;

    //下载回调
    private DownloadCallback callback;

    private DownloadThread downloadThread;

    //在主线程分发下载回调
    private CountdownHandler dispatcher = new CountdownHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Codes: 0 start, 1 progress, 2 success, 3 error, 4 finish; they run on the
            // dispatcher's thread, not the download thread.
            switch (msg.what){
                case 0:
                    if(callback != null) callback.onStart();
                    break;
                case 1:
                    // Percent is downloaded / total * 100, truncated: 512000 of 2048000 bytes
                    // gives 25, while a total of 0 or -1 (no content length) gives 0. A new tick
                    // is queued only if none is pending, so progress repeats every 1000 ms until
                    // the queue is cleared.
                    if(callback != null) callback.onProgress(totalBytes > 0 ? (int)((float) downloadedBytes / (float) totalBytes * 100f) : 0, downloadedBytes, totalBytes);
                    //每秒回调一次
                    if(!dispatcher.hasMessages(1))
                        dispatcher.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 2:
                    if(callback != null) callback.onSuccess(filePath);
                    //清空dispatcher里的回调
                    dispatcher.removeCallbacksAndMessages(null);
                    // Clearing first stops the repeating progress tick, and code 4 then delivers
                    // onFinish once.
                    dispatcher.sendEmptyMessage(4);
                    break;
                case 3:
                    // For a non-200 answer, arg1 holds the HTTP status and obj is null; for an
                    // IOException, obj holds it and arg1 is 0.
                    if(callback != null) callback.onError((IOException) msg.obj, msg.arg1);
                    //清空dispatcher里的回调
                    dispatcher.removeCallbacksAndMessages(null);
                    dispatcher.sendEmptyMessage(4);
                    break;
                case 4:
                    if(callback != null) callback.onFinish();
                    //清空dispatcher里的回调
                    dispatcher.removeCallbacksAndMessages(null);
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    public DownloadTask(String url, String filePath, DownloadCallback callback){
        this.url = url;
        this.filePath = filePath;
        this.callback = callback;
    }

    public void start(){
        // Code 0 is posted before the thread starts, ahead of any progress the thread posts.
        this.state = 0;
        this.downloadedBytes = 0;
        dispatcher.sendEmptyMessage(0);

        downloadThread = new DownloadThread();
        downloadThread.start();
    }

    private static void closeQuietly(Closeable c){
        if(c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }



    private class DownloadThread extends Thread{
        @Override
        public void run() {
            HttpURLConnection conn = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                //创建连接
                conn = (HttpURLConnection) new URL(url).openConnection();
                //设置请求头
                conn.setRequestProperty("Content-type", "application/json; charset=UTF-8");
                //设置连接过期时长
                conn.setConnectTimeout(10000);
                //设置读取资源超时时间
                conn.setReadTimeout(30 * 1000);
                //请求方式
                conn.setRequestMethod("GET");
                //连接
                conn.connect();
                //请求状态码不等于200，下载失败
                if(conn.getResponseCode() != 200){
                    // A non-200 status fails without reading the body or touching the file.
                    state = 3;
                    Message message = Message.obtain();
                    message.what = 3;
                    message.arg1 = conn.getResponseCode();
                    dispatcher.sendMessage(message);
                }else{
                    //更新下载状态为开始下载
                    state = 1;
                    //获取总大小
                    totalBytes = conn.getContentLength();
                    //创建文件
                    File file = new File(filePath);
                    //文件存在，则删除
                    if(file.exists()) file.delete();
                    //创建
                    file.createNewFile();
                    //创建文件写入流
                    fos = new FileOutputStream(file);
                    is = conn.getInputStream();
                    //一次读取1kb
                    byte[] buff = new byte[1024];
                    // The file was deleted and recreated above, so every download starts from an
                    // empty file; the body is read 1024 bytes at a time.
                    int count = 0;

                    //发送下载进度信息
                    dispatcher.sendEmptyMessage(1);

                    //开始读取输入流并写入文件
                    while (true){
                        //读取数据
                        count = is.read(buff);
                        //count != -1,累加当前下载字节数并写入文件
                        if(count != -1){
                            downloadedBytes += count;
                            fos.write(buff, 0, count);
                        }
                        else{
                            //下载完成，更新进度
                            dispatcher.sendEmptyMessage(1);
                            // One more progress message was queued just above, so the final byte
                            // count goes out before code 2 from finally.
                            state = 2;
                            break;
                        }

                        //如果状态不为下载中，则直接跳出循环
                        if(state != 1) break;
                    }

                    //将缓存区数据写入文件
                    fos.flush();
                    //关闭文件流
                    fos.close();
                    //关闭服务器数据输入流
                    is.close();
                }
            }catch (IOException e){
                // Any I/O failure, including a connect timeout (10 s) or read timeout (30 s),
                // becomes code 3 carrying the exception.
                state = 3;
                Message message = Message.obtain();
                message.what = 3;
                message.obj = e;
                dispatcher.sendMessage(message);
            }finally {
                // Closing again here covers the paths where an exception skipped the closes above.
                closeQuietly(fos);
                closeQuietly(is);
                if(conn != null) conn.disconnect();
                // Success leaves state 2, so code 2 is sent; state 3 is skipped because the
                // failure was already posted above.
                if(state != 1 && state != 3)
                    dispatcher.sendEmptyMessage(state);
            }
        }
    }

}
