/*
 * Host screen that CustomServiceActivity opens with a fragment class name for the city selector
 * and the success page; here it only sets activity_other and a translucent status bar, inheriting
 * everything else.
 */
package com.android.administrator.learningdrops.act.other;

import android.os.Bundle;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;

/**
 *
 * 用来显示其它碎片
 *
 */
public class OtherActivity extends BaseFragmentActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        StatusBarUtils.setTranslucent(this);

    }

}
