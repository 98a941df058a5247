package com.android.administrator.shawbeframe.update;

public class ApkDownloader {

    /**
     * 下载
     * @param url apk下载链接
     * @param filePath 文件路径
     * @param callback 下载回调
     */
    public static void download(String url, String filePath, DownloadCallback callback){
        DownloadTask task = new DownloadTask(url, filePath, callback);
        task.start();
    }

}
