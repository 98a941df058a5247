/*
 * Drives the shop's order screens under Robolectric against a Backend started for each test. Each
 * test seeds orders for the signed-in seed user with order(), opens MallOrderActivity on a tab
 * with orders() and waits for that tab's list with list(). It then taps buttons and dialogs and
 * checks both the screen text and the order status the backend stored. The tabs are told apart by
 * the seeded statuses they list: tab 1 shows a status-10 order, tab 3 a status-12 one and tab 4 a
 * status-13 one. setUp has to run first because order() stamps userId, and tearDown clears state
 * that outlives a single test.
 */
package com.android.administrator.learningdrops.act.mall.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.mall.order.adapter.MallOrderListAdapter;
import com.android.administrator.learningdrops.act.mall.order.dialog.EditEvaluateDialog;
import com.android.administrator.learningdrops.act.mall.order.dialog.TakePhotoDialog;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.act.url.UrlActivity;
import com.android.administrator.shawbeframe.dialog.TextPromptDialog;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop orders (102) by status: cancel (103), receipt (104), detail (105), logistics (106), evaluation (107, 108, 18). */
@RunWith(RobolectricTestRunner.class)
public class MallOrderJobsTest {

    /**
     * Started afresh in setUp and stopped in tearDown; tests read its stored tables to check what
     * the screens sent.
     */
    private Backend backend;
    /**
     * Id of the signed-in seed user; order() writes it into each seeded order so the order screens
     * list them as that user's.
     */
    private long userId;

    @Before
    public void setUp() throws Exception {
        // Signing in needs the running backend, so the start comes first.
        backend = Backend.start();
        userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        // The picture path is a JVM-wide system property and Debounce is reset through a static
        // call, so both are cleared here or they would carry into the next test; the backend is
        // stopped last.
        Debounce.reset();
        System.clearProperty("takephoto.picture");
        backend.stop();
    }

    @Test
    public void listsByStatusAndCancelsAnOrderToPay() throws Exception {
        // Order 501 is at status 10 and 502 at status 12, and tab 0 lists both; the checks show
        // that row 0 is 502 (its status name and its count of two) and row 1 is 501.
        order(501, 10);
        order(502, 12);
        RecyclerView all = list(orders(0), 0, 2);
        assertEquals("待收货", texts(all, R.id.txv_status_name).get(0));
        assertEquals("共2件", texts(all, R.id.txv_product_count).get(0));
        assertEquals(501, ((MallOrderListAdapter) all.getAdapter()).getOrder(1).getOrderId().longValue());

        // Tab 1 lists only 501, the status-10 order; its left button asks through a
        // TextPromptDialog, and only the confirm makes the backend set the status to 0 and the row
        // leave the list.
        MallOrderActivity orders = orders(1);
        RecyclerView toPay = list(orders, 1, 1);
        click(row(toPay, 0), R.id.txv_btn_left);
        click(fragment(orders, TextPromptDialog.class), R.id.txv_confirm);
        MainLooper.idleUntil(() -> status(501) == 0);
        MainLooper.idleUntil(() -> ((MallOrderListAdapter) toPay.getAdapter()).getDataCount() == 0);
        // The order held two units of spec 3 of product 2, so this reads that product's first spec
        // stock after the cancel; the expected 102 depends on the backend's seeded stock.
        assertEquals(102, backend.state().find("products", "productId", 2).getAsJsonArray("specList")
                .get(0).getAsJsonObject().get("stockNum").getAsInt());
    }

    @Test
    public void confirmsTheReceiptOfAShippedOrder() throws Exception {
        // Tab 3 lists the status-12 order; its right button confirms receipt, which moves the
        // stored status to 13 and takes the row off the tab.
        order(502, 12);
        RecyclerView toReceive = list(orders(3), 3, 1);
        click(row(toReceive, 0), R.id.txv_btn_right);
        MainLooper.idleUntil(() -> status(502) == 13);
        MainLooper.idleUntil(() -> ((MallOrderListAdapter) toReceive.getAdapter()).getDataCount() == 0);
    }

