/*
 * Shows a non-cancelable, no-title dialog once an APK download has finished, offering to install
 * it or close. getOrCreate returns the fragment already registered under the class name, or a new
 * one. showDialog passes that instance to ModuleDialogFragment.showFragment under the same name,
 * so repeated calls act on one dialog. Views are bound in onViewCreated, the window is sized in
 * onStart, and clicks are routed through onClick.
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
import android.widget.TextView;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.android.administrator.shawbeframe.update.ApkInstaller;
import com.android.administrator.shawbeframe.utils.ScreenUtils;

public class ApkDdCompleteDialog extends ModuleDialogFragment implements View.OnClickListener {
    TextView titleView;
    TextView textView;
    Button rightButton;
    Button leftButton;

    /**
     * Looks the fragment up by its fully qualified class name. Style and cancelability are set
     * only on a freshly instantiated fragment, which Fragment.instantiate builds through its
     * no-argument constructor; an existing one is returned as it is.
     */
    public static ApkDdCompleteDialog getOrCreate(Context context, FragmentManager fm){
        String TAG = ApkDdCompleteDialog.class.getName();
        Fragment f = fm.findFragmentByTag(TAG);

        if(f == null) {
            ApkDdCompleteDialog dialog = (ApkDdCompleteDialog) Fragment.instantiate(context,TAG);
            dialog.setStyle(STYLE_NO_TITLE,0);
            dialog.setCancelable(false);
            return dialog;
        }

        return (ApkDdCompleteDialog) f;
    }

    public static void showDialog(Context context,FragmentManager fm,boolean isResume){
        ApkDdCompleteDialog dialog = getOrCreate(context,fm);
        dialog.showFragment(fm,ApkDdCompleteDialog.class.getName(),isResume);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Installing does not dismiss the dialog, so it stays up while the installer runs; only
        // the left button closes it.
        if(id == R.id.btn_right) {
            ApkInstaller.installDownloadedApk(getContext());
        } else if(id == R.id.btn_left) {
            dismissDialog(isResumed());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk_dd_complete_dialog,container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width less the dimen_48dp offset, e.g. a 1080 px screen with a 144
        // px offset gives a 936 px wide dialog; height follows the content.
        attributes.width = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.alpha = 1.0f;
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
        // Replacing the window background with a transparent drawable leaves only the inflated
        // layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.txv_title);
        textView = view.findViewById(R.id.txv_text);
        leftButton = view.findViewById(R.id.btn_left);
        rightButton = view.findViewById(R.id.btn_right);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }
}
