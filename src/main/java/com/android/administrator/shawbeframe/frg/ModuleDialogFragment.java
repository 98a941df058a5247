/*
 * Base class for the module's dialog fragments, adding guarded show and dismiss, and navigation
 * through the host activity. The host must implement FragmentCallback. attachListener stores it on
 * attach and throws otherwise, and the switch methods forward to it until onDetach clears it.
 * showFragment and dismissDialog each choose between the state-checked path and the state-loss
 * path from a boolean that callers pass as isResumed().
 */
package com.android.administrator.shawbeframe.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.android.administrator.shawbeframe.callback.FragmentCallback;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.BundleKeys;

/**
 * <p>
 * 功能简介：模块弹出对话框基类
 * </p>
 */
public class ModuleDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Read once in onActivityCreated, so setCancelOnTouchOutside only takes effect when it is
     * called before that.
     */
    private boolean cancelOnTouchOutside = false;
    private boolean keyListenerEnabled = false;
    private FragmentCallback switchListener;

    protected void attachListener(Context context) {
        if (context instanceof FragmentCallback) {
            switchListener = (FragmentCallback) context;
        } else {
            // Any host that does not implement FragmentCallback fails at attach time.
            throw new RuntimeException(context.toString()
                    + " must implement FragmentCallback");
        }
    }

    /**
     * <p>
     * 启动logic page
     * </p>
     */
    public <T> void startPage(Class<T> clz, String uri, Bundle extras) {
        startPageAndFinish(clz, uri, extras, false);
    }

    /**
     * The uri goes under BundleKeys key 1 and the extras bundle under key 0. When finish is set,
     * the current activity is passed to AppManager.removeActivity after the new activity is
     * started.
     */
    public <T> void startPageAndFinish(Class<T> clz, String uri, Bundle extras,
                                       boolean finish) {
        Intent intent = new Intent();
        intent.setClass(getContext(), clz);
        intent.putExtra(BundleKeys.getKeyName(1), uri);
        intent.putExtra(BundleKeys.getKeyName(0), extras);
        startActivity(intent);
        if (finish) {
            AppManager.getInstance().removeActivity(getActivity());
        }
    }

    /**
     * <p>
     * 切换页面
     * </p>
     *
     * @param addFragment 需要打开的fragment
     * @param arguments   参数
     * @param keepPrev    是否保留上一个fragment
     */
    public void switchFragment(String addFragment, Bundle arguments,
                               boolean keepPrev, boolean keepCurrent) {
        // keepPrev and keepCurrent become addToR and addToBS, and hideSelf is always false here.
        switchFragmentWithFlags(addFragment, arguments, keepPrev, keepCurrent,
                false);
    }

    /**
     * 切换fragment
     *
     * @param showFrg  要显示的fragment
     * @param args     需要传递的参数
     * @param addToR   是否需要保留上一个fragment
     * @param addToBS  是否加入返回栈
     * @param hideSelf 是否隐藏父亲节点
     */
    public void switchFragmentWithFlags(String showFrg, Bundle args,
                                        boolean addToR, boolean addToBS, boolean hideSelf) {
        // Before attach or after detach there is no host, and the request is dropped.
        if (switchListener != null) {
            switchListener.showFragment(showFrg, args, addToR, addToBS,
                    hideSelf);
        }
    }

    public void dismissDialog(boolean allowStateLoss) {
        // true calls dismiss() and false calls dismissAllowingStateLoss(). Because callers pass
        // isResumed(), a resumed fragment gets the state-checked dismiss.
        if (allowStateLoss) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * <p>
     * 显示frg
     * </p>
     */
    public void showFragment(FragmentManager fm, String tag,
                             boolean allowStateLoss) {
        // Returning early when the dialog is already showing keeps repeated show calls from adding
        // the fragment twice.
        if (fm == null || isDialogShowing()) {
            return;
        }
        // true uses show(fm, tag). false builds the transaction itself, adding the fragment or
        // showing it if it is already added, and commits allowing state loss.
        if (allowStateLoss) {
            show(fm, tag);
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            if (!isAdded()) {
                ft.add(this, tag);
            } else {
                ft.show(this);
            }
            ft.commitAllowingStateLoss();
        }
    }

    public void setCancelOnTouchOutside(boolean need) {
        cancelOnTouchOutside = need;
    }

    /**
     * <p>
     * 返回true时拦截back键
     * </p>
     */
    public boolean canDismissOnBack() {
        return true;
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void dismiss() {
        // Both dismiss variants do nothing unless the dialog is showing, so a second dismiss, or
        // one made before show, has no effect.
        if (isDialogShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isDialogShowing()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        boolean cancel = cancelOnTouchOutside;
        dialog.setCanceledOnTouchOutside(cancel);
        if (keyListenerEnabled) {
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The two onAttach callbacks are split by SDK level so that attachListener runs in only
        // one of them.
        if (Build.VERSION.SDK_INT < 23) {
            attachListener(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT >= 23) {
            attachListener(context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (switchListener != null) {
            switchListener = null;
        }
    }

    /**
     * 按键事件
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the dialog's own back handling, including
            // cancelling, is skipped. Other keys return false and proceed normally.
            return canDismissOnBack();
        }
        return false;
    }

}
