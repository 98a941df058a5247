/*
 * Login screen host: after the base activity setup it inflates activity_login and makes the status
 * bar translucent. It adds no other behaviour to BaseFragmentActivity.
 */
package com.android.administrator.learningdrops.act.login;

import android.os.Bundle;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;

public class LoginActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtils.setTranslucent(this);
    }
}
