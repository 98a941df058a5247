package com.android.administrator.shawbeframe.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Versions of this app and of apk files.
 */
public class PackageUtils {

    /**
     * The version code of an apk file, or -1 when it is no readable apk.
     */
    public static int getApkVersionCode(Context context, File apkFile) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFile.getPath(), 0);
        return info == null ? -1 : info.versionCode;
    }

    /**
     * The installed version code of this app, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The installed version name of this app, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
