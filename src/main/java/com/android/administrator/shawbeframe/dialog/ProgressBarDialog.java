/*
 * Shows a small square loading dialog with a spinner and an optional message, one instance per
 * caller tag. showDialog adds a fixed suffix to the tag, reuses or creates the fragment and stores
 * the message. It then either shows the dialog or, if the dialog is already showing, posts a
 * message to delayHandler so that updateText refreshes the text. The static dismissDialog adds the
 * same suffix, so show and dismiss must use the same base tag.
 */
package com.android.administrator.shawbeframe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.utils.CountdownHandler;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * <p>
 * 功能简介：显示等待的进度条，有文字
 * </p>
 */
public class ProgressBarDialog extends ModuleDialogFragment {

    AVLoadingIndicatorView loadingView;
    TextView textView;
    private String message;
    /**
     * Its callback only calls updateText. Returning false lets the Handler's own handleMessage run
     * as well.
     */
    private CountdownHandler delayHandler = new CountdownHandler(
            new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    updateText();
                    return false;
                }
            });

    /**
     * The tag is used only for the lookup; a new instance is created from the class name. A null
     * cancelable counts as false, and it only affects a newly created instance.
     */
    public static ProgressBarDialog getInstance(Context context, FragmentManager fm,
                                                String tag, Boolean cancelable) {
        ProgressBarDialog dialog;
        Fragment fg = fm.findFragmentByTag(tag);
        if (fg == null) {
            dialog = (ProgressBarDialog) Fragment.instantiate(context,
                    ProgressBarDialog.class.getName());
            dialog.setStyle(STYLE_NO_TITLE, 0);
            boolean value = false;
            if (cancelable != null) {
                value = cancelable.booleanValue();
            }
            dialog.setCancelable(value);
        } else {
            dialog = (ProgressBarDialog) fg;
        }
        return dialog;
    }

    public static void showDialog(Context context, FragmentManager fm, String tag,
                                  boolean resumed, String message, Boolean cancelable) {
        // dismissDialog below appends the same suffix to find this dialog, so both must be given
        // the same base tag.
        tag += "frgTag";
        ProgressBarDialog dialog = getInstance(context, fm, tag, cancelable);
        // The message is set before both branches, so a first show reads it in onActivityCreated
        // and an already visible dialog reads it in updateText.
        dialog.setMessage(message);
        if (!dialog.isDialogShowing()) {
            dialog.showFragment(fm, tag, resumed);
        } else {
            dialog.postUpdate();
        }
    }

    public static void dismissDialog(FragmentManager fm, String tag, boolean resumed) {
        // Does nothing when no fragment is registered under the suffixed tag.
        Fragment fg = fm.findFragmentByTag(tag + "frgTag");
        if (fg != null) {
            ProgressBarDialog dialog = (ProgressBarDialog) fg;
            dialog.dismissDialog(resumed);
        }
    }

    /**
     * 更新文本信息
     */
    public void updateText() {
        // A message that Validator.isEmpty reports as empty hides the TextView instead of leaving
        // blank space; the text is set either way.
        textView.setVisibility(Validator.isEmpty(message) ? View.GONE
                : View.VISIBLE);
        textView.setText(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void postUpdate() {
        delayHandler.sendEmptyMessage(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //开始动画
        loadingView.show();
        // loadingView and textView are assigned in onViewCreated, which runs before
        // onActivityCreated, so both are set by this point.
        updateText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_progress_bar_dialog,
                container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is a square a quarter of the screen wide. A 1080 px screen gives a 270 x 270
        // px window, and integer division drops any remainder.
        int width = ScreenUtils.getScreenWidth(getContext()) / 4;
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        params.height = width;
        params.gravity = Gravity.CENTER;
        params.alpha = 0.6f;    //设置窗口的透明度
        params.dimAmount = 0.f; //设置窗口四周的透明度
        Window window = dialog.getWindow();
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = (AVLoadingIndicatorView) view.findViewById(R.id.avi_view);
        textView = (TextView) view.findViewById(R.id.txv_text);
    }

}
