package com.android.administrator.shawbeframe.callback;

import android.os.Bundle;

/**
 * Fragment 回调接口
 */
public interface FragmentCallback {
    /**
     * 显示 Fragment
     *
     * @param fragmentName Fragment 名称
     * @param bundle       参数
     */
    void showFragment(String fragmentName, Bundle bundle,
                      boolean addToBackStack, boolean isAnimate, boolean isDrawer);

    /**
     * 当 Fragment 已显示
     */
    void onFragmentShown();

    /**
     * 当 Fragment 已隐藏
     */
    void onFragmentHidden();

}
