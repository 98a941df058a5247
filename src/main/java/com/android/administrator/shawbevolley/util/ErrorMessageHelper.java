package com.android.administrator.shawbevolley.util;

import com.android.administrator.shawbeframe.R;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.net.MalformedURLException;

import javax.net.ssl.SSLException;

/**
 * Maps a Volley error to the string resource that tells the user what went wrong.
 */
public class ErrorMessageHelper {

    public static int getErrorResId(VolleyError error) {
        if (error instanceof TimeoutError) {
            return R.string.timeout_error;
        }
        // Volley wraps the cause: an IOException in a NoConnectionError, a bad URL in a
        // RuntimeException.
        for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
            if (cause instanceof SSLException) {
                return R.string.shaw_be_https_error;
            }
            if (cause instanceof MalformedURLException) {
                return R.string.url_error;
            }
        }
        return R.string.network_error;
    }
}
