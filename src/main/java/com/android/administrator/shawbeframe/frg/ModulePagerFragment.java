/*
 * Reports page visibility changes to subclasses together with whether the view currently exists,
 * since setUserVisibleHint can be called before the view is created or after it is destroyed.
 */
package com.android.administrator.shawbeframe.frg;

import android.os.Bundle;
import android.view.View;

public class ModulePagerFragment extends ModuleFragment {

    private boolean viewCreated = false;

    public void onVisibilityChanged(boolean visible, boolean viewCreated) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is reported only here, not when the view is created.
        onVisibilityChanged(isVisibleToUser, viewCreated);
    }
}
