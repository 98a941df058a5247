/*
 * Holds one process-wide DatabaseHelper for the learning.db database at version 1, plus a counter
 * of operations in progress. Callers bracket each use with acquire and release, and close the
 * database only when isIdle reports that no operation is still open.
 */
package com.android.administrator.learningdrops.database;

import android.content.Context;

public class DatabaseManager {
    private static volatile DatabaseHelper helper = null;
    // 当前正在使用数据库的操作数
    private static int openCount = 0;

    public static DatabaseHelper getHelper(Context context) {
        if (helper == null) {
            synchronized (DatabaseHelper.class) {
                if (helper == null) {
                    helper = new DatabaseHelper(context.getApplicationContext(), "learning.db", null, 1);
                }
            }
        }

        return helper;
    }


    public static synchronized void acquire() {
        openCount++;
    }

    public static synchronized void release() {
        openCount--;
    }

    public static synchronized boolean isIdle() {
        return openCount <= 0;
    }
}
