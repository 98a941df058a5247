package com.android.administrator.shawbevolley.request;

import android.content.Context;

import com.android.administrator.shawbeframe.utils.PrefUtils;
import com.android.administrator.shawbevolley.listener.ResponseListener;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sends the app's requests: an HTTP POST with the params as a JSON body and the saved token in the
 * "token" header. The result reaches the listener on the main thread with the caller's code; the
 * caller's tag cancels the request.
 */
public class RequestManager {

    private static final String KEY_TOKEN = "key_token";

    private final Context context;

    private RequestManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A light manager bound to the context's application; all managers share the one queue of
     * RequestQueueManager.
     */
    public static RequestManager getInstance(Context context) {
        return new RequestManager(context);
    }

    /**
     * Kept in the preference that UserPrefs.getToken reads; every later request carries it.
     */
    public void setToken(Context context, String token) {
        PrefUtils.saveString(context, KEY_TOKEN, token);
    }

    /**
     * The body reaches listener.onResponse as a String.
     */
    public void request(Object tag, Object code, String url, JSONObject params, ResponseListener listener) {
        request(tag, code, url, params, Request.Method.POST, listener);
    }

    /**
     * method is a Volley Request.Method; -1 (DEPRECATED_GET_OR_POST) posts, as there is always a body.
     */
    public void request(Object tag, Object code, String url, JSONObject params, int method, ResponseListener listener) {
        add(tag, new BodyRequest(method, url, jsonBody(params), JSON_TYPE, code, listener, false));
    }

    /**
     * The body reaches listener.onLoginResponse as a JSONObject; a body that is no JSON object is
     * a ParseError.
     */
    public void addRequest(Object tag, Object code, String url, JSONObject params, ResponseListener listener) {
        add(tag, new BodyRequest(Request.Method.POST, url, jsonBody(params), JSON_TYPE, code, listener, true));
    }

    /**
     * Posts the params and the file as multipart/form-data; the file part is named fileKey and
     * carries fileName, or the file's own name when that is empty.
     */
    public void uploadFile(Object tag, Object code, String url, String fileKey, File file, String fileName,
                           Map<String, String> params, ResponseListener listener) {
        String boundary = UUID.randomUUID().toString();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            String name = fileName == null || fileName.isEmpty() ? file.getName() : fileName;
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey + "\"; filename=\""
                    + name + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
        } catch (IOException e) {
            listener.onErrorResponse(code, new VolleyError(e));
            return;
        }
        add(tag, new BodyRequest(Request.Method.POST, url, body.toByteArray(),
                "multipart/form-data; boundary=" + boundary, code, listener, false));
    }

    /**
     * Cancels every request made with this tag; their listeners hear nothing more.
     */
    public void cancelAll(Object tag) {
        RequestQueueManager.getInstance(context).cancelAll(tag);
    }

    private void add(Object tag, BodyRequest request) {
        request.setTag(tag);
        request.token = PrefUtils.getString(context, KEY_TOKEN, "");
        RequestQueueManager.getInstance(context).add(request);
    }

    private static final String JSON_TYPE = "application/json; charset=utf-8";

    private static byte[] jsonBody(JSONObject params) {
        try {
            return (params == null ? "{}" : params.toString()).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class BodyRequest extends Request<Object> {
        private final byte[] body;
        private final String contentType;
        private final Object code;
        private final ResponseListener listener;
        private final boolean json;
        private String token;

        BodyRequest(int method, String url, byte[] body, String contentType, final Object code,
                    final ResponseListener listener, boolean json) {
            super(method, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onErrorResponse(code, error);
                }
            });
            this.body = body;
            this.contentType = contentType;
            this.code = code;
            this.listener = listener;
            this.json = json;
            setShouldCache(false);
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            if (token != null && !token.isEmpty()) {
                headers.put("token", token);
            }
            return headers;
        }

        @Override
        public byte[] getBody() {
            return body;
        }

        @Override
        public String getBodyContentType() {
            return contentType;
        }

        @Override
        public byte[] getPostBody() {
            return body;
        }

        @Override
        public String getPostBodyContentType() {
            return contentType;
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            try {
                String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                return Response.success(json ? new JSONObject(text) : text, null);
            } catch (UnsupportedEncodingException | JSONException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(Object response) {
            if (json) {
                listener.onLoginResponse(code, (JSONObject) response);
            } else {
                listener.onResponse(code, (String) response);
            }
        }
    }
}
