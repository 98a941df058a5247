/*
 * A settings screen that shows the app version and the current cache size, clears the cache in the
 * background, opens the profile screen and signs the user out. Cache clearing runs in
 * ClearCacheTask, an AsyncTask. It shows progress first, deletes the internal cache off the main
 * thread, then shows a dialog, reads the size again and hides the progress. onDestroy cancels the
 * task while it is still running. Signing out closes the other activities, removes one stored
 * preference and the request token, and opens the login screen.
 */
package com.android.administrator.learningdrops.act.setup;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.manager.CacheSizeUtils;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.utils.PrefUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.PackageUtils;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.tracking.client.Tracker;

import java.lang.ref.WeakReference;

public class SetUpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_personal_data)
    TextView txvPersonalData;
    @BindView(R.id.rel_clear_cache)
    RelativeLayout relClearCache;
    @BindView(R.id.txv_current_version_name)
    TextView txvCurrentVersionName;
    @BindView(R.id.btn_sign_out)
    Button btnSignOut;
    @BindView(R.id.txv_current_version)
    TextView txvCurrentVersion;
    @BindView(R.id.txv_clear_cache)
    TextView txvClearCache;
    @BindView(R.id.txv_clear_cache_num)
    TextView txvClearCacheNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_set_up);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.set_up_center);
        txvCurrentVersionName.setText(PackageUtils.getVersionName(this));

        // Reading the size may throw. The label then keeps its layout text and the error is only
        // printed.
        try {
            txvClearCacheNum.setText(CacheSizeUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_sign_out, R.id.rel_clear_cache, R.id.txv_personal_data})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_personal_data:
                navigateTo(PersonDataActivity.class, null);
                break;
            case R.id.rel_clear_cache:
                // 显示清除缓存进度对话框
                clearCacheTask = new ClearCacheTask(this);
                clearCacheTask.execute();
                break;
            case R.id.btn_sign_out:
                // Sign-out runs in this order: the other activities close, then the stored
                // preference and the request token are cleared and the tracker is told. Last, the
                // login screen opens with "isOut" set to true and true passed as the finish flag.
                AppManager.getInstance().finishAllExcept(this);
                PrefUtils.remove(this, BundleKeys.getKeyName(4));
                RequestManager.getInstance(this).setToken(this, "");

                Tracker.onSignOut();

                Bundle bundle = new Bundle();
                bundle.putBoolean("isOut", true);
                navigateWithActionOptionalFinish(LoginActivity.class, LoginFragment.class.getName(), bundle, true);

                break;
        }
    }

    // 异步处理类
    private ClearCacheTask clearCacheTask;

    @Override
    protected void onDestroy() {
        if (clearCacheTask != null) {
            clearCacheTask.cancelTask();
            clearCacheTask = null;
        }
        super.onDestroy();
    }

    /**
     * An inner class, so onPostExecute can reach the activity's views and progress methods. The
     * context is held only through a weak reference.
     */
    private class ClearCacheTask extends AsyncTask<Integer, Void, Boolean> {
        private WeakReference<Context> contextRef;

        public ClearCacheTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // A cancel does not stop the clearing partway. The result is only thrown away
            // afterwards by returning null.
            boolean result = CacheSizeUtils.clearInternalCache(contextRef.get());
            if (isCancelled()) {
                return null;
            }
            return result;
        }

        /**
         * Only a task in the RUNNING state is cancelled, and cancel(true) also interrupts its
         * thread.
         */
        public void cancelTask() {
            if (getStatus() == Status.RUNNING) {
                this.cancel(true);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // A null result means the task was cancelled, and the screen is left as it is.
            if (result == null) {
                return;
            }

            Context context = contextRef.get();
            // The dialog appears, with an empty message, whether clearing returned true or false.
            // The size label is then read again.
            DialogUtils.make(txvClearCacheNum, "").applyStyle().show();
            try {
                txvClearCacheNum.setText(CacheSizeUtils.getTotalCacheSize(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissProgress();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showEmptyProgress();
        }
    }

}
