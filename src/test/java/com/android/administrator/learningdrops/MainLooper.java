package com.android.administrator.learningdrops;

import android.os.Looper;

import com.android.administrator.shawbevolley.request.RequestQueueManager;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the paused main looper until a condition holds, e.g. until Volley has delivered a response.
 */
public class MainLooper {

    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Runs the looper until every request sent to this test's backend has been answered and its
     * answer handled (a screen may ask for the same list twice, or for the next list before an
     * earlier one came). Earlier tests' requests may stay in the queue: their answers were dropped.
     */
    public static void idleUntilAnswered() throws Exception {
        Field queue = RequestQueueManager.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        final Set<?> requests = (Set<?>) current.get(queue.get(RequestQueueManager.getInstance(RuntimeEnvironment.getApplication())));
        final String host = System.getProperty("learningdrops.host") + "/";
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (requests) {
                for (Object request : requests) {
                    if (((Request<?>) request).getUrl().startsWith(host)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
