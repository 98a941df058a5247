/*
 * Drives the product detail page under Robolectric against a Backend started for each test, with
 * the seed user signed in only by the tests that need one. open() builds ProductDetailActivity for
 * a product id and gift-package flag, then waits until the detail and the page's other answers are
 * in. The tests then tap buttons and dialogs, which the page's fragment manager holds under their
 * class names. They check screen text, the cart badge read by reflection, toasts, stored collects,
 * cart lines and users, and the intents the page starts. The local click only idles before a tap,
 * so its effects are either awaited with MainLooper or seen at the next helper's idle.
 */
package com.android.administrator.learningdrops.act.mall.product.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.act.mall.order.ConfirmOrderActivity;
import com.android.administrator.learningdrops.act.mall.order.MallOrderActivity;
import com.android.administrator.learningdrops.act.mall.product.detail.dialog.ProductFormatDialog;
import com.android.administrator.learningdrops.act.mall.product.detail.dialog.RecommendPromptDialog;
import com.android.administrator.learningdrops.act.mall.product.detail.dialog.ShowBigImgDialog;
import com.android.administrator.learningdrops.act.mall.product.detail.frg.ProductDetailFragment;
import com.android.administrator.learningdrops.act.mall.product.detail.frg.ProductEvaluateFragment;
import com.android.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.android.administrator.shawbeframe.dialog.TextPromptDialog;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page (93, 95), its spec dialog, collect (4/5), add to cart (94), buy now and the gift package. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /**
     * setUp signs nobody in, so asksAGuestToLogIn runs as a guest.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        idle(); // lets butterknife take taps again before the next test
        backend.stop();
    }

    @Test
    public void showsProductEvaluationsImageAndCollects() throws Exception {
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        // Product 2 opens on its first spec; the badge's 3 is the seed user's cart count before
        // anything is added.
        final ProductDetailActivity page = open(2L, false);
        assertEquals("儿童绘画套装", text(page, R.id.txv_product_title));
        assertEquals("¥59.00", text(page, R.id.txv_sell_price));
        assertEquals("原价¥79.00", text(page, R.id.txv_original_price));
        assertEquals("¥8.00", text(page, R.id.txv_postage));
        assertEquals("48色", text(page, R.id.txv_format));
        assertEquals(3, badge(page));

        // The evaluation and picture lists live in separate fragments found by type; the two
        // evaluations are awaited because they load after the page.
        RecyclerView evaluations = list(page, ProductEvaluateFragment.class);
        MainLooper.idleUntil(() -> rowTexts(evaluations, R.id.txv_user_name).size() == 2);
        assertEquals("[乐乐爸爸, 小明妈妈]", rowTexts(evaluations, R.id.txv_user_name).toString());

        RecyclerView images = list(page, ProductDetailFragment.class);
        // Tapping the first picture shows ShowBigImgDialog, whose photo is awaited because the
        // image loads after the dialog appears.
        MainLooper.idleUntil(() -> images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_product_img) != null);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        ImageView photo = (ImageView) dialog(page, ShowBigImgDialog.class).getView().findViewById(R.id.photo_view);
        MainLooper.idleUntil(() -> photo.getDrawable() != null);

        // Each tap toggles both the selected state and the stored type-4 collect for product 2, so
        // the count goes to 1 and then back to 0.
        View collect = page.findViewById(R.id.txv_shopping_collect);
        click(page, R.id.txv_shopping_collect);
        MainLooper.idleUntil(() -> collect.isSelected() && collects(2) == 1);
        click(page, R.id.txv_shopping_collect);
        MainLooper.idleUntil(() -> !collect.isSelected() && collects(2) == 0);
    }

    @Test
    public void choosesSpecWithinStockAddsToCartAndBuys() throws Exception {
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        final ProductDetailActivity page = open(3L, false);
        // For product 3 the format dialog starts at one unit; row 1 of its spec list has a stock
        // of 2, so the second plus only toasts and the count stays 2.
        click(page, R.id.txv_add_cart);
        View format = dialog(page, ProductFormatDialog.class).getView();
        assertEquals("1", text(format, R.id.txv_product_num));
        clickRow((RecyclerView) format.findViewById(R.id.recycler_view), 1);
        assertEquals("库存2件", text(format, R.id.txv_in_stock));
        click(format, R.id.imb_add);
        click(format, R.id.imb_add);
        assertEquals("库存数量不足", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(format, R.id.txv_product_num));
        // Adding to cart stores a new line for spec 5 with two units, and the badge goes from 3 to
        // 5, so it counts units rather than lines; the page's format text then shows the spec and
        // the count.
        click(format, R.id.txv_add_cart);
        MainLooper.idleUntil(() -> badge(page) == 5);
        JsonObject line = backend.state().find("cart", "specId", 5);
        assertEquals(3, line.get("productId").getAsInt());
        assertEquals(2, line.get("num").getAsInt());
        assertEquals("二级20册 ×2", text(page, R.id.txv_format));

        // A second add would go past the two in stock that are now in the cart, so it only toasts
        // and the stored line still holds 2.
        click(page, R.id.txv_add_cart);
        MainLooper.idleUntil(() -> "商品库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, line.get("num").getAsInt());

        // Buy now skips the cart: orderSource is 0, unlike the cart's 1, and the intent carries
        // the chosen spec and count.
        click(page, R.id.txv_buy);
        Intent confirm = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        Bundle extras = confirm.getBundleExtra(BundleKeys.getKeyName(0));
        assertEquals(0, extras.getInt("orderSource"));
        assertEquals("[{\"productId\":3,\"specId\":5,\"num\":2}]", extras.getString("orderProduct"));
        assertFalse(extras.getBoolean("isGiftPackage"));
    }

    @Test
    public void asksAGuestToLogIn() throws Exception {
        // With nobody signed in, collecting opens LoginActivity on LoginFragment, the cart button
        // shows NeedLoginDialog, and adding from the format dialog opens the login again; nothing
        // is written to collects.
        final ProductDetailActivity page = open(3L, false);
        click(page, R.id.txv_shopping_collect);
        assertLoginOpened(page);

        click(page, R.id.txv_shopping_cart);
        assertNotNull(dialog(page, NeedLoginDialog.class));

        click(page, R.id.txv_add_cart);
        click(dialog(page, ProductFormatDialog.class).getView(), R.id.txv_add_cart);
        assertLoginOpened(page);
        assertTrue(backend.state().table("collects").isEmpty());
    }

    @Test
    public void giftPackageAsksForARecommenderBeforeBuyingOne() throws Exception {
        long userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        // Product 1, opened as a gift package, hides add to cart and allows one unit only.
        final ProductDetailActivity page = open(1L, true);
        assertEquals(View.GONE, page.findViewById(R.id.txv_add_cart).getVisibility());
        click(page, R.id.txv_buy);
        View format = dialog(page, ProductFormatDialog.class).getView();
        click(format, R.id.imb_add);
        assertEquals("该商品只能购买一个", ShadowToast.getTextOfLatestToast());
        click(format, R.id.txv_buy);
        // Confirming the recommend prompt starts AddGiftRecommendActivity, which is built from
        // that intent so its result can be fed back to the page later.
        click(dialog(page, RecommendPromptDialog.class).getView(), R.id.txv_confirm);

        Intent next = shadowOf(page).getNextStartedActivity();
        final AddGiftRecommendActivity recommend = Robolectric.buildActivity(AddGiftRecommendActivity.class, next).setup().get();
        MainLooper.idleUntil(() -> "推荐人ID：2".equals(text(recommend, R.id.txv_recommend_prompt)));
        // An empty id, the user's own id and then 2 are tried in turn; only 2 finishes the
        // activity with RESULT_OK and stores 2 as the user's sourceUserId.
        click(recommend, R.id.btn_submit);
        assertEquals("请输入推荐人ID", ShadowToast.getTextOfLatestToast());
        submit(recommend, String.valueOf(userId));
        MainLooper.idleUntil(() -> "不能推荐自己".equals(ShadowToast.getTextOfLatestToast()));
        submit(recommend, "2");
        MainLooper.idleUntil(recommend::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(recommend).getResultCode());
        assertEquals(2, backend.state().user(userId).get("sourceUserId").getAsInt());

        // Handing the result back to the page lets the next buy go straight to
        // ConfirmOrderActivity with isGiftPackage true.
        shadowOf(page).receiveResult(next, Activity.RESULT_OK, null);
        click(page, R.id.txv_buy);
        Intent confirm = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.getBundleExtra(BundleKeys.getKeyName(0)).getBoolean("isGiftPackage"));
    }

    @Test
    public void giftPackageOrderedBeforeLeadsToItsPaymentOrShowsBought() throws Exception {
        long userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        // The user already has a recommender and a status-10 order for product 1, so buying asks
        // through a TextPromptDialog and then opens MallOrderActivity on tab 1.
        backend.state().user(userId).addProperty("sourceUserId", 2);
        JsonObject order = JsonParser.parseString("{\"orderId\": 1, \"userId\": " + userId
                + ", \"status\": 10, \"products\": [{\"productId\": 1, \"specId\": 1, \"num\": 1}]}").getAsJsonObject();
        backend.state().table("mallOrders").add(order);
        ProductDetailActivity page = open(1L, true);
        click(page, R.id.txv_buy);
        click(dialog(page, ProductFormatDialog.class).getView(), R.id.txv_buy);
        click(dialog(page, TextPromptDialog.class).getView(), R.id.txv_confirm);
        Intent orders = shadowOf(page).getNextStartedActivity();
        assertEquals(MallOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getBundleExtra(BundleKeys.getKeyName(0)).getInt("curItem"));

        // Once the stored order is changed to status 11, a newly opened page shows the buy button
        // as bought and turns it off.
        order.addProperty("status", 11);
        page = open(1L, true);
        assertEquals("已购买", text(page, R.id.txv_buy));
        assertFalse(page.findViewById(R.id.txv_buy).isEnabled());
    }

    /** The page as the search, the cart and the collections open it, once its detail has loaded. */
    private ProductDetailActivity open(long productId, boolean giftPackage) throws Exception {
        // Both extras go in a bundle under key 0.
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        bundle.putBoolean("isGiftPackage", giftPackage);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra(BundleKeys.getKeyName(0), bundle);
        final ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // A non-empty title marks the detail as loaded.
        MainLooper.idleUntil(() -> text(page, R.id.txv_product_title).length() > 0);
        MainLooper.idleUntilAnswered(); // the cart's count and the buy state come apart
        return page;
    }

    /**
     * Sets the id field and taps submit.
     */
    private void submit(AddGiftRecommendActivity recommend, String id) {
        ((EditText) recommend.findViewById(R.id.edt_recommend_id)).setText(id);
        click(recommend, R.id.btn_submit);
    }

    private static void assertLoginOpened(Activity page) {
        // Key 1 of the login intent names the fragment to show; the looper is turned afterwards so
        // the next click starts clean.
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(LoginFragment.class.getName(), login.getStringExtra(BundleKeys.getKeyName(1)));
        idle();
    }

    private int collects(long productId) {
        int count = 0;
        for (JsonObject collect : backend.state().table("collects")) {
            // Counts only type-4 collects whose collectId is the product.
            count += collect.get("type").getAsInt() == 4 && collect.get("collectId").getAsLong() == productId ? 1 : 0;
        }
        return count;
    }

    /** The number on the cart badge. */
    private static int badge(ProductDetailActivity page) {
        // Reads the private number field of the page's private cartBadge field, both by
        // reflection; renaming either field breaks it.
        return (Integer) ReflectionHelpers.getField(ReflectionHelpers.getField(page, "cartBadge"), "number");
    }

    private static Fragment dialog(ProductDetailActivity page, Class<?> type) {
        // Turning the looper first commits pending fragment transactions; the lookup tag is the
        // dialog class's full name, and null comes back when no such dialog is showing.
        idle();
        return page.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private static RecyclerView list(ProductDetailActivity page, Class<?> pageType) {
        // Returns the first fragment of the type; if there is none, the AssertionError names the
        // missing type.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (pageType.isInstance(fragment)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(pageType.getName());
    }

    private static void clickRow(RecyclerView list, int position) {
        // Idles around the tap so the row exists and the selection it triggers is applied before
        // the next check.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out rows are read, and any row without the given view is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A tap on the view with id; butterknife takes one tap per turn of the main looper. */
    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View parent, int id) {
        // Idles only before the tap, so work the tap posts runs at the next idle or wait.
        idle();
        parent.findViewById(id).performClick();
    }

    private static void idle() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
