package com.android.administrator.learningdrops.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON parameters of each request. Every builder starts from defaultParams() and adds
 * its values with put; a null value leaves its key out.
 */
public class RequestParams {

    /**
     * The parameters that every request starts from; a request with nothing else sends "{}".
     */
    public static JSONObject defaultParams() {
        return new JSONObject();
    }

    /** Login (14): by phone and password, or by a WeChat openId (type 0). */
    public static JSONObject loginParams(String phone, String password, String openId, Integer type) {
        JSONObject params = put(put(defaultParams(), "phone", phone), "password", password);
        return put(put(params, "openId", openId), "type", type);
    }

    /** Login (14) that binds the WeChat openId to the phone's account. */
    public static JSONObject buildBindingParams(String phone, String password, String openId, Integer type) {
        return loginParams(phone, password, openId, type);
    }

    /** SMS code (12) sent to phone. */
    public static JSONObject buildSendCodeParams(String phone, String type, Long userId) {
        return put(put(put(defaultParams(), "phone", phone), "type", type), "userId", userId);
    }

    public static JSONObject createCodeParams(String phone, String type, Long userId) {
        return buildSendCodeParams(phone, type, userId);
    }

    /** Verify the SMS code (17). */
    public static JSONObject buildVerifyCodeParams(String phone, String code, String type) {
        return put(put(put(defaultParams(), "phone", phone), "code", code), "type", type);
    }

    /** Register (15) with the SMS code; openId and type 0 for a WeChat user. */
    public static JSONObject createRegisterParams(String phone, String password, String code, String openId, Integer type) {
        return put(loginParams(phone, password, openId, type), "code", code);
    }

    /** Reset password (16) of a phone verified by 17. */
    public static JSONObject resetPasswordParams(String phone, String password) {
        return put(put(defaultParams(), "phone", phone), "password", password);
    }

    /** WeChat authorization code to openId (79). */
    public static JSONObject openIdParams(String code) {
        return put(defaultParams(), "code", code);
    }

    private static JSONObject put(JSONObject params, String key, Object value) {
        try {
            return params.put(key, value);
        } catch (JSONException e) {
            // only a NaN or infinite number gets here
            throw new IllegalArgumentException(key + ": " + value, e);
        }
    }
}
