package com.android.administrator.shawbevolley.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * Holds the one Volley request queue of the app.
 */
public class RequestQueueManager {

    private static RequestQueueManager instance;

    private final RequestQueue requestQueue;

    /**
     * Requests are posts and never cached, so the queue has no cache; HurlStack is the stack that
     * Volley picks on every supported API level.
     */
    private RequestQueueManager(Context context) {
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public <T> void add(Request<T> request) {
        requestQueue.add(request);
    }

    public void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }
}
