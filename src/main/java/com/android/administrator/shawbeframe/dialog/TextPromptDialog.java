/*
 * Shows a centred prompt with a title, a message, and cancel and confirm buttons, all texts read
 * from the argument Bundle, and reports which button was pressed together with an integer code.
 * showDialog reuses or creates the fragment under the class-name tag, sets the ResultListener and
 * shows it. onViewCreated finds the views and wires the clicks, onActivityCreated fills the views
 * from the arguments, and onClick calls the listener and then dismisses.
 */
package com.android.administrator.shawbeframe.dialog;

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
import android.widget.TextView;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;

/**
 * <p>
 * 功能简介：显示文本提示由取消跟确认
 * </p>
 */
public class TextPromptDialog extends ModuleDialogFragment implements
        View.OnClickListener {

    TextView titleView, msgView, cancelView, confirmView;
    /**
     * Stays null when no arguments were given, and the listener then receives null.
     */
    private Integer code;
    private ResultListener listener;

    /**
     * <p>
     * 获取对话框对象
     * </p>
     */
    public static TextPromptDialog getInstance(Context context, FragmentManager fm,
                                               Bundle args) {
        TextPromptDialog dialog;
        String tag = TextPromptDialog.class.getName();
        Fragment fg = fm.findFragmentByTag(tag);
        // Arguments only reach a newly created instance. When a fragment is already registered
        // under the tag, the args passed here are ignored and it keeps its old ones.
        if (fg == null) {
            dialog = (TextPromptDialog) Fragment.instantiate(context, tag, args);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            // Cancelable, so the back key closes it; closing by an outside touch depends on the
            // base class flag, which defaults to false. Closing this way calls neither listener
            // method.
            dialog.setCancelable(true);
        } else {
            dialog = (TextPromptDialog) fg;
        }
        return dialog;
    }

    public static void showDialog(Context context, FragmentManager fm, Bundle args,
                                  ResultListener listener, boolean resumed) {
        TextPromptDialog dialog = getInstance(context, fm, args);
        dialog.setListener(listener);
        dialog.showFragment(fm, TextPromptDialog.class.getName(), resumed);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The keys read are title, msg, curCode, cancel, confirm and hideCancel. Each missing key
        // falls back to the default given here; for example, a missing hideCancel leaves the
        // cancel button visible.
        if (bundle != null) {
            titleView.setText(bundle.getString("title", "温馨提示"));
            msgView.setText(bundle.getString("msg", "温馨提示"));
            code = bundle.getInt("curCode", 0);
            cancelView.setText(bundle.getString("cancel", "取消"));
            confirmView.setText(bundle.getString("confirm", "确认"));
            cancelView.setVisibility(bundle.getBoolean("hideCancel", false) ? View.GONE
                    : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txv_cancel) {
            // A null listener still leads to the dismissal below; only the callback is skipped.
            if (listener != null) {
                listener.onCancel(code);
            }
        } else if (id == R.id.txv_confirm) {
            if (listener != null) {
                listener.onConfirm(code);
            }
        } else {
            return;
        }
        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_text_prompt_dialog,
                container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so after reattachment the buttons only dismiss until setListener is
        // called again.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Four fifths of the screen width, multiplied before dividing: 1080 px gives 4320 / 5 =
        // 864 px.
        int width = ScreenUtils.getScreenWidth(getContext()) * 4 / 5;
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;    //设置窗口的透明度
        params.dimAmount = 0.5f; //设置窗口四周的透明度
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.txv_title);
        msgView = (TextView) view.findViewById(R.id.txv_msg);
        cancelView = (TextView) view.findViewById(R.id.txv_cancel);
        confirmView = (TextView) view.findViewById(R.id.txv_confirm);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public interface ResultListener {
        void onConfirm(Integer code);

        void onCancel(Integer code);
    }

}
