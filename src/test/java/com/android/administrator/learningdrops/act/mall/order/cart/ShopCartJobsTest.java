/*
 * Drives the shopping cart screen under Robolectric against a freshly started Backend that holds
 * the seed user's two cart lines; the delete and count checks show that row 0 is carProductId 2
 * and row 1 is carProductId 1. Each test opens the cart with open() and taps through the local
 * click helpers, which turn the main looper before and after each tap. It then checks the shown
 * total, the toasts, the stored cart lines and the intent that leads on to ConfirmOrderActivity.
 */
package com.android.administrator.learningdrops.act.mall.order.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.mall.order.ConfirmOrderActivity;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The cart (98 list, 94 count, 99 delete) and its way on to the order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartJobsTest {

    /**
     * Started and signed in before each test, and stopped after it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() {
        idle(); // lets butterknife take taps again before the next test
        backend.stop();
    }

    @Test
    public void choosesItemsChangesACountDeletesAndConfirms() throws Exception {
        final ShopCartActivity cart = open();
        final RecyclerView list = (RecyclerView) cart.findViewById(R.id.recycler_view);
        assertEquals("[少儿英语绘本, 儿童绘画套装]", titles(list).toString());

        // Row 1 alone costs ¥118.00, two units at 59; one more unit gives 3 × 59 = 177, both on
        // screen and in the stored line.
        click(row(list, 1), R.id.imv_checked);
        assertEquals("¥118.00", text(cart, R.id.txv_price));
        click(row(list, 1), R.id.imb_add);
        MainLooper.idleUntil(() -> "3".equals(text(row(list, 1), R.id.txv_product_num)));
        assertEquals("¥177.00", text(cart, R.id.txv_price));
        assertEquals(3, line(1).get("num").getAsInt());

        // Checking all adds row 0's 68 to 177 for 245. The second tap unchecks everything, so
        // after row 0 is deleted nothing is checked and the total reads ¥0.00.
        click(cart, R.id.txv_checked_all);
        assertEquals("¥245.00", text(cart, R.id.txv_price));
        click(cart, R.id.txv_checked_all);
        click(row(list, 0), R.id.imv_checked);
        click(cart, R.id.txv_right);
        MainLooper.idleUntil(() -> titles(list).size() == 1);
        assertNull(line(2));
        assertEquals("¥0.00", text(cart, R.id.txv_price));

        click(row(list, 0), R.id.imv_checked);
        click(cart, R.id.txv_order);
        Intent confirm = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        Bundle extras = confirm.getBundleExtra(BundleKeys.getKeyName(0));
        assertEquals(1, extras.getInt("orderSource"));
        assertEquals("[{\"productId\":2,\"specId\":3,\"num\":3}]", extras.getString("orderProduct"));
    }

    @Test
    public void keepsCountsWithinOneAndTheStock() throws Exception {
        // Row 0's stored count is set to 30 before the cart opens, so its add already passes the
        // stock and only toasts.
        line(2).addProperty("num", 30);
        final ShopCartActivity cart = open();
        final RecyclerView list = (RecyclerView) cart.findViewById(R.id.recycler_view);
        click(row(list, 0), R.id.imb_add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // Row 1 starts at 2; the first minus takes it to 1, and any later minus only toasts,
        // leaving the stored count at 1.
        click(row(list, 1), R.id.imb_less);
        click(row(list, 1), R.id.imb_less);
        MainLooper.idleUntil(() -> "1".equals(text(row(list, 1), R.id.txv_product_num)));
        click(row(list, 1), R.id.imb_less);
        assertEquals("商品数量不少于1件", ShadowToast.getTextOfLatestToast());
        assertEquals(1, line(1).get("num").getAsInt());

        // Delete and order with nothing checked only toast, and no activity starts.
        click(cart, R.id.txv_right);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        click(cart, R.id.txv_order);
        assertEquals("请选择商品下单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** The cart as the product page's cart button opens it, with its lines shown. */
    private ShopCartActivity open() throws Exception {
        // The cast picks the Bundle overload of putExtra, so key 0 is present but null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class)
                .putExtra(BundleKeys.getKeyName(0), (Bundle) null);
        final ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) cart.findViewById(R.id.recycler_view);
        // Both seed lines must be laid out before rows are looked up.
        MainLooper.idleUntil(() -> titles(list).size() == 2);
        return cart;
    }

    private JsonObject line(long carProductId) {
        // Returns null once the line has been deleted, which the delete check relies on.
        return backend.state().find("cart", "carProductId", carProductId);
    }

    private static View row(RecyclerView list, int position) {
        // Turning the looper first lets pending layout run, so the holder for the position exists.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Goes over the laid-out children in screen order, skipping any child without a title
        // view.
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.txv_product_title);
            if (title != null) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }

    /** A tap on the view with id; butterknife takes one tap per turn of the main looper. */
    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View parent, int id) {
        // Idling before lets the previous tap's block lift, and idling after runs what the tap
        // posted, so the next assertion sees its effect.
        idle();
        parent.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
