package com.android.administrator.shawbeframe.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.administrator.shawbeframe.util.CacheDirs;

import java.io.File;

/**
 * Where the update apk is downloaded to, and its installation.
 */
public class ApkInstaller {

    /**
     * The one apk file in the app's cache directory that each download overwrites.
     */
    public static String getApkPath(Context context) {
        return CacheDirs.getDirectory(context, 1) + File.separator + "update.apk";
    }

    /**
     * Opens the system installer for the apk at filePath.
     */
    public static void install(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void installDownloadedApk(Context context) {
        install(context, getApkPath(context));
    }
}
