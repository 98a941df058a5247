/*
 * Resolves the app's storage paths, using external storage when it is mounted and internal storage
 * otherwise. getDirectory puts a fixed "sampleapp" folder under the files or cache root, chosen by
 * its type argument, and creates the folder if it is missing.
 */
package com.android.administrator.shawbeframe.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheDirs {
    /**
     * 获取缓存路径（外存已挂载时为外存缓存路径）
     *
     * @param context
     * @return path
     */
    public static String getCacheDir(Context context) {
        // The mounted state decides between the external cache directory and the internal one.
        File externalCacheDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                context.getExternalCacheDir() : context.getCacheDir();
        return externalCacheDir.getPath();
    }

    /**
     * 获得 App 应用的相关路径
     *
     * @param context 上下文
     * @param type    指定路径类型
     * @return 路径，不存在时先创建再返回
    */
    public static String getDirectory(Context context, int type) {
        String directory = "";

        // Type 0 selects the files root and type 1 the cache root. Any other type leaves the path
        // empty.
        switch (type) {
            case 0:
                directory = getFilesDir(context,
                        "sampleapp");
                break;

            case 1:
                directory = getCacheDir(context)
                        + File.separator
                        + "sampleapp";
                break;

            default:
                break;
        }

        File file = new File(directory);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories before the path is returned.
            file.mkdirs();
        }
        return file.getPath();
    }

    public static String getFilesDir(Context context, String dirName) {
        String dir = "";
        if (Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState())) {
            // getExternalFilesDir is given the folder name and returns that subfolder itself. The
            // internal branch only builds the path string, and getDirectory creates it.
            dir = context.getExternalFilesDir(dirName).getPath();
        } else {
            dir = context.getFilesDir()
                    + File.separator
                    + dirName;
        }
        return dir;
    }
}
