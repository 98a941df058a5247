/*
 * Checks that ErrorMessageHelper.getErrorResId picks a string resource by the kind of Volley
 * error: a timeout, an SSL handshake failure inside a NoConnectionError, a malformed URL, and a
 * server error that falls back to the general network text.
 */
package com.android.administrator.shawbevolley.util;

import com.android.administrator.shawbeframe.R;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.MalformedURLException;

import javax.net.ssl.SSLHandshakeException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessageHelperTest {

    @Test
    public void mapsEachKindOfVolleyErrorToItsText() {
        assertEquals(R.string.timeout_error, ErrorMessageHelper.getErrorResId(new TimeoutError()));
        assertEquals(R.string.shaw_be_https_error,
                ErrorMessageHelper.getErrorResId(new NoConnectionError(new SSLHandshakeException("bad certificate"))));
        // The MalformedURLException is the cause of a RuntimeException, not of the VolleyError
        // itself, so the helper must look past the first cause to find it.
        assertEquals(R.string.url_error, ErrorMessageHelper.getErrorResId(
                new VolleyError(new RuntimeException("Bad URL", new MalformedURLException("no protocol")))));
        assertEquals(R.string.network_error, ErrorMessageHelper.getErrorResId(new ServerError()));
    }
}
