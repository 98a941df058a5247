/*
 * Static helpers for the login flow. handleLoginResult stores a logged-in user and opens the index
 * page. handleSendCodeResult reports an SMS code request and finishes the countdown when the
 * request fails. CodeCountDownTimer shows the remaining wait on a code TextView and makes it
 * usable again at the end.
 */
package com.android.administrator.learningdrops.act.login;

import android.os.Bundle;
import android.widget.TextView;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.index.IndexActivity;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.LoginUser;
import com.android.administrator.learningdrops.model.response.SmsCodeRequest;
import com.android.administrator.shawbeframe.controls.CountDownTimer;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.util.JsonHelper;

import com.android.administrator.shawbeframe.utils.PrefUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.tracking.client.Tracker;

public class LoginHelper {

    public static void handleLoginResult(BaseFragment fragment, LoginUser user) {
        // A null user, or a user without an id, counts as a failed login: nothing is saved and
        // only a toast is shown.
        if (user != null && user.getUserId() != null) {
            PrefUtils.saveLong(fragment.getContext(), BundleKeys.getKeyName(4), (long) user.getUserId().intValue());
            PrefUtils.saveInt(fragment.getContext(), BundleKeys.getKeyName(6), user.getRoleType());
            PrefUtils.saveString(fragment.getContext(), BundleKeys.getKeyName(5), user.getPhone());

            // Id, role, phone and token are all stored before startPageAndFinish, so they are in
            // place when the index page starts.
            RequestManager.getInstance(fragment.getContext()).setToken(fragment.getContext(), user.getToken());

            Bundle bundle = new Bundle();
            bundle.putInt("frgCode", 0);
            //设置别名
            Tracker.setAlias(String.valueOf(user.getUserId()));
            //跳转首页
            fragment.startPageAndFinish(IndexActivity.class, bundle, true);
        } else {
            ToastUtils.show(fragment.getContext(), "空用户信息,登录错误");
        }
    }


    public static void handleSendCodeResult(ModuleFragment fragment, CountDownTimer timer, String response) {
        SmsCodeRequest codeResult = JsonHelper.getInstance().fromJson(response, SmsCodeRequest.class);
        // When parsing gives null, nothing is shown and the timer keeps running.
        if (codeResult != null) {
            //申请发送验证码失败
            if (codeResult.getCode() != 0) {
                timer.finish();
            }
            ToastUtils.show(fragment.getContext(), codeResult.getMessage());
        }
    }

    public static class CodeCountDownTimer extends CountDownTimer {

        private TextView codeTextView;

        public CodeCountDownTimer(TextView codeTextView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.codeTextView = codeTextView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds rounded down: 59,500 ms left displays 59.
            codeTextView.setText((millisUntilFinished / 1000) + "秒后可再次获取");
        }

        @Override
        public void onFinish() {
            // Ends the wait by making the view clickable again and putting back its get_code text.
            codeTextView.setEnabled(true);
            codeTextView.setText(R.string.get_code);
        }
    }
}
