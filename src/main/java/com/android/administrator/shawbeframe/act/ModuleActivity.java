/*
 * Base activity that registers itself with AppManager on creation and listens for a local
 * broadcast whose action is its own runtime class name, passing each match to the onAction hook.
 * Navigation helpers put the caller's Bundle under BundleKeys key 0 and an optional action string
 * under key 1; getExtraBundle and ModuleFragmentActivity read these back. A resumed flag tracked
 * in onResume and onPause tells the progress dialog and fragment commits whether state may already
 * be saved. A back press closes the activity through AppManager, and on the last activity a second
 * press within three seconds is needed to exit.
 */
package com.android.administrator.shawbeframe.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.callback.FragmentCallback;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.dialog.ProgressBarDialog;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.BundleKeys;

import java.util.ArrayList;
import java.util.List;

public class ModuleActivity extends AppCompatActivity implements FragmentCallback {

    private ActionReceiver receiver;
    private LocalBroadcastManager broadcastManager;
    /**
     * True only between onResume and onPause; it is also false before the first onResume, for
     * example during onCreate.
     */
    private boolean resumed;
    /**
     * Uptime in ms of the last back press that showed the exit tip; it starts at 0.
     */
    private long lastBackPressTime;


    /**
     * Called on the main thread for every local broadcast matching a registered action; it does
     * nothing by default.
     */
    protected void onAction(Context context, Intent intent) {
    }

    /**
     * The result comes back to onActivityResult with the same requestCode; the bundle travels
     * under key 0, as in the other helpers.
     */
    public <T> void startForResult(Class<T> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        startActivityForResult(intent, requestCode);
    }


    public <T> void startForResultWithAction(Class<T> cls, int requestCode, String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(BundleKeys.getKeyName(1), action);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        startActivityForResult(intent, requestCode);
    }

    protected <T> void navigateTo(Class<T> activityClass, Bundle bundle) {
        navigateToOptionalFinish(activityClass, bundle, false);
    }

    /**
     * With finish true, AppManager.removeActivity runs after startActivity, not instead of it.
     */
    protected <T> void navigateToOptionalFinish(Class<T> activityClass, Bundle bundle, boolean finish) {
        Intent intent = new Intent();
        intent.setClass(this, activityClass);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        startActivity(intent);
        if (finish) {
            AppManager.getInstance().removeActivity(this);
        }
    }

    protected <T> void navigateWithAction(Class<T> activityClass, String action, Bundle bundle) {
        navigateWithActionOptionalFinish(activityClass, action, bundle, false);
    }

    /**
     * When the target is a ModuleFragmentActivity, the action string is read as the class name of
     * the fragment to show.
     */
    protected <T> void navigateWithActionOptionalFinish(Class<T> activityClass, String action, Bundle bundle, boolean finish) {
        Intent intent = new Intent();
        intent.setClass(this, activityClass);
        intent.putExtra(BundleKeys.getKeyName(1), action);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        startActivity(intent);
        if (finish) {
            AppManager.getInstance().removeActivity(this);
        }
    }

    /**
     * Does nothing here; ModuleFragmentActivity overrides it to swap fragments.
     */
    @Override
    public void showFragment(String fragmentClass, Bundle bundle, boolean addToBackStack, boolean animated, boolean forceRecreate) {

    }

    public void showProgress(String msg, boolean cancellable) {
        // The dialog is tagged with the activity class name; dismissProgress finds it by that
        // same tag.
        ProgressBarDialog.showDialog(this, getSupportFragmentManager(), getClass().getName(), isActivityResumed(), msg, cancellable);
    }

    /**
     * Reuses one receiver across calls and registers it again with each new filter. Null or empty
     * actions are skipped, so a list holding only those registers a filter that matches nothing.
     * The single unregisterReceiver in onDestroy removes every such registration.
     */
    public void registerActions(List<String> actions) {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        if (receiver == null)
            receiver = new ModuleActivity.ActionReceiver();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            if (Validator.isNotEmpty(action))
                filter.addAction(action);
        }
        filter.setPriority(Integer.MAX_VALUE);
        broadcastManager.registerReceiver(receiver, filter);
    }

    public void registerAction(String action) {
        List<String> actions = new ArrayList<>();
        actions.add(action);
        registerActions(actions);
    }

    public void showLoading(String msg) {
        showProgress(msg, false);
    }

    @Override
    public Resources getResources() {
        // keep text size independent of the system font scale
        Resources resources = super.getResources();
        // Example: a system font scale of 1.3 is reset to 1.0 on each call, so sp text renders at
        // the default size.
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }

        return resources;
    }

    public void registerSelf() {
        // getClass() gives the runtime subclass, so each subclass listens for a broadcast named
        // after itself.
        registerAction(getClass().getName());
    }

    @Override
    public void onCloseRequested() {
        onBackPressed();
    }

    @Override
    public void hideSoftInput() {
        View rootView = getWindow().peekDecorView();
        // peekDecorView returns null before the window content exists, and without a window token
        // there is nothing to hide from, so both cases are skipped.
        if (null != rootView && null != rootView.getWindowToken()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }


    protected boolean isActivityResumed() {
        return resumed;
    }

    public Bundle getExtraBundle() {
        Bundle bundle = null;
        Intent intent = getIntent();
        if (intent != null) {
            // Null when there is no intent or no bundle under key 0, so callers must check.
            bundle = intent.getBundleExtra(BundleKeys.getKeyName(0));
        }
        return bundle;
    }

    public void showEmptyProgress() {
        showProgress(null, false);
    }

    public void dismissProgress() {
        // Uses the same class-name tag as showProgress, so it finds the dialog that call made.
        ProgressBarDialog.dismissDialog(getSupportFragmentManager(), getClass().getName(), isActivityResumed());
    }

    @Override
    public void onBackPressed() {
        // A count of 0 or 1 means there is no earlier fragment to pop. ModuleFragmentActivity adds
        // its first fragment to the back stack, so a count of 1 is its starting screen.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            if (AppManager.getInstance().getActivityCount() > 1) {
                AppManager.getInstance().removeActivity(this);
            } else {
                // last activity: a second press within 3 s exits the app
                long now = SystemClock.uptimeMillis();
                // Example: a press at uptime 10000 records the time and shows the tip. Another
                // press at 11500 (gap 1500) exits, while one at 14000 (gap 4000) just shows the
                // tip again.
                if (now - lastBackPressTime < 3000) {
                    AppManager.getInstance().exitApp();
                } else {
                    lastBackPressTime = now;
                    ToastUtils.show(this, R.string.tip_double_click_exit);
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != 1) {
            // getResources() is called for its side effect of resetting fontScale to 1.
            getResources();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // Every ModuleActivity therefore has a receiver, which onDestroy unregisters.
        registerSelf();
    }

    @Override
    protected void onDestroy() {
        if (receiver != null && broadcastManager != null) {
            // broadcastManager is nulled so a repeat call skips unregistering; the receiver itself
            // is kept.
            broadcastManager.unregisterReceiver(receiver);
            broadcastManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }


    /**
     * Non-static so it can call the enclosing activity's onAction.
     */
    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onAction(context, intent);
        }
    }
}
