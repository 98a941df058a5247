/*
 * Measures and clears the app's cache directories. getFolderSize sums file lengths recursively,
 * and getTotalCacheBytes adds the external cache directory only while external storage is mounted.
 * formatSize turns the byte count into a readable unit string. deleteDir removes a directory tree
 * depth-first, and clearInternalCache applies it to the internal cache directory.
 */
package com.android.administrator.learningdrops.manager;

import android.content.Context;
import android.os.Environment;

import com.android.administrator.shawbeframe.utils.NumberUtils;

import java.io.File;

public class CacheSizeUtils {

    /**
     * Divides by 1024 until the value drops below 1, then formats the previous unit through
     * NumberUtils.format with two digits. For example, 1536 gives 1.5 in KB. Below 1024 the raw
     * double is concatenated, so 512 becomes "512.0B".
     */
    public static String formatSize(double bytes) {
        double kiloByte = bytes / 1024;
        if (kiloByte < 1) {
            return bytes + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return NumberUtils.format(kiloByte, 2, true, "KB");
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return NumberUtils.format(megaByte, 2, true, "MB");
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return NumberUtils.format(gigaByte, 2, true, "GB");
        }

        return NumberUtils.format(teraBytes, 2, true, "TB");
    }

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getTotalCacheBytes(context);
        return formatSize(cacheSize);
    }

    /**
     * 递归删除文件夹及其子文件夹中的文件，最后删除文件夹本身
     *
     * @param dir 要删除的文件夹
     * @return 是否删除成功
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children are deleted first because File.delete only removes an empty directory. The
            // first failure stops the walk and returns false.
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static long getFolderSize(File f) {
        long size = 0;
        try {
            // Any exception from listing is caught, including one from a null listing, and the sum
            // gathered so far is returned.
            File[] fileList = f.listFiles();
            for (int i=0; i<fileList.length; i++) {
                size += (fileList[i].isDirectory() ? getFolderSize(fileList[i]) : fileList[i].length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String getInternalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        return formatSize(cacheSize);
    }

    public static long getTotalCacheBytes(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return cacheSize;
    }

    public static boolean clearInternalCache(Context context) {
        return deleteDir(context.getCacheDir());
    }

}
