/*
 * Shows the platform layout in a fragment activity and makes the status bar translucent once the
 * content view is set.
 */
package com.android.administrator.learningdrops.act.agency.travel;

import android.os.Bundle;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;

public class PlatformActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform);
        StatusBarUtils.setTranslucent(this);
    }
}
