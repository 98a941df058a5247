/*
 * Downloads an APK inside a non-cancelable dialog, shows its progress and then installs it.
 * showDialog stores the URL and app name on the instance. onActivityCreated restores them from
 * saved state when they are missing and starts ApkDownloader.download to ApkInstaller.getApkPath
 * with progressListener. The listener's callbacks drive the view changes, and its onSuccess and
 * onError set the downloaded flag. That flag decides whether the single action button installs or
 * downloads again.
 */
package com.android.administrator.shawbeframe.update.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.android.administrator.shawbeframe.update.ApkDownloader;
import com.android.administrator.shawbeframe.update.ApkInstaller;
import com.android.administrator.shawbeframe.update.DownloadCallback;
import com.android.administrator.shawbeframe.utils.ScreenUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;

import javax.net.ssl.SSLException;

public class ApkLoadDialog extends ModuleDialogFragment implements View.OnClickListener {
    TextView contentView;
    ImageView iconView;
    TextView titleView;
    ProgressBar progressBar;
    TextView apkSizeView;
    TextView progressView;
    RelativeLayout downloadLayout;
    Button actionButton;

    private String downloadUrl;
    private String appName;
    /**
     * Set only by progressListener: true after onSuccess, false after onError; onClick reads it to
     * choose between installing and downloading again.
     */
    private boolean downloaded = false;

    public static ApkLoadDialog getOrCreate(Context context, FragmentManager fm){
        String TAG = ApkLoadDialog.class.getName();
        Fragment f = fm.findFragmentByTag(TAG);

        if(f == null) {
            ApkLoadDialog dialog = (ApkLoadDialog) Fragment.instantiate(context,TAG);
            dialog.setStyle(STYLE_NO_TITLE,0);
            dialog.setCancelable(false);
            return dialog;
        }

        return (ApkLoadDialog) f;
    }

    /**
     * Picks the largest unit the size reaches and prints two decimals: 1536 gives 1.50KB, 5242880
     * gives 5.00MB and 500 gives 500.00B. Zero returns 0B directly, and a negative length falls
     * into the byte branch, so -1 gives -1.00B.
     */
    private String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * The setters run before showFragment so the values are in place when onActivityCreated starts
     * the download.
     */
    public static void showDialog(Context context, FragmentManager fm, boolean isResume, String downloadUrl, String appName){
        ApkLoadDialog dialog = getOrCreate(context,fm);
        dialog.setDownloadUrl(downloadUrl);
        dialog.setAppName(appName);
        dialog.showFragment(fm,ApkLoadDialog.class.getName(),isResume);
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Keeps the URL and app name across recreation, since a fragment rebuilt by the framework has
     * only its default field values.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("downloadUrl", downloadUrl);
        outState.putString("appName", appName);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved values fill only fields that are still null, so values set through showDialog take
        // precedence.
        if (savedInstanceState != null) {
            if (downloadUrl == null) {
                downloadUrl = savedInstanceState.getString("downloadUrl");
            }
            if (appName == null) {
                appName = savedInstanceState.getString("appName");
            }
        }
        // The download starts as soon as the activity is created; progressListener touches the
        // bound views, which exist by now because onViewCreated has already run.
        ApkDownloader.download(downloadUrl, ApkInstaller.getApkPath(getContext()),progressListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the action button is wired to this listener; with downloaded false, the same URL is
        // fetched again to the same path.
        if(id == R.id.btn_download_or_install) {
            if(downloaded) {
                ApkInstaller.installDownloadedApk(getContext());
            } else {
                ApkDownloader.download(downloadUrl, ApkInstaller.getApkPath(getContext()),progressListener);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk_load_dialog,container,false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.alpha = 1.0f;
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentView = view.findViewById(R.id.txv_content);
        iconView = view.findViewById(R.id.imv_large_icon);
        titleView = view.findViewById(R.id.txv_title);
        progressBar = view.findViewById(R.id.press_bar_download_press);
        apkSizeView = view.findViewById(R.id.txv_apk_size);
        progressView = view.findViewById(R.id.txv_progress);
        downloadLayout = view.findViewById(R.id.rel_download);
        actionButton = view.findViewById(R.id.btn_download_or_install);

        actionButton.setOnClickListener(this);
    }

    /**
     * Created with the fragment and passed to both download calls; its callbacks update views and
     * read appName, so they rely on the view having been created.
     */
    private DownloadCallback progressListener = new DownloadCallback() {

        @Override
        public void onStart() {
            // A null app name is shown as an empty string rather than the text null.
            titleView.setText(getString(R.string.shaw_be_download_for_1,appName == null ? "" : appName));
            progressBar.setProgress(0);
            apkSizeView.setText(getString(R.string.shaw_be_apk_size,"0B"));
            progressView.setText(getString(R.string.shaw_be_have_download_size,"0B"));

            downloadLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            // Disabling the button blocks a second download or an early install until onError or
            // onSuccess re-enables it.
            actionButton.setEnabled(false);
            actionButton.setText(R.string.shaw_be_is_downloading);
        }

        @Override
        public void onProgress(int percent, long downLen, long totalLen) {
            // percent goes straight to the bar, and both byte counts are reformatted on each call,
            // e.g. 786432 of 1572864 bytes shows 768.00KB of 1.50MB.
            progressBar.setProgress(percent);
            apkSizeView.setText(getString(R.string.shaw_be_apk_size,formatSize(totalLen)));
            progressView.setText(getString(R.string.shaw_be_have_download_size,formatSize(downLen)));
        }

        @Override
        public void onError(IOException e,int code) {
            // An exception is mapped to a message by its type, and any other IOException gets the
            // generic failure text; when the exception is null, only the numeric code is shown
            // after a fixed prefix.
            if(e != null) {
                if (e instanceof MalformedURLException) {
                    contentView.setText(R.string.url_error);
                } else if (e instanceof SSLException) {
                    contentView.setText(R.string.shaw_be_https_error);
                } else if (e instanceof SocketTimeoutException) {
                    contentView.setText(R.string.timeout_error);
                } else if (e instanceof SocketException) {
                    contentView.setText(R.string.network_error);
                } else {
                    contentView.setText(R.string.shaw_be_download_fail);
                }
            } else {
                contentView.setText("错误编码:" + code);
            }

            // Resetting the flag makes the next click download again, and the button is re-enabled
            // with the retry label.
            downloaded = false;
            downloadLayout.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.shaw_be_download_again);
            actionButton.setEnabled(true);
        }

        @Override
        public void onSuccess(String savePath) {
            // Marking the download complete turns the button into an install action, so if the
            // installer launched here is left, the user can start it again from the same dialog.
            downloaded = true;
            progressBar.setProgress(100);
            actionButton.setText(R.string.shaw_be_install);
            actionButton.setEnabled(true);
            ApkInstaller.install(getContext(),savePath);
        }

        @Override
        public void onFinish() {

        }
    };
}
