/*
 * Reads the signed-in user's id, name, type and token from stored preferences, and treats a
 * non-empty token as the logged-in test.
 */
package com.android.administrator.learningdrops.api;

import android.content.Context;

import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.utils.PrefUtils;
import com.android.administrator.shawbeframe.utils.Validator;

/**
 *
 * 获取用户相关的配置项
 */
public class UserPrefs {

    public static Long getUserId(Context context){
        // A stored or defaulted -1 becomes null, so callers get null both when no id was saved and
        // when -1 itself was stored.
        Long id = PrefUtils.getLong(context, BundleKeys.getKeyName(4), -1L);
        if(id == -1){
            id = null;
        }
        return id;
    }

    public static String getUserName(Context context){
        return PrefUtils.getString(context, BundleKeys.getKeyName(5), "");
    }

    public static Integer getUserType(Context context){
        return PrefUtils.getInt(context, BundleKeys.getKeyName(6), 0);
    }

    public static String getToken(Context context){
        // Unlike the other keys, this one is a literal string rather than one taken from
        // BundleKeys.
        return PrefUtils.getString(context, "key_token", "");
    }

    public static boolean isLoggedIn(Context context){
        return Validator.isNotEmpty(getToken(context));
    }

    public static boolean isLoggedOut(Context context){
        return Validator.isEmpty(getToken(context));
    }
}
