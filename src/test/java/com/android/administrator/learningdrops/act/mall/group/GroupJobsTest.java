/*
 * Exercises the course-group screens against a local Backend, with the seed user signed in and
 * user 2 heading a fresh open group before each test. Orders are seeded through TestOrders and the
 * group() helper: an order whose groupNum equals its own orderId heads a group, and later orders
 * that copy that groupNum join it. The tests open the group list or the detail screen and follow
 * joining through the join dialog, the order confirmation and payment by balance. They then assert
 * on both the screens and the stored order and balance.
 */
package com.android.administrator.learningdrops.act.mall.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.order.TestOrders;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderConfirmFragment;
import com.android.administrator.learningdrops.act.mall.group.dialog.JoinGroupDialog;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.Backend;

import static com.android.administrator.learningdrops.act.mall.MallScreens.click;
import static com.android.administrator.learningdrops.act.mall.MallScreens.fragment;
import static com.android.administrator.learningdrops.act.mall.MallScreens.next;
import static com.android.administrator.learningdrops.act.mall.MallScreens.open;
import static com.android.administrator.learningdrops.act.mall.MallScreens.row;
import static com.android.administrator.learningdrops.act.mall.MallScreens.text;
import static com.android.administrator.learningdrops.act.mall.MallScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course groups: the open groups (112), joining one (114, then 43, 44, 67) and the group's detail (113). */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    private Backend backend;
    private long userId;
    private JsonObject head;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        // The head order is created now, so it falls inside the open window that
        // listsOnlyGroupsStillOpen tests.
        head = group(2, System.currentTimeMillis());
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset();
        backend.stop();
    }

    @Test
    public void joinsAnOpenGroupAndPaysByBalance() throws Exception {
        final long groupNum = head.get("groupNum").getAsLong();
        backend.state().setBalance(userId, 2000);
        CourseGroupListActivity groups = open(CourseGroupListActivity.class, null, courseId());
        final RecyclerView list = (RecyclerView) groups.findViewById(R.id.recycle_view);
        // A lone head shows two members still missing, so a group of three orders is full.
        MainLooper.idleUntil(() -> texts(list, R.id.txv_nickname).size() == 1);
        assertEquals("还差2人成团", texts(list, R.id.txv_need_num).get(0));
        click(row(list, 0), R.id.txv_fight_group);
        MainLooper.idleUntil(() -> fragment(groups, JoinGroupDialog.class) != null
                && "团长：小明妈妈".equals(text(fragment(groups, JoinGroupDialog.class), R.id.txv_title)));
        assertTrue(text(fragment(groups, JoinGroupDialog.class), R.id.txv_hint).startsWith("还差2人成团，剩余"));
        click(fragment(groups, JoinGroupDialog.class), R.id.btn_join_group);

        // Peeking leaves the intent queued, so next() can still start the confirmation from it.
        Intent join = shadowOf(groups).peekNextStartedActivity();
        assertEquals(OrderConfirmFragment.class.getName(), join.getStringExtra(BundleKeys.getKeyName(1)));
        final WXPayEntryActivity confirm = next(groups);
        // The confirmation loads its price asynchronously; the wait ends once the total shows
        // 1670.
        MainLooper.idleUntil(() -> text(confirm, R.id.txv_order_total_amount).contains("1670"));
        // Row 2 of the payment options is the balance.
        click(row((RecyclerView) confirm.findViewById(R.id.recycle_view_option), 2));
        click(confirm, R.id.txv_immediate_payment);

        MainLooper.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        JsonObject joined = backend.state().find("orders", "userId", userId);
        assertEquals(groupNum, joined.get("groupNum").getAsLong());
        assertEquals(10, joined.get("status").getAsInt());
        // Paying 1670 from the 2000 set above leaves 330.
        assertEquals(330.0, backend.state().balance(userId), 0);
        final CourseGroupDetailActivity detail = next(confirm);
        // With the head and the joined order, one member is still missing.
        MainLooper.idleUntil(() -> "1".equals(text(detail, R.id.txv_group_over)));
        assertEquals("团长：小明妈妈", text(detail, R.id.txv_organizer));
        assertEquals("邀请好友拼单", text(detail, R.id.btn_invite_friend));
    }

    @Test
    public void listsOnlyGroupsStillOpen() throws Exception {
        // 25 × 3600000 ms is 25 hours, old enough that this group must not be listed.
        group(3, System.currentTimeMillis() - 25 * 3600000L);
        JsonObject full = group(4, System.currentTimeMillis());
        for (long member : new long[]{5, 6}) {
            // group() makes each member's order a head of its own group first. Overwriting
            // groupNum on the object already in the table then moves it into `full`, giving that
            // group three orders.
            JsonObject order = group(member, System.currentTimeMillis());
            order.add("groupNum", full.get("groupNum"));
        }
        CourseGroupListActivity groups = open(CourseGroupListActivity.class, null, courseId());
        final RecyclerView list = (RecyclerView) groups.findViewById(R.id.recycle_view);
        MainLooper.idleUntil(() -> !texts(list, R.id.txv_nickname).isEmpty());
        // Only user 2's group remains, because the old group and the full one are both left out.
        assertEquals(Collections.singletonList("小明妈妈"), texts(list, R.id.txv_nickname));
    }

    @Test
    public void aFullGroupShowsComplete() throws Exception {
        for (long member : new long[]{5, 6}) {
            group(member, System.currentTimeMillis()).add("groupNum", head.get("groupNum"));
        }
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", head.get("orderId").getAsLong());
        final CourseGroupDetailActivity detail = open(CourseGroupDetailActivity.class, null, bundle);
        // With two members added the head's group has three orders, so the invite button reads as
        // complete and the remaining count is 0.
        MainLooper.idleUntil(() -> "已完成".equals(text(detail, R.id.btn_invite_friend)));
        assertEquals("0", text(detail, R.id.txv_group_over));
        assertFalse(detail.findViewById(R.id.btn_invite_friend).isEnabled());
    }

    /** A paid order of course 1 at its group price by userId, heading a new group. */
    private JsonObject group(long userId, long createTime) {
        JsonObject order = TestOrders.add(backend, userId, 10, 1680);
        order.addProperty("commodityId", 1);
        order.addProperty("groupOrder", 1);
        // A groupNum equal to the order's own orderId is what marks it as a group head.
        order.add("groupNum", order.get("orderId"));
        order.addProperty("createTime", createTime);
        return order;
    }

    private static Bundle courseId() {
        Bundle bundle = new Bundle();
        bundle.putLong("courseId", 1);
        return bundle;
    }
}
