/*
 * Callback contract for a download: start, repeated progress, then success or error, then finish.
 */
package com.android.administrator.shawbeframe.update;

import java.io.IOException;

public interface DownloadCallback {

    //开始下载
    void onStart();

    //下载中
    void onProgress(int progress, long curBytes, long totalBytes);

    //下载失败
    void onError(IOException e, int responseCode);

    //下载成功
    void onSuccess(String filePath);

    //结束
    void onFinish();
}
