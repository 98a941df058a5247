/*
 * Base class for the module's content fragments. It gives them activity launching, fragment
 * switching and closing through the host, a shared progress dialog, and local broadcasts. The host
 * must implement FragmentCallback: attachListener stores it on attach and throws otherwise, and
 * onDetach clears it, after which switch and close calls do nothing. registerReceiver sets up one
 * LocalReceiver that forwards to onLocalBroadcast, and onDestroyView unregisters it.
 */
package com.android.administrator.shawbeframe.frg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.android.administrator.shawbeframe.callback.BackHandler;
import com.android.administrator.shawbeframe.callback.FragmentCallback;
import com.android.administrator.shawbeframe.dialog.ProgressBarDialog;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.BundleKeys;

/**
 * <p>
 * 功能简介：模块基础的fragment类
 * </p>
 */
public class ModuleFragment extends Fragment implements BackHandler {

    private FragmentCallback switchListener;
    /**
     * Both set by registerReceiver and cleared together in onDestroyView.
     */
    private LocalBroadcastManager broadcastManager;
    private LocalReceiver localReceiver;

    protected void attachListener(Context context) {
        if (context instanceof FragmentCallback) {
            switchListener = (FragmentCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentCallback");
        }
    }

    /**
     * Does nothing by default; subclasses override it to handle the actions passed to
     * registerReceiver.
     */
    protected void onLocalBroadcast(Context context, Intent intent) {
    }

    /**
     * 发布一条本地广播
     */
    public void sendBroadcast(Intent intent) {
        // Delivered only inside this process through LocalBroadcastManager, to receivers such as
        // those added by registerReceiver.
        LocalBroadcastManager.getInstance(getContext())
                .sendBroadcast(intent);
    }

    /**
     * <p>
     * 启动logic page
     * </p>
     */
    public <T> void startPageForResult(Class<T> clz, int requestCode,
                                       Bundle extras) {
        // Without a context nothing is started. The extras go under BundleKeys key 0, and the
        // request code comes back to this fragment's onActivityResult.
        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), clz);
            intent.putExtra(BundleKeys.getKeyName(0), extras);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * <p>
     * 启动logic page
     * </p>
     */
    public <T> void startPageForResultWithTag(Class<T> clz, int requestCode,
                                              String fragment, Bundle extras) {
        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), clz);
            // Same as startPageForResult, plus the fragment name under key 1.
            intent.putExtra(BundleKeys.getKeyName(1), fragment);
            intent.putExtra(BundleKeys.getKeyName(0), extras);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * <p>
     * 启动logic page
     * </p>
     */
    public <T> void startPage(Class<T> clz, Bundle extras) {
        startPageAndFinish(clz, extras, false);
    }

    public <T> void startPageAndFinish(Class<T> clz, Bundle extras,
                                       boolean finish) {
        Intent intent = new Intent();
        // When finish is set, the current activity is passed to AppManager.removeActivity after
        // the new activity has been started.
        intent.setClass(getContext(), clz);
        intent.putExtra(BundleKeys.getKeyName(0), extras);
        startActivity(intent);
        if (finish) {
            AppManager.getInstance().removeActivity(getActivity());
        }
    }

    /**
     * <p>
     * 启动logic page
     * </p>
     */
    public <T> void startPageWithTag(Class<T> clz, String tag, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(getContext(), clz);
        intent.putExtra(BundleKeys.getKeyName(1), tag);
        intent.putExtra(BundleKeys.getKeyName(0), extras);
        startActivity(intent);
    }

    /**
     * <p>
     * 启动logic page
     * </p>
     */
    public <T> void startPageWithTagAndFinish(Class<T> clz, String tag,
                                              Bundle extras, boolean finish) {
        // Starts the new activity first, then removes the current one only when finish is set.
        startPageWithTag(clz, tag, extras);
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
        if (switchListener != null) {
            switchListener.showFragment(showFrg, args, addToR, addToBS,
                    hideSelf);
        }
    }

    public void showProgress(String msg, boolean cancellable) {
        // The progress dialog's tag is this fragment's class name, which dismissProgress also
        // uses, so fragments of the same class share one dialog. If the dialog is already showing,
        // its message is replaced.
        ProgressBarDialog.showDialog(getContext(), getFragmentManager(),
                this.getClass().getName(), isResumed(), msg, cancellable);
    }

    public void registerReceiver(String filter) {
        // Needs getContext(), so call it only while the fragment is attached. Each call adds
        // another action filter for the same receiver instance, and onDestroyView removes all of
        // them together.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(filter);
        intentFilter.setPriority(Integer.MAX_VALUE);
        if (localReceiver == null) {
            localReceiver = new LocalReceiver();
        }
        broadcastManager.registerReceiver(localReceiver,
                intentFilter);
    }

    public void showLoading(String msg) {
        // Passes cancellable as false, which applies only when the dialog instance is newly
        // created.
        showProgress(msg, false);
    }

    /**
     * <p>
     * 按下返回键
     * </p>
     *
     * @return true表示已经处理
     */
    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unhandled; subclasses return true once they
        // consume it.
        return false;
    }

    /**
     * 关闭全部fragment
     */
    public void closeAll() {
        // Hides the soft keyboard and then asks the host to close, whereas closeSelf only asks to
        // close. What each one closes is decided by the host.
        if (switchListener != null) {
            switchListener.hideSoftInput();
            switchListener.onCloseRequested();
        }
    }

    /**
     * 关闭自身
     */
    public void closeSelf() {
        // Has no effect once the fragment is detached.
        if (switchListener != null) {
            switchListener.onCloseRequested();
        }
    }

    public void showDefaultProgress() {
        // Shows the spinner with a null message and cancellable set to false.
        showProgress(null, false);
    }

    public void dismissProgress() {
        // Pairs with showProgress through the same class-name tag; nothing happens if no dialog
        // was shown.
        ProgressBarDialog.dismissDialog(getFragmentManager(), this.getClass()
                .getName(), isResumed());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The two onAttach callbacks are split by SDK level so that attachListener runs only once
        // per attach.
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
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops broadcasts from reaching a fragment that
        // has no view. Clearing both fields lets a later registerReceiver start afresh with a new
        // receiver.
        if (localReceiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(
                    localReceiver);
            localReceiver = null;
            broadcastManager = null;
        }
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (switchListener != null) {
            switchListener = null;
        }
    }

    /**
     * 本地广播接收者
     */
    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards every matched broadcast to the enclosing fragment's onLocalBroadcast.
            onLocalBroadcast(context, intent);
        }

    }

}
