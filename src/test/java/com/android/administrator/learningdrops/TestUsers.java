package com.android.administrator.learningdrops;

import android.content.Context;

import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.utils.PrefUtils;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * Keeps a user of the backend stand-in signed in the way LoginHelper does after a login (14), for
 * the tests of the jobs that start behind the login.
 */
public class TestUsers {

    public static final String SEED_PHONE = "13800000000";

    public static long signIn(Backend backend, String phone) {
        JsonObject user = backend.state().userByPhone(phone);
        long userId = user.get("userId").getAsLong();
        Context context = RuntimeEnvironment.getApplication();
        PrefUtils.saveLong(context, BundleKeys.getKeyName(4), userId);
        PrefUtils.saveInt(context, BundleKeys.getKeyName(6), user.get("roleType").getAsInt());
        PrefUtils.saveString(context, BundleKeys.getKeyName(5), phone);
        RequestManager.getInstance(context).setToken(context, backend.state().newToken(userId));
        return userId;
    }
}
