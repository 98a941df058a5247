/*
 * Tests the "my orders" screens against a Backend started for each test, with the seed user signed
 * in. Orders in given statuses are added through TestOrders, and the tests check which
 * OrderActivity tab lists each one. They check that cancelling from the waiting tab removes the
 * order there while the all tab keeps it marked as cancelled. They also cover the detail page's
 * state, labels and navigation route, and a refund being applied for and then withdrawn.
 * OrderActivity and the detail pages are opened with the bundle their callers pass under key 0.
 * Helpers find fragments, lists and row counts, and every tap runs the main looper afterwards.
 */
package com.android.administrator.learningdrops.act.agency.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.order.adapter.OrderListAdapter;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderAlreadyFragment;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderCompleteFragment;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderRefundListFragment;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderTotalFragment;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderWaitFragment;
import com.android.administrator.shawbeframe.dialog.TextPromptDialog;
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

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest {

    private Backend backend;
    /**
     * The signed-in user's id. TestOrders stores it on each order so the order lists return it.
     */
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    @Test
    public void eachTabListsTheUsersOrdersInItsStatus() throws Exception {
        // Six orders, one per status. The refund tab expects 2, matching statuses 20 and 23. The
        // waiting tab expects 1, from status 0. Status 1 is counted only in the all tab, and 10
        // and 11 fill one row each in the already and complete tabs.
        for (int status : new int[]{0, 10, 11, 20, 23, 1}) {
            TestOrders.add(backend, userId, status, 260);
        }
        final OrderActivity orders = openOrders(0);

        // Each loaded call waits until its tab has rows, so the order of these asserts doesn't
        // depend on which tab loads first.
        assertEquals(2, loaded(orders, OrderRefundListFragment.class));
        assertEquals(6, loaded(orders, OrderTotalFragment.class));
        assertEquals(1, loaded(orders, OrderWaitFragment.class));
        assertEquals(1, loaded(orders, OrderAlreadyFragment.class));
        assertEquals(1, loaded(orders, OrderCompleteFragment.class));
    }

    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        final JsonObject order = TestOrders.add(backend, userId, 0, 260);
        final OrderActivity orders = openOrders(1);
        // The wait for exactly 1 row is what makes reading row 0 just below meaningful.
        MainLooper.idleUntil(() -> count(orders, OrderWaitFragment.class) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The first button of a waiting order's row opens a TextPromptDialog. The order is
        // cancelled only after its confirm button is tapped.
        click(list(orders, OrderWaitFragment.class).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txv_btn_1));
        click(fragment(orders, TextPromptDialog.class).getView().findViewById(R.id.txv_confirm));

        // The waiting tab drops the row once the order is cancelled. The backend now stores status
        // 1 for it.
        MainLooper.idleUntil(() -> count(orders, OrderWaitFragment.class) == 0);
        assertEquals(1, order.get("status").getAsInt());
    }

    @Test
    public void anOrderCancelledInTheAllTabStaysThereAsCancelled() throws Exception {
        final JsonObject order = TestOrders.add(backend, userId, 0, 260);
        final OrderActivity orders = openOrders(0);
        MainLooper.idleUntil(() -> count(orders, OrderTotalFragment.class) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView list = list(orders, OrderTotalFragment.class);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txv_btn_1));
        click(fragment(orders, TextPromptDialog.class).getView().findViewById(R.id.txv_confirm));

        MainLooper.idleUntil(() -> order.get("status").getAsInt() == 1);
        // In the all tab the same row stays and its state label changes. The list captured before
        // the taps is still the one that is read.
        MainLooper.idleUntil(() -> "已取消".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txv_state)).getText().toString()));
        assertEquals(1, count(orders, OrderTotalFragment.class));
    }

    @Test
    public void showsAnOrderWithTheRouteToTheAgency() throws Exception {
        JsonObject order = TestOrders.add(backend, userId, 10, 260);
        final OrderDetailActivity detail = openDetail(OrderDetailActivity.class, order);
        // Status 10 is shown as paid, and the right-hand button then offers a refund.
        MainLooper.idleUntil(() -> "已付款".equals(text(detail, R.id.txv_state)));
        assertEquals("钢琴一对一", text(detail, R.id.txv_curriculum_name));
        assertEquals("申请退款", text(detail, R.id.btn_right));

        click(detail.findViewById(R.id.lil_navi));
        // The route ends at the latitude that TestOrders stores on every order, 23.1292. The zero
        // delta requires that exact value.
        assertEquals(23.1292, AmapNaviPage.getInstance().getLastRoute().getEnd().getCoordinate().latitude, 0);
    }

    @Test
    public void appliesForARefundWithAReason() throws Exception {
        JsonObject order = TestOrders.add(backend, userId, 10, 260);
        final OrderApplyRefundActivity refund = openDetail(OrderApplyRefundActivity.class, order);
        // The button is disabled until the order has loaded, so the test waits for it before
        // tapping.
        MainLooper.idleUntil(() -> refund.findViewById(R.id.btn_confirm_refund).isEnabled());

        // With the reason field empty, the app stops at a toast and the order stays at status 10.
        confirmRefund(refund);
        MainLooper.idleUntil(() -> "请填写退款原因".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, order.get("status").getAsInt());

        ((EditText) refund.findViewById(R.id.edt_refund_reason)).setText("时间冲突");
        confirmRefund(refund);
        // The button turns disabled once the refund request succeeds. By then the order is at
        // status 20 with the reason stored.
        MainLooper.idleUntil(() -> !refund.findViewById(R.id.btn_confirm_refund).isEnabled());
        assertEquals(20, order.get("status").getAsInt());
        assertEquals("时间冲突", order.get("refundReason").getAsString());
    }

    @Test
    public void theDetailPageCancelsARefundApplication() throws Exception {
        JsonObject order = TestOrders.add(backend, userId, 20, 260);
        final OrderDetailActivity detail = openDetail(OrderDetailActivity.class, order);
        // An order in status 20 shows a button for withdrawing the refund application. The test
        // waits for that label before tapping.
        MainLooper.idleUntil(() -> "取消退款申请".equals(text(detail, R.id.btn_right)));
        click(detail.findViewById(R.id.btn_right));
        click(fragment(detail, TextPromptDialog.class).getView().findViewById(R.id.txv_confirm));

        MainLooper.idleUntil(() -> !detail.findViewById(R.id.btn_right).isEnabled());
        // Withdrawing the application puts the order back to status 10, which is paid.
        assertEquals(10, order.get("status").getAsInt());
    }

    /** The orders page as the "my" page opens it, on the tab of "state". */
    private static OrderActivity openOrders(int state) {
        // "state" chooses the starting tab. The tests use 0 to open on the all tab and 1 to open
        // on the waiting tab.
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra(BundleKeys.getKeyName(0), bundle);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    /** A page of one order as the order list opens it. */
    private static <T extends Activity> T openDetail(Class<T> type, JsonObject order) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", order.get("orderId").getAsLong());
        // orderType 0 matches the course orders that TestOrders creates.
        bundle.putInt("orderType", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(BundleKeys.getKeyName(0), bundle);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps "apply for a refund" and the "确定" of the prompt it shows. */
    private static void confirmRefund(OrderApplyRefundActivity refund) {
        click(refund.findViewById(R.id.btn_confirm_refund));
        // The snackbar action is looked up on the activity after the first tap has run, because
        // the snackbar only exists after that tap.
        click(refund.findViewById(android.support.design.R.id.snackbar_action));
    }

    /**
     * Unlike the evaluate test's helper, this one returns the fragment already cast, so a dialog
     * can be asked for by type.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        Fragment fragment = fragment(activity, page);
        return fragment == null || fragment.getView() == null ? null
                : (RecyclerView) fragment.getView().findViewById(R.id.recycler_view_order);
    }

    /** The number of orders a tab lists, -1 before it has loaded. */
    private static int count(FragmentActivity activity, Class<? extends Fragment> page) {
        RecyclerView list = list(activity, page);
        // getOrderCount reads the adapter's orders only, so a hint row does not count. The value
        // is -1 until the tab's list exists.
        return list == null || list.getAdapter() == null ? -1 : ((OrderListAdapter) list.getAdapter()).getOrderCount();
    }

    /** The number of orders a tab lists once its list has come (each tab loads its own). */
    private static int loaded(FragmentActivity activity, Class<? extends Fragment> page) throws Exception {
        // The wait only ends on a count above zero, so this helper suits only tabs expected to
        // list at least one order.
        MainLooper.idleUntil(() -> count(activity, page) > 0);
        return count(activity, page);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
