/*
 * Shows the activity_login layout after the base class's onCreate has run, then passes this
 * activity to StatusBarUtils.setTranslucent. No other state or views are set up here.
 */
package com.android.administrator.learningdrops.act.selector;

import android.os.Bundle;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;

public class SelectorActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtils.setTranslucent(this);
    }
}
