/*
 * Turns a numeric API type into a full URL through ApiUrl, logs the parameters, and passes tag,
 * type, URL, parameters and listener to the RequestManager instance for the context.
 */
package com.android.administrator.learningdrops.api;

import android.content.Context;

import com.android.administrator.shawbeframe.util.LogHelper;
import com.android.administrator.shawbevolley.listener.ResponseListener;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 *
 * api类
 *
 *
 */
public class ApiRequest {

    public static void send(Context context, Object tag, Object apiType, JSONObject params,
                            ResponseListener responseCallback){
        // params must not be null here, because toString is called on it for the log; sendNullable
        // is the variant that accepts null.
        LogHelper.getInstance().debug(ApiRequest.class.getName(), params.toString());
        // apiType must hold an Integer: the cast and the unboxing into getApiUrl fail on any other
        // value or on null.
        String url = ApiUrl.getApiUrl((Integer) apiType);
        RequestManager manager = RequestManager.getInstance(context);
        manager.request(tag, apiType, url, params, responseCallback);
    }

    public static void sendNullable(Context context, Object tag, Object apiType, JSONObject params,
                                    ResponseListener responseCallback){
        LogHelper.getInstance().debug(ApiRequest.class.getName(), params == null ? "" : params.toString());
        String url = ApiUrl.getApiUrl((Integer) apiType);
        RequestManager manager = RequestManager.getInstance(context);
        manager.request(tag, apiType, url, params, -1, responseCallback);
    }
}
