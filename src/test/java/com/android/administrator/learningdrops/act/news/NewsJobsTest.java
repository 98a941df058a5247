/*
 * Robolectric tests for the message list: each one starts a local backend, signs in the seed user
 * and builds NewsActivity through its full lifecycle. The first test loads the three seeded
 * messages, opens one into a detail page, waits for the backend to mark a message read, then picks
 * two rows and deletes them. The second adds ten messages to the backend before the page starts
 * and pulls up to fetch the next page. The row helper scrolls and runs the main looper, because a
 * row has no view holder until the RecyclerView has laid it out.
 */
package com.android.administrator.learningdrops.act.news;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.Pull;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Reset before the backend starts as well, so a click left over from an earlier class
        // cannot be swallowed.
        Debounce.reset();
        backend = Backend.start();
        // Sign-in needs the backend running, so it comes after start.
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    @Test
    public void listsOpensMarksReadAndDeletesMessages() throws Exception {
        final NewsActivity news = start();
        final RecyclerView list = (RecyclerView) news.findViewById(R.id.recycler_view_news_list);
        // The list fills once the backend answers, so the test waits for the three rows before
        // reading their order.
        MainLooper.idleUntil(() -> titles(list).size() == 3);
        assertEquals("[优惠券到账, 订单提醒, 欢迎加入]", titles(list).toString());

        clickRow(list, 1);
        // Robolectric only records the started activity, so the detail page is built by hand from
        // the recorded intent.
        Intent detail = shadowOf(news).getNextStartedActivity();
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        assertEquals("您有一笔订单尚未支付。", ((TextView) page.findViewById(R.id.txv_msg)).getText().toString());
        // Waits until message 2 in the backend's state has status 1 before going on.
        MainLooper.idleUntil(() -> message(2).get("status").getAsInt() == 1);
        MainLooper.idleUntilAnswered(); // the list takes the answer before the next taps

        // Right header button, then rows 0 and 2, then delete: only the middle row, 订单提醒, should
        // be left.
        news.findViewById(R.id.txv_right).performClick();
        clickRow(list, 0);
        clickRow(list, 2);
        news.findViewById(R.id.btn_delete).performClick();
        MainLooper.idleUntil(() -> titles(list).size() == 1);
        assertEquals("[订单提醒]", titles(list).toString());
        // The check is made on the backend table, not only on the screen: user 1 keeps one
        // message.
        assertEquals(1, backend.state().table("messages").stream().filter(m -> m.get("userId").getAsLong() == 1).count());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() throws Exception {
        // Ten messages for user 1, ids 100 to 109, each one millisecond older than the one before,
        // so 通知9 is the oldest.
        for (int i = 0; i < 10; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("messageId", 100 + i);
            message.addProperty("userId", 1);
            message.addProperty("title", "通知" + i);
            message.addProperty("msg", "内容");
            message.addProperty("createTime", 1700000000000L - i);
            message.addProperty("status", 1);
            backend.state().table("messages").add(message);
        }
        NewsActivity news = start();
        final RecyclerView list = (RecyclerView) news.findViewById(R.id.recycler_view_news_list);
        // The first page stops at 10 rows, although 13 messages exist.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 10);

        Pull.up((ViewGroup) news.findViewById(R.id.refresh_layout));
        // The pull fetches the rest: 10 added + 3 seeded = 13 rows, with the oldest, 通知9, last at
        // position 12.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("通知9", ((TextView) row(list, 12).findViewById(R.id.txv_title)).getText().toString());
    }

    private NewsActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class);
        return Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
    }

    private JsonObject message(long id) {
        return backend.state().find("messages", "messageId", id);
    }

    private static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /**
     * Scrolls to the row and runs the main looper so it is laid out; without that,
     * findViewHolderForAdapterPosition returns null and the itemView access throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads only the children laid out now, skipping any child that has no title view, so rows
     * scrolled off screen are not counted.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.txv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
