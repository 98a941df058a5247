/*
 * Hosts the course screens: AuditionApplyDetailActivity opens it with CourseDetailFragment's class
 * name and a courseId bundle, while here it only sets its layout and a translucent status bar.
 */
package com.android.administrator.learningdrops.act.agency.course;

import android.os.Bundle;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;

public class CourseActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course);
		StatusBarUtils.setTranslucent(this);
	}

}
