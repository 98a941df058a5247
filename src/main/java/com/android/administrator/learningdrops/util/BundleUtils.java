/*
 * Reads optional numbers from a Bundle. A null Bundle, or a value equal to the given default,
 * becomes null.
 */
package com.android.administrator.learningdrops.util;

import android.os.Bundle;

public class BundleUtils {

    /**
     * 获取Bundle中保存的整型数据的经过判断的结果
     * 由于在得到Bundle中获取Int用的是getInt，不能区分用户是否
     * 有设置默认值，即当getInt得不到正确参数的时候，只能得到默认值，
     * 而不能得到null，所以此处做一个封装，返回一经过处理的值，
     * 当结果与默认值相同时返回null，不相同时返回结果值
     *
     * @param extras       Bundle对象
     * @param key          取值的键
     * @param defaultValue 默认值
     * @return 结果Integer对象（或null）
     */
    public static Integer getInteger(final Bundle extras, String key, int defaultValue) {
        if (extras == null)
            return null;
        int result = extras.getInt(key, defaultValue);
        if (result != defaultValue)
            return result;
        else
            return null;
    }

    public static Long getLong(final Bundle extras, String key, long defaultValue) {
        if (extras == null) {
            return null;
        }
        // A stored value that equals defaultValue cannot be told apart from a missing key: with
        // default -1, a stored -1 also yields null.
        long result = extras.getLong(key, defaultValue);
        if (result != defaultValue) {
            return result;
        } else {
            return null;
        }
    }

}