    @Test
    public void showsTheDetailAndTheLogistics() throws Exception {
        // The transport is added to the object order() put in the table, before any screen opens,
        // so the logistics page can read it from the backend.
        JsonObject order = order(502, 12);
        order.add("transport", JsonParser.parseString("{\"transportName\":\"顺丰速运\",\"singleNumber\":\"SF123\",\"searchUrl\":"
                + "\"https://track.example.com/SF123\",\"transportMsgList\":[{\"time\":1751328000000,\"text\":\"已揽收\"}]}"));
        // Tab 0 row 0 opens MallOrderDetailActivity; the hint text is awaited because the detail
        // loads after the activity starts.
        MallOrderActivity orders = orders(0);
        click(row(list(orders, 0, 1), 0));
        final MallOrderDetailActivity detail = next(orders);
        MainLooper.idleUntil(() -> "等待买家收货".equals(text(detail, R.id.txv_detail_hint)));
        // 126 is realAmount from order(): two units at 59 plus 8 postage.
        assertEquals("¥126.00", text(detail, R.id.txv_price));
        assertEquals("快递 ¥8.00", text(detail, R.id.txv_delivery_method));
        assertEquals("广东省广州市天河区体育西路1号", text(detail, R.id.txv_address));
        assertEquals(Collections.singletonList("儿童绘画套装"), texts((RecyclerView) detail.findViewById(R.id.recycler_view), R.id.txv_product_title));

        // The detail's left button opens the logistics page, whose heading joins transportName and
        // singleNumber with a colon and whose x2 is the order's unit count.
        click(detail, R.id.txv_left_btn);
        final ViewLogisticsActivity logistics = next(detail);
        MainLooper.idleUntil(() -> "顺丰速运: SF123".equals(text(logistics, R.id.txv_logistics)));
        assertEquals(Collections.singletonList("已揽收"), texts((RecyclerView) logistics.findViewById(R.id.recycler_view), R.id.txv_info));
        assertEquals("x2", text(logistics, R.id.txv_num));
        // The tracking link starts UrlActivity with searchUrl in the bundle under key 0.
        click(logistics, R.id.txv_logistics_info);
        Intent track = shadowOf(logistics).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("https://track.example.com/SF123", track.getBundleExtra(BundleKeys.getKeyName(0)).getString("url"));

        // The same right button does two jobs: at status 12 it confirms receipt (status 13 and a
        // new hint), and once the order is at 13 a second tap starts MallOrderEvaluateActivity.
        click(detail, R.id.txv_right_btn);
        MainLooper.idleUntil(() -> status(502) == 13 && "交易成功".equals(text(detail, R.id.txv_detail_hint)));
        click(detail, R.id.txv_right_btn);
        assertEquals(MallOrderEvaluateActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "xhdpi") // the stars' row is wider than the five stars it centres
    public void evaluatesTheProductsWithAPicture() throws Exception {
        // Status 13 puts the order on tab 4, whose right button opens the evaluation page.
        order(503, 13);
        // A real 60 by 40 PNG is written to the app cache and named through the takephoto.picture
        // system property before the album button is tapped; the image row growing to two children
        // shows the picture arrived.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evaluate.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("takephoto.picture", picture.getPath());
        MallOrderActivity orders = orders(4);
        click(row(list(orders, 4, 1), 0), R.id.txv_btn_right);
        final MallOrderEvaluateActivity evaluate = next(orders);
        final RecyclerView products = (RecyclerView) evaluate.findViewById(R.id.recycler_view);
        MainLooper.idleUntil(() -> texts(products, R.id.txv_product_title).size() == 1);
        // Saving before any text is entered only raises the toast, and the order stays at 13.
        click(evaluate, R.id.btn_save);
        MainLooper.idleUntil(() -> "请填写评价内容".equals(ShadowToast.getTextOfLatestToast()));
        // With the stars centred in their row, the middle of the view is the third star, which is
        // where the saved score of 3 comes from.
        tap(row(products, 0).findViewById(R.id.start_grade_view)); // the middle of the five stars

        // The text goes in through EditEvaluateDialog and is only taken on its confirm.
        click(row(products, 0), R.id.txv_evaluate);
        View edit = fragment(evaluate, EditEvaluateDialog.class);
        ((EditText) edit.findViewById(R.id.edt_evaluate_content)).setText("颜色很正");
        click(edit, R.id.txv_confirm);
        // Child 0 of the image row opens TakePhotoDialog.
        click(((android.view.ViewGroup) row(products, 0).findViewById(R.id.lil_imgs)).getChildAt(0));
        click(fragment(evaluate, TakePhotoDialog.class), R.id.btn_album);
        MainLooper.idleUntil(() -> ((android.view.ViewGroup) row(products, 0).findViewById(R.id.lil_imgs)).getChildCount() == 2);
        click(evaluate, R.id.btn_save);

        // A full save moves the order to status 14 and stores the evaluation with its score and
        // the uploaded image's address under the backend host.
        MainLooper.idleUntil(() -> status(503) == 14);
        JsonObject saved = backend.state().find("productEvaluates", "evaluate", "颜色很正");
        assertEquals(3, saved.get("score").getAsInt());
        assertTrue(saved.getAsJsonArray("img").get(0).getAsString().startsWith(backend.host() + "/upload/mall/product/evaluate/"));
        // The success page only starts after the save is answered, so it is awaited; key 1 of its
        // intent names SuccessfulPaymentFragment.
        MainLooper.idleUntil(() -> shadowOf(evaluate).peekNextStartedActivity() != null);
        assertEquals(SuccessfulPaymentFragment.class.getName(),
                shadowOf(evaluate).getNextStartedActivity().getStringExtra(BundleKeys.getKeyName(1)));
    }

    /** A finger put down and lifted at the middle of view, where it is drawn. */
    private static void tap(View view) {
        // One timestamp serves as both down time and event time for the pair, so the up closes the
        // same gesture as the down.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Coordinates are the view's centre in its own space, with meta state 0; each event is
            // recycled after dispatch because obtain takes it from a shared pool.
            MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A shop order of the seed user: two drawing sets, 8 postage, to the seed address. */
    private JsonObject order(long orderId, int status) {
        // The fields are built from JSON, then orderId, userId and status are added; realAmount
        // 126 equals 2 × 59 plus 8 postage.
        JsonObject order = JsonParser.parseString("{\"orderNum\":\"M" + orderId + "\",\"postage\":8.0,\"realAmount\":126.0,"
                + "\"createTime\":1751328000000,\"payMethod\":3,\"products\":[{\"productId\":2,\"specId\":3,\"productTitle\":\"儿童绘画套装\","
                + "\"specName\":\"48色\",\"price\":59.0,\"num\":2,\"coverImg\":\"" + backend.host() + "/img/product2.png\"}],"
                + "\"address\":{\"receiver\":\"体验用户\",\"phone\":\"13800000000\",\"address\":\"广东省广州市天河区体育西路1号\"}}").getAsJsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", userId);
        order.addProperty("status", status);
        // The returned object is the one placed in the table, and tests change it afterwards
        // (adding transport) and expect the screens to see the change.
        backend.state().table("mallOrders").add(order);
        return order;
    }

    private int status(long orderId) {
        // Reads the stored status, which the tests poll to see that a tap reached the backend.
        return backend.state().find("mallOrders", "orderId", orderId).get("status").getAsInt();
    }

    /** The orders page on a tab, as the member page's order entries open it. */
    private static MallOrderActivity orders(int curItem) throws Exception {
        // curItem picks the ViewPager tab the activity opens on.
        Bundle bundle = new Bundle();
        bundle.putInt("curItem", curItem);
        return open(MallOrderActivity.class, null, bundle);
    }

    /** The list of the tab at position, once it shows count orders. */
    private static RecyclerView list(MallOrderActivity orders, int position, int count) throws Exception {
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so this finds the tab's fragment without reaching into the activity.
        String tag = "android:switcher:" + R.id.view_pager + ":" + position;
        // Both the fragment and its view are awaited, because pages are added lazily and the view
        // exists only after onCreateView.
        MainLooper.idleUntil(() -> orders.getSupportFragmentManager().findFragmentByTag(tag) != null
                && orders.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        RecyclerView list = (RecyclerView) orders.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view);
        // Waiting on the adapter's data count means the tab's request has been answered, not just
        // that the list is laid out.
        MainLooper.idleUntil(() -> ((MallOrderListAdapter) list.getAdapter()).getDataCount() == count);
        return list;
    }
}
