package com.android.administrator.learningdrops.api;

import android.content.Context;
import android.os.Looper;

import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbevolley.listener.ResponseListener;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.administrator.shawbevolley.util.ErrorMessageHelper;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private volatile String seen;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("learningdrops.host");
    }

    @Test
    public void postsTheParamsWithTheTokenAndHandsTheBodyToTheListenerOnTheMainThread() throws Exception {
        startServer();
        RequestManager.getInstance(context).setToken(context, "t1");
        Listener listener = new Listener();

        ApiRequest.sendNullable(context, this, 19, new JSONObject().put("userId", 7), listener);
        MainLooper.idleUntil(listener.done());

        assertEquals("POST /user/personalInfo.shtml application/json; charset=utf-8 t1 {\"userId\":7}", seen);
        assertEquals(19, listener.tag);
        assertEquals("{\"code\":0,\"msg\":\"ok\"}", listener.response);
        assertTrue(listener.onMainThread);
        assertNull(listener.error);
    }

    @Test
    public void addRequestHandsTheBodyToTheListenerAsJson() throws Exception {
        startServer();
        Listener listener = new Listener();

        RequestManager.getInstance(context).addRequest(this, 14, ApiUrl.getApiUrl(14), null, listener);
        MainLooper.idleUntil(listener.done());

        assertEquals("POST /sys/login.shtml application/json; charset=utf-8 null {}", seen);
        assertEquals(14, listener.tag);
        assertEquals("ok", listener.json.getString("msg"));
    }

    @Test
    public void aRefusedConnectionReachesTheListenerAsANetworkError() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        System.setProperty("learningdrops.host", "http://127.0.0.1:" + port);
        Listener listener = new Listener();

        ApiRequest.send(context, this, 33, new JSONObject(), listener);
        MainLooper.idleUntil(listener.done());

        assertEquals(33, listener.tag);
        assertNull(listener.response);
        assertEquals(context.getString(R.string.network_error),
                context.getString(ErrorMessageHelper.getErrorResId(listener.error)));
    }

    private void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                seen = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                        + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                        + exchange.getRequestHeaders().getFirst("token") + " " + read(exchange.getRequestBody());
                byte[] body = "{\"code\":0,\"msg\":\"ok\"}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        System.setProperty("learningdrops.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    static class Listener implements ResponseListener {
        Object tag;
        String response;
        JSONObject json;
        VolleyError error;
        boolean onMainThread;

        Callable<Boolean> done() {
            return new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return tag != null;
                }
            };
        }

        @Override
        public void onResponse(Object tag, String response) {
            this.response = response;
            received(tag);
        }

        @Override
        public void onErrorResponse(Object tag, VolleyError error) {
            this.error = error;
            received(tag);
        }

        @Override
        public void onLoginResponse(Object tag, JSONObject response) {
            this.json = response;
            received(tag);
        }

        private void received(Object tag) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            this.tag = tag;
        }
    }
}
