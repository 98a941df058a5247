/*
 * Lazily created shared logger that forwards debug messages to Log.d only while enabled. It starts
 * disabled, so every debug call is dropped until setEnabled(true).
 */
package com.android.administrator.shawbeframe.util;

import android.util.Log;

public class LogHelper {
    /**
     * 调试开关
     */
    private boolean enabled;

    private LogHelper() {
        enabled = false;
    }

    /**
     * The object is created on the first call, inside a lock with a second null check, so
     * concurrent first calls build only one instance.
     */
    public static LogHelper getInstance() {
        if (instance == null) {
            synchronized (LogHelper.class) {
                if (instance == null) {
                    instance = new LogHelper();
                }
            }
        }
        return instance;
    }


    public static LogHelper instance;

    /**
     * The message is passed to Log.d unchanged, with the caller's tag.
     */
    public void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * 设置打印信息启用状态
     *
     * @param enabled 打印信息允许
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
