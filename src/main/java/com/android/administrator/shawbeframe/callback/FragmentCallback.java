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
     * Fragment 请求关闭
     */
    void onCloseRequested();

    /**
     * 隐藏软键盘
     */
    void hideSoftInput();

}
