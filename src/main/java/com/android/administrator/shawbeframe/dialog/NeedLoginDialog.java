/*
 * Shows a centred dialog with two buttons that cannot be cancelled, and reports which button was
 * pressed. showDialog gets the fragment already registered under the class-name tag or creates a
 * new one, attaches the caller's ButtonListener and shows it. onViewCreated wires both buttons to
 * onClick, which calls the listener and then dismisses. The window is sized in onStart, after the
 * dialog exists.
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
import android.widget.Button;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;

public class NeedLoginDialog extends ModuleDialogFragment implements View.OnClickListener {

    private Button btnLeft, btnRight;
    /**
     * This is a plain field and is not kept in the arguments, so a dialog recreated by the
     * framework has no listener until setListener is called again, and its buttons then do
     * nothing.
     */
    private ButtonListener listener;

    public interface ButtonListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Returns the fragment already in fm under the class-name tag if there is one, so repeated
     * calls reuse it. Only a new instance gets the no-title style and setCancelable(false), which
     * stops the back key and outside touches from closing it.
     */
    public static NeedLoginDialog getInstance(Context context, FragmentManager fm) {
        NeedLoginDialog dialog;
        String tag = NeedLoginDialog.class.getName();
        Fragment fg = fm.findFragmentByTag(tag);
        if (fg == null) {
            dialog = (NeedLoginDialog) Fragment.instantiate(context,
                    tag);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelable(false);
        } else {
            dialog = (NeedLoginDialog) fg;
        }
        return dialog;
    }

    public static void showDialog(Context context, FragmentManager fm,
                                  NeedLoginDialog.ButtonListener listener, boolean resumed) {
        NeedLoginDialog dialog = getInstance(context, fm);
        // The listener is replaced on every call, including on a reused instance; showFragment
        // does nothing if the dialog is already showing.
        dialog.setListener(listener);
        dialog.showFragment(fm, NeedLoginDialog.class.getName(), resumed);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored and the dialog stays open. An unknown view id
        // also returns before dismissing.
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.btn_left) {
                listener.onLeftClick();
            } else if (id == R.id.btn_right) {
                listener.onRightClick();
            } else {
                return;
            }
            // The listener runs before dismissal. isResumed() picks plain dismiss when the
            // fragment is resumed and the state-loss variant otherwise.
            dismissDialog(isResumed());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_need_login_dialog,
                container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus a fixed margin. On a 1080 px wide screen with the
        // dimension resolving to 144 px, the window is 936 px.
        params.width = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);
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
        btnLeft = (Button) view.findViewById(R.id.btn_left);
        btnRight = (Button) view.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

}
