package com.android.administrator.shawbeframe.callback;

/**
 * 返回事件处理接口类
 */
public interface BackHandler {
	/**
	 * 当用户按返回键时
     *
	 * @return 有实际处理返回true，反之false
     */
	boolean onBackPressed();
}
