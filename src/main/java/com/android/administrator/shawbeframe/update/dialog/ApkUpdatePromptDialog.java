/*
 * Parses a JSON version description and, when its version code is newer than the installed app's,
 * shows a non-cancelable update prompt. showDialog fills the fields directly on a new instance.
 * onActivityCreated checks whether an APK with the same version code already sits at
 * ApkInstaller.getApkPath and labels the right button install or download. With updateType 1 the
 * left button exits the app and the download runs in ApkLoadDialog. With any other type the
 * download goes through ApkUpdateService and the left button only closes the prompt.
 */
package com.android.administrator.shawbeframe.update.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import android.widget.TextView;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.update.ApkInstaller;
import com.android.administrator.shawbeframe.update.ApkUpdateService;
import com.android.administrator.shawbeframe.utils.PackageUtils;
import com.android.administrator.shawbeframe.utils.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class ApkUpdatePromptDialog extends ModuleDialogFragment implements View.OnClickListener {

    TextView titleView;
    TextView contentView;
    Button rightButton;
    Button leftButton;

    private int versionCode;
    private int updateType;
    private String versionName;
    private String updateContent;
    private String downloadUrl;

    /**
     * Set in onActivityCreated to true when the APK at the install path has the advertised version
     * code; onClick then installs that file instead of downloading.
     */
    private boolean installed = false;

    /**
     * Shows the version that the new version request answered (versionCode, versionName, updateType,
     * updateContent, downloadUrl) when it is newer than the installed one.
     */
    public static void showDialog(Context context, FragmentManager fm, boolean isResume, String version) {
        // Unlike the other dialogs, this always makes a new instance rather than looking one up by
        // tag.
        ApkUpdatePromptDialog dialog = (ApkUpdatePromptDialog) Fragment.instantiate(context, ApkUpdatePromptDialog.class.getName());
        try {
            // versionCode and downloadUrl are required: if either is missing or the text is not
            // valid JSON, the JSONException makes the method return without showing anything.
            // Through the opt getters, updateType falls back to 0 and the two texts fall back to
            // empty strings.
            JSONObject json = new JSONObject(version);
            dialog.versionCode = json.getInt("versionCode");
            dialog.updateType = json.optInt("updateType");
            dialog.versionName = json.optString("versionName");
            dialog.updateContent = json.optString("updateContent");
            dialog.downloadUrl = json.getString("downloadUrl");
        } catch (JSONException e) {
            return;
        }
        // Only a strictly higher code shows the prompt: advertised 12 against installed 11 shows
        // it, while 12 against 12 does nothing.
        if (dialog.versionCode > PackageUtils.getVersionCode(context)) {
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelable(false);
            dialog.showFragment(fm, ApkUpdatePromptDialog.class.getName(), isResume);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText(getString(R.string.shaw_be_find_new_version, versionName));
        contentView.setText(getString(R.string.shaw_be_update_content, updateContent));

        // an already downloaded apk of the same version code can be installed directly
        File file = new File(ApkInstaller.getApkPath(getContext()));
        // A file left from a download with a different version code keeps the button on download,
        // so the advertised APK is fetched again.
        if (file.exists() && versionCode == PackageUtils.getApkVersionCode(getContext(), file)) {
            installed = true;
            rightButton.setText(R.string.shaw_be_install);
        } else {
            installed = false;
            rightButton.setText(R.string.shaw_be_to_download);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            // For updateType 1 the app exits and the dialog is not dismissed; for any other type
            // the left button falls through to the dismiss at the end.
            if (updateType == 1) {
                AppManager.getInstance().exitApp();
                return;
            }
        } else if (id == R.id.btn_right) {
            if (installed) {
                // Returns without dismissing, so the prompt stays up behind the installer.
                ApkInstaller.installDownloadedApk(getContext());
                return;
            } else {
                // update type 1 downloads in a dialog, otherwise in the background service
                if (updateType == 1) {
                    // versionName is passed as the app name shown in the download dialog's title.
                    ApkLoadDialog.showDialog(getContext(), getFragmentManager(), isResumed(), downloadUrl,versionName);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ApkUpdateService.class);
                    intent.putExtra("downloadUrl", downloadUrl);
                    // From Android O on, services cannot simply be started from the background, so
                    // startForegroundService is used; the service must then call startForeground
                    // promptly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getActivity().startForegroundService(intent);
                    } else {
                        getContext().startService(intent);
                    }
                }
            }
        } else {
            return;
        }

        // Reached after a left click with an updateType other than 1, or after a download was
        // started; clicks on other views return earlier.
        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk_update_prompt_dialog, container, false);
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

        titleView = view.findViewById(R.id.txv_title);
        contentView = view.findViewById(R.id.txv_text);
        leftButton = view.findViewById(R.id.btn_left);
        rightButton = view.findViewById(R.id.btn_right);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }
}
