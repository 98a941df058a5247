package com.android.administrator.shawbevolley.listener;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Receives the result of a request made through RequestManager, on the main thread. The first
 * argument is the request code that the caller gave.
 */
public interface ResponseListener {

    /**
     * The response body as it is, for RequestManager.request.
     */
    void onResponse(Object tag, String response);

    void onErrorResponse(Object tag, VolleyError error);

    /**
     * The response body as a JSONObject, for RequestManager.addRequest.
     */
    void onLoginResponse(Object tag, JSONObject response);
}
