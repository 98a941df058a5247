/*
 * Search screen: on creation it runs the base activity's setup first, then inflates the
 * activity_search layout as its content.
 */
package com.android.administrator.learningdrops.act.agency.search;

import android.os.Bundle;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }
}
