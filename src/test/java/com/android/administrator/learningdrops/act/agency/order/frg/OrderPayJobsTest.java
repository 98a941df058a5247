/*
 * Tests ordering and paying against a Backend started for each test, with the seed user signed in.
 * Two tests go from a course or activity detail page through the order dialog to the pay page,
 * built as WXPayEntryActivity, and check the order saved in the backend. Others open the pay page
 * for an unpaid order from TestOrders and pay by balance, with too little balance, or by WeChat
 * and Alipay. start() opens an activity with the fragment name under key 1 and arguments under key
 * 0. next() builds whatever activity was started last. Each tap is followed by running the main
 * looper.
 */
package com.android.administrator.learningdrops.act.agency.order.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.course.CourseActivity;
import com.android.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.android.administrator.learningdrops.act.agency.order.TestOrders;
import com.android.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.android.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.android.administrator.learningdrops.act.dialog.ActivityOrderDialogFragment;
import com.android.administrator.learningdrops.act.dialog.CourseOrderDialogFragment;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderPayJobsTest {

    private Backend backend;
    /**
     * The seed user's id. ordered() looks up the order this user made, and the balance asserts
     * read this user's account.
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
    public void ordersACourseWithTheBestCouponTakenOff() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putLong("courseId", 3L);
        final CourseActivity course = start(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
        // The buy button exists only once the course detail has loaded, so it is looked up after
        // the wait.
        MainLooper.idleUntil(() -> course.findViewById(R.id.rel_buy_course) != null);
        course.findViewById(R.id.rel_buy_course).performClick();
        // The dialog is looked up by its tag each time, because it is added only after the tap.
        // The stock text containing "10" marks that its data has arrived.
        MainLooper.idleUntil(() -> dialog(course) != null && dialog(course).getView() != null
                && text(dialog(course).getView(), R.id.txv_stock).contains("10"));
        DialogFragment dialog = dialog(course);
        click(dialog.getView().findViewById(R.id.imv_add));
        // One tap on the plus button raises the quantity from 1 to 2, which later shows up as
        // commodityNum 2.
        assertEquals("2", text(dialog.getView(), R.id.txv_num));
        click(dialog.getView().findViewById(R.id.btn_confirm));

        final WXPayEntryActivity confirm = next(course);
        // The confirm page shows a total of 500 for the two units before any coupon is picked.
        MainLooper.idleUntil(() -> text(confirm, R.id.txv_order_total_amount).contains("500"));
        click(confirm.findViewById(R.id.txv_ccash_coupon));
        Intent choose = shadowOf(confirm).getNextStartedActivityForResult().intent;
        final LoginActivity coupons = Robolectric.buildActivity(LoginActivity.class, choose).setup().get();
        final RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recycler_view_coupon);
        // Type -1 is the list's hint row. Once row 0 has another type, the coupons are in, and two
        // are listed.
        MainLooper.idleUntil(() -> list.getAdapter().getItemViewType(0) != -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txv_immediate_use));
        // The coupon page was built separately, so its result is delivered to the confirm page by
        // hand through receiveResult.
        shadowOf(confirm).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // Using the second coupon changes the total from 500 to 510.
        assertTrue(text(confirm, R.id.txv_order_total_amount).contains("510"));
        click(confirm.findViewById(R.id.txv_immediate_payment));

        MainLooper.idleUntil(() -> ordered() != null);
        JsonObject order = ordered();
        // The saved order carries the values chosen on screen: a real price of 510, two units and
        // coupon 102.
        assertEquals(510.0, order.get("realPrice").getAsDouble(), 0);
        assertEquals(2, order.get("commodityNum").getAsInt());
        assertEquals(102, order.get("couponId").getAsLong());
        // the order is paid next (67) with the first option, WeChat, which this device lacks
        MainLooper.idleUntil(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Status 0 means the order was created but not paid.
        assertEquals(0, order.get("status").getAsInt());
    }

    private static DialogFragment dialog(Activity activity) {
        return (DialogFragment) ((CourseActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(CourseOrderDialogFragment.class.getName());
    }

    @Test
    public void ordersAnActivityFormatWithACouponOfAnyAgency() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putLong("activityId", 1L);
        // The activity detail is opened on activity 1 through the same fragment-hosting start as
        // the course page.
        final PlatformActivity platform = start(PlatformActivity.class, ActivityDetailFragment.class.getName(), bundle);
        MainLooper.idleUntil(() -> platform.findViewById(R.id.txv_sign_up_now) != null);
        click(platform.findViewById(R.id.txv_sign_up_now));
        // The wait includes a bound row at position 1 of the join-number list, because that row is
        // tapped next.
        MainLooper.idleUntil(() -> activityDialog(platform) != null && activityDialog(platform).getView() != null
                && ((RecyclerView) activityDialog(platform).getView().findViewById(R.id.recycler_view_join_number))
                .findViewHolderForAdapterPosition(1) != null);
        View dialog = activityDialog(platform).getView();
        click(((RecyclerView) dialog.findViewById(R.id.recycler_view_join_number)).findViewHolderForAdapterPosition(1).itemView);
        // Tapping the second format puts its name in the dialog's header text.
        assertEquals("两大一小", text(dialog, R.id.txv_agency_name));
        click(dialog.findViewById(R.id.btn_confirm));

        final WXPayEntryActivity confirm = next(platform);
        // The pay page shows 259 as the total for that format.
        MainLooper.idleUntil(() -> text(confirm, R.id.txv_order_total_amount).contains("259"));
        click(confirm.findViewById(R.id.txv_immediate_payment));

        MainLooper.idleUntil(() -> ordered() != null);
        JsonObject order = ordered();
        // orderType 1 marks an activity order, and formatId 2 is the format tapped in the dialog.
        assertEquals(1, order.get("orderType").getAsInt());
        assertEquals(2, order.get("formatId").getAsInt());
        assertEquals(259.0, order.get("realPrice").getAsDouble(), 0);
        // The same coupon, 102, is applied to the activity order as to the course order.
        assertEquals(102, order.get("couponId").getAsLong());
        // paid next (67) with WeChat, which this device lacks
        MainLooper.idleUntil(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paysAnOrderByBalance() throws Exception {
        JsonObject order = TestOrders.add(backend, userId, 0, 260);
        final WXPayEntryActivity pay = openPay(order);
        // Position 2 picks paying by balance.
        choose(pay, 2);
        click(pay.findViewById(R.id.txv_immediate_payment));

        MainLooper.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(SuccessfulPaymentFragment.class.getName(),
                shadowOf(pay).getNextStartedActivity().getStringExtra(BundleKeys.getKeyName(1)));
        assertEquals(10, order.get("status").getAsInt());
        // The balance drops by the price: 500 - 260 = 240. The same user's starting balance of 500
        // is asserted unchanged in the WeChat and Alipay test.
        assertEquals(240.0, backend.state().balance(userId), 0);
    }

    @Test
    public void aBalanceTooSmallIsRefusedByTheServer() throws Exception {
        JsonObject order = TestOrders.add(backend, userId, 0, 260);
        final WXPayEntryActivity pay = openPay(order);
        // The balance is lowered after the pay page has loaded, so the page offers payment and
        // only the server refuses it.
        backend.state().setBalance(userId, 100);
        choose(pay, 2);
        click(pay.findViewById(R.id.txv_immediate_payment));

        MainLooper.idleUntil(() -> "余额不足,请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("status").getAsInt());
        // Both the order status and the balance stay as they were, so the refusal changed nothing.
        assertEquals(100.0, backend.state().balance(userId), 0);
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        JsonObject order = TestOrders.add(backend, userId, 0, 260);
        final WXPayEntryActivity pay = openPay(order);
        // No option is chosen before this tap, so the first option, WeChat, is used and the
        // missing-app toast appears.
        click(pay.findViewById(R.id.txv_immediate_payment));
        MainLooper.idleUntil(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        choose(pay, 1);
        click(pay.findViewById(R.id.txv_immediate_payment));
        MainLooper.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("status").getAsInt());
        // Neither failed attempt touched the order or the balance of 500.
        assertEquals(500.0, backend.state().balance(userId), 0);
    }

    /** The pay page as the order list and the order detail open it. */
    private static WXPayEntryActivity openPay(JsonObject order) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", order.get("orderId").getAsLong());
        // groupOrder 0 matches the value TestOrders stores on the order.
        bundle.putInt("groupOrder", 0);
        final WXPayEntryActivity pay = start(WXPayEntryActivity.class, OrderPayFragment.class.getName(), bundle);
        // Waiting for 260 in the total makes sure the order has loaded before any option is
        // tapped.
        MainLooper.idleUntil(() -> text(pay, R.id.txv_order_total_amount).contains("260"));
        return pay;
    }

    /** Picks a payment option: 0 WeChat, 1 Alipay, 2 balance. */
    private static void choose(Activity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = (RecyclerView) activity.findViewById(R.id.recycle_view_option);
        // The positions follow the list's order: 0 WeChat, 1 Alipay, 2 balance.
        click(options.findViewHolderForAdapterPosition(position).itemView);
    }

    private static DialogFragment activityDialog(Activity activity) {
        return (DialogFragment) ((PlatformActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(ActivityOrderDialogFragment.class.getName());
    }

    /** The order the seed user made here, or null. */
    private JsonObject ordered() {
        // The lookup is by user id only, so it finds the order just made only when the user had no
        // order before, which holds in both tests that call it.
        return backend.state().find("orders", "userId", userId);
    }

    private static <T extends Activity> T start(Class<T> type, String fragment, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(BundleKeys.getKeyName(1), fragment)
                .putExtra(BundleKeys.getKeyName(0), bundle);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The cast is unchecked. If the started activity is not of the type the caller assigns it
        // to, the error shows up at that assignment.
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A tap; the looper then runs, as between two taps of a user (ButterKnife drops a tap in the same frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
