/*
 * Activity whose only action on creation is to set the activity_agency layout, leaving the rest to
 * BaseFragmentActivity and that layout.
 */
package com.android.administrator.learningdrops.act.agency;

import android.os.Bundle;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;

/**
 * 代理
 */

public class AgencyActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency);
    }
}
