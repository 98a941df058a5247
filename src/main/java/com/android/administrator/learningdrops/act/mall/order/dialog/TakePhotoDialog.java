/*
 * Shows a full-width sheet at the bottom of the screen offering to take a photo, pick from the
 * album or cancel, and reports the choice to a PhotoSelectListener. show reuses the fragment
 * registered under the class name tag or creates one, attaches the listener and displays it. Every
 * button then closes the dialog after any callback has run.
 */
package com.android.administrator.learningdrops.act.mall.order.dialog;

import android.content.Context;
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;

public class TakePhotoDialog extends ModuleDialogFragment implements View.OnClickListener {
    @BindView(R.id.btn_photograph)
    Button btnPhotograph;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    Unbinder unbinder;
    private PhotoSelectListener listener;

    /**
     * An instance found by tag is returned as it is, so its style and settings come from when it
     * was first created.
     */
    public static TakePhotoDialog getOrCreate(Context ctx, FragmentManager fm) {
        String tag = TakePhotoDialog.class.getName();
        Fragment dialogFragment = fm.findFragmentByTag(tag);
        if (dialogFragment == null) {
            TakePhotoDialog dialog = (TakePhotoDialog) Fragment.instantiate(ctx, tag);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelOnTouchOutside(true);
            return dialog;
        }
        return (TakePhotoDialog)dialogFragment;
    }

    public static void show(Context ctx, FragmentManager fm, PhotoSelectListener listener, boolean clearStack) {
        TakePhotoDialog dialog = getOrCreate(ctx, fm);
        dialog.setListener(listener);
        dialog.showFragment(fm, TakePhotoDialog.class.getName(), clearStack);
    }

    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.btn_photograph, R.id.btn_album, R.id.btn_cancel})
    @Override
    public void onClick(View v) {
        // Photo and album notify the listener, if there is one, before the dismiss below; cancel
        // only dismisses. Unknown ids return without closing.
        switch (v.getId()) {
            case R.id.btn_photograph:
                if (listener != null) {
                    listener.onPhotograph();
                }
                break;
            case R.id.btn_album:
                if (listener != null) {
                    listener.onSelectAlbum();
                }
                break;
            case R.id.btn_cancel:
                break;
            default:
                return;
        }
        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_take_photo_dialog2, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams dialogWindowAttributes = dialogWindow.getAttributes();
        // The sheet spans the full width at the bottom edge, wraps its height, and dims the
        // background by half.
        dialogWindowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindowAttributes.gravity = Gravity.BOTTOM;
        dialogWindowAttributes.alpha = 1f;
        dialogWindowAttributes.dimAmount = 0.5f;
        dialogWindow.setAttributes(dialogWindowAttributes);
        // The transparent window background lets the layout draw its own background.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // 设置窗口弹出动画
        dialogWindow.setWindowAnimations(R.style.dialog_order);
    }

    /**
     * Callbacks for the two choices; each one is called before the dialog is dismissed.
     */
    public interface PhotoSelectListener {
        void onPhotograph();

        void onSelectAlbum();
    }

}
