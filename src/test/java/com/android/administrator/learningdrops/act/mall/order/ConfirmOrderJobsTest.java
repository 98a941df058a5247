/*
 * Covers the shop order confirmation and the payment page against a local Backend, with the seed
 * user signed in before each test. confirm() opens the confirmation with an orderSource and a JSON
 * list of product, spec and quantity entries, and waits for the product rows. The coupon and
 * address pickers are started from recorded for-result intents, and their results are handed back
 * with receiveResult. Placing an order starts the pay page with the new orderNum in the extras
 * bundle. order() and pay() chain these steps so the payment tests start from a real stored order,
 * and the asserts then read the stored orders, coupons, cart, stock, balance and bills.
 */
package com.android.administrator.learningdrops.act.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.mall.address.AddressManagerActivity;
import com.android.administrator.learningdrops.act.mall.order.frg.OrderAlipayFragment;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.android.administrator.learningdrops.act.mall.MallScreens.click;
import static com.android.administrator.learningdrops.act.mall.MallScreens.open;
import static com.android.administrator.learningdrops.act.mall.MallScreens.row;
import static com.android.administrator.learningdrops.act.mall.MallScreens.start;
import static com.android.administrator.learningdrops.act.mall.MallScreens.text;
import static com.android.administrator.learningdrops.act.mall.MallScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming a shop order (97, 96) from the cart or buy-now, and paying it (100, 101). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderJobsTest {

    /**
     * Two of product 2 spec 3 and one of product 3 spec 4, the entries of the seeded cart.
     */
    private static final String CART = "[{\"productId\":2,\"specId\":3,\"num\":2},{\"productId\":3,\"specId\":4,\"num\":1}]";

    private Backend backend;
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset();
        backend.stop();
    }

    @Test
    public void ordersTheCartsItemsWithACouponOfAnyAgency() throws Exception {
        ConfirmOrderActivity confirm = confirm(1, CART);
        // The cart's items come to 194.00 before any coupon.
        assertEquals("194.00", text(confirm, R.id.txv_price));
        click(confirm, R.id.lil_coupon);
        Intent choose = shadowOf(confirm).getNextStartedActivityForResult().intent;
        final Activity coupons = start(choose);
        final RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recycler_view_coupon);
        MainLooper.idleUntil(() -> texts(list, R.id.txv_immediate_use).size() == 1);
        click(row(list, 0), R.id.txv_immediate_use);
        shadowOf(confirm).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The only usable coupon takes 10.00 off, so 194.00 becomes 184.00.
        assertEquals("¥10.00", text(confirm, R.id.txv_coupon_price));
        assertEquals("184.00", text(confirm, R.id.txv_price));
        // Starting the coupon screen for a result also queued it as a started activity. Draining
        // it here lets the wait below see only the pay page.
        shadowOf(confirm).getNextStartedActivity();
        click(confirm, R.id.txv_order);

        MainLooper.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        JsonObject order = backend.state().find("mallOrders", "userId", userId);
        assertEquals(184.0, order.get("realAmount").getAsDouble(), 0);
        // Coupon 102 is marked used by the order.
        assertEquals(1, backend.state().find("userCoupons", "couponId", 102).get("status").getAsInt());
        // Ordering from the cart (orderSource 1) empties the cart.
        assertTrue(backend.state().table("cart").isEmpty());
        // The two units of spec 3 are taken out of its stock.
        assertEquals(98, spec(3).get("stockNum").getAsInt());
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderAlipayFragment.class.getName(), pay.getStringExtra(BundleKeys.getKeyName(1)));
        assertEquals(order.get("orderNum").getAsString(), pay.getBundleExtra(BundleKeys.getKeyName(0)).getString("orderNum"));
    }

    @Test
    public void buyNowTakesAnotherAddressAndKeepsTheCart() throws Exception {
        // A second address is copied from seeded address 1, so only the id and receiver name
        // differ.
        JsonObject other = backend.state().find("addresses", "addressId", 1).deepCopy();
        other.addProperty("addressId", 2);
        other.addProperty("consigneeName", "李四");
        backend.state().table("addresses").add(other);
        ConfirmOrderActivity confirm = confirm(0, "[{\"productId\":3,\"specId\":5,\"num\":2}]");
        assertEquals("体验用户", text(confirm, R.id.txv_receiver));
        click(confirm, R.id.rel_address);
        Intent choose = shadowOf(confirm).getNextStartedActivityForResult().intent;
        final AddressManagerActivity addresses = start(choose);
        final RecyclerView list = (RecyclerView) addresses.findViewById(R.id.recycler_view);
        MainLooper.idleUntil(() -> texts(list, R.id.txv_receiver).size() == 2);
        // Tapping a row in an address list opened for a result returns that address instead of
        // editing it.
        click(row(list, 1));
        shadowOf(confirm).receiveResult(choose, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李四", text(confirm, R.id.txv_receiver));
        click(confirm, R.id.txv_order);

        MainLooper.idleUntil(() -> backend.state().find("mallOrders", "userId", userId) != null);
        JsonObject order = backend.state().find("mallOrders", "userId", userId);
        assertEquals("李四", order.getAsJsonObject("address").get("receiver").getAsString());
        // Two of product 3 spec 5 come to 262 with no coupon.
        assertEquals(262.0, order.get("realAmount").getAsDouble(), 0);
        // Buy-now (orderSource 0) leaves both seeded cart rows in place.
        assertEquals(2, backend.state().table("cart").size());
    }

    @Test
    public void refusesAnOrderWithoutAddressOrBeyondTheStock() throws Exception {
        // With no address stored the confirmation has no receiver, so placing the order must be
        // refused.
        backend.state().table("addresses").clear();
        ConfirmOrderActivity confirm = confirm(0, "[{\"productId\":3,\"specId\":5,\"num\":2}]");
        // Spec 5's stock allows two, so raising the quantity to three is refused at once.
        click(row((RecyclerView) confirm.findViewById(R.id.recycler_view), 0), R.id.imb_add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.txv_order);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // Opening with three of spec 5 is refused while loading: the screen finishes with a toast,
        // and no order is ever stored.
        final ConfirmOrderActivity gone = open(ConfirmOrderActivity.class, null, extras(0, "[{\"productId\":3,\"specId\":5,\"num\":3}]"));
        MainLooper.idleUntil(gone::isFinishing);
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(backend.state().find("mallOrders", "userId", userId));
    }

    @Test
    public void paysByBalance() throws Exception {
        final WXPayEntryActivity pay = pay(order());
        // Position 2 picks the balance, as choose() lists.
        choose(pay, 2);
        click(pay, R.id.btn_alipay);

        MainLooper.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(SuccessfulPaymentFragment.class.getName(),
                shadowOf(pay).getNextStartedActivity().getStringExtra(BundleKeys.getKeyName(1)));
        // A balance payment moves the order from status 10 to 11.
        assertEquals(11, backend.state().find("mallOrders", "userId", userId).get("status").getAsInt());
        // Paying 126 leaves 374, which is the seed user's starting balance less the order.
        assertEquals(374.0, backend.state().balance(userId), 0);
        // The bill for the payment is the newest row in "bills", an outflow (flowType -1) of the
        // order's 126.
        JsonObject bill = backend.state().table("bills").get(backend.state().table("bills").size() - 1);
        assertEquals(-1, bill.get("flowType").getAsInt());
        assertEquals(126.0, bill.get("amount").getAsDouble(), 0);
    }

    @Test
    public void weChatAndAlipayLeaveItUnpaidAndTooSmallABalanceIsRefused() throws Exception {
        final WXPayEntryActivity pay = pay(order());
        // Position 0, WeChat, is selected when the page opens. Without WeChat installed it only
        // shows a toast.
        click(pay, R.id.btn_alipay);
        MainLooper.idleUntil(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        choose(pay, 1);
        click(pay, R.id.btn_alipay);
        // The Alipay attempt ends cancelled, so the order stays unpaid.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Payment cancelled"));
        // A balance of 100 is below the order's 126, so the balance payment is refused.
        backend.state().setBalance(userId, 100);
        choose(pay, 2);
        click(pay, R.id.btn_alipay);
        MainLooper.idleUntil(() -> "余额不足,请充值".equals(ShadowToast.getTextOfLatestToast()));
        // After all three attempts the order is still at status 10 and the balance is untouched.
        assertEquals(10, backend.state().find("mallOrders", "userId", userId).get("status").getAsInt());
        assertEquals(100.0, backend.state().balance(userId), 0);
    }

    /** The confirmation as the cart (orderSource 1) or the product page (0) opens it, loaded. */
    private ConfirmOrderActivity confirm(int orderSource, String products) throws Exception {
        final ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, null, extras(orderSource, products));
        // The product rows appear only after the confirmation's load answers, so the price can be
        // read once they show.
        MainLooper.idleUntil(() -> !texts((RecyclerView) confirm.findViewById(R.id.recycler_view), R.id.txv_product_title).isEmpty());
        return confirm;
    }

    private static Bundle extras(int orderSource, String products) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderSource", orderSource);
        bundle.putString("orderProduct", products);
        return bundle;
    }

    /** An order of the seed user made by the confirmation (96): two drawing sets, 8 postage. */
    private String order() throws Exception {
        // Two of spec 3 plus 8 postage come to 126.00, the amount the payment tests expect.
        ConfirmOrderActivity confirm = confirm(0, "[{\"productId\":2,\"specId\":3,\"num\":2}]");
        assertEquals("126.00", text(confirm, R.id.txv_price));
        click(confirm, R.id.txv_order);
        MainLooper.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // The orderNum is read from the extras bundle the confirmation passes to the pay page.
        return shadowOf(confirm).getNextStartedActivity().getBundleExtra(BundleKeys.getKeyName(0)).getString("orderNum");
    }

    /** The pay page as the confirmation opens it, loaded (100). */
    private static WXPayEntryActivity pay(String orderNum) throws Exception {
        Bundle bundle = new Bundle();
        // orderType 70 and the orderNum form the same extras that the confirmation sends to the
        // pay page.
        bundle.putInt("orderType", 70);
        bundle.putString("orderNum", orderNum);
        final WXPayEntryActivity pay = open(WXPayEntryActivity.class, OrderAlipayFragment.class, bundle);
        // The pay page fetches the order, and the wait ends once its number is shown.
        MainLooper.idleUntil(() -> orderNum.equals(text(pay, R.id.txv_order_number)));
        return pay;
    }

    /** Picks a payment method: 0 WeChat, 1 Alipay, 2 balance. */
    private static void choose(Activity pay, int position) {
        click(row((RecyclerView) pay.findViewById(R.id.recycler_view), position));
    }

    private JsonObject spec(long specId) {
        // Spec entries sit inside product 2's specList. Null is returned when no entry has specId.
        for (com.google.gson.JsonElement spec : backend.state().find("products", "productId", 2).getAsJsonArray("specList")) {
            if (spec.getAsJsonObject().get("specId").getAsLong() == specId) {
                return spec.getAsJsonObject();
            }
        }
        return null;
    }
}
