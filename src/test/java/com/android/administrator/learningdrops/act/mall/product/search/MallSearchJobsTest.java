/*
 * Drives the shop search under Robolectric. setUp starts a Backend, empties the LitePal search
 * records and builds MallSearchActivity, whose controller lets a test pause and resume the page to
 * reload the history. Tests type words and search by button or by the keyboard's search action.
 * They then check the started MallSearchResultActivity, its results loaded from the backend page
 * by page, the product a result opens and the stored history the adapter shows.
 */
package com.android.administrator.learningdrops.act.mall.product.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.Pull;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.android.administrator.learningdrops.act.mall.product.search.adapter.MallSearchAdapter;
import com.android.administrator.learningdrops.act.mall.product.search.litepal.SearchRecord;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shop search: history in SQLite (the LitePal stand-in), results (91) page by page, a result's product. */
@RunWith(RobolectricTestRunner.class)
public class MallSearchJobsTest {

    private Backend backend;
    /**
     * Kept so tests can pause and resume the same search page, which reloads the history list.
     */
    private ActivityController<MallSearchActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The async delete is followed by an idle so it finishes before the page reads the
        // history.
        LitePal.deleteAllAsync(SearchRecord.class); // the stand-in's database outlives a test
        idle();
        controller = Robolectric.buildActivity(MallSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallSearchActivity.class)).setup();
    }

    @After
    public void tearDown() {
        idle(); // lets butterknife take taps again before the next test
        backend.stop();
    }

    @Test
    public void searchesTypedWordsAndOpensAResult() throws Exception {
        MallSearchActivity search = controller.get();
        ((EditText) search.findViewById(R.id.edt_search)).setText(" 绘 ");
        click(search.findViewById(R.id.txv_search));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("绘", next.getBundleExtra(BundleKeys.getKeyName(0)).getString("keyword"));

        final MallSearchResultActivity results = Robolectric.buildActivity(MallSearchResultActivity.class, next).setup().get();
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.recycler_view);
        // Both results are awaited because they arrive after the page starts; row 1 is product 3.
        MainLooper.idleUntil(() -> texts(list, R.id.txv_product_title).size() == 2);
        assertEquals("[儿童绘画套装, 少儿英语绘本]", texts(list, R.id.txv_product_title).toString());
        assertEquals("[¥59.00, ¥68.00]", texts(list, R.id.txv_sell_price).toString());
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent product = shadowOf(results).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(3L, product.getBundleExtra(BundleKeys.getKeyName(0)).getLong("productId"));

        // Pausing and resuming makes the page show the search just made.
        controller.pause().resume();
        assertEquals("[绘]", history(search).toString());
    }

    @Test
    public void keepsTheTenNewestSearchesUntilCleared() throws Exception {
        MallSearchActivity search = controller.get();
        EditText words = (EditText) search.findViewById(R.id.edt_search);
        // Eleven searches with 5 ms of looper time between them give each a distinct time, so
        // their order is known.
        for (int i = 1; i <= 11; i++) {
            words.setText("词" + i);
            words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        // Searching 词3 again moves it to the top instead of adding a second entry; with ten shown,
        // 词1, the oldest, drops off the list.
        words.setText("词3");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // A blank text only toasts and is not recorded.
        words.setText("  ");
        click(search.findViewById(R.id.txv_search));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals("[词3, 词11, 词10, 词9, 词8, 词7, 词6, 词5, 词4, 词2]", history(search).toString());

        // The delete only goes through on the snackbar's action; it reports 11 records, more than
        // the ten shown, so all eleven distinct words were stored.
        click(search.findViewById(R.id.imb_delete));
        click(((ViewGroup) search.getWindow().getDecorView()).findViewById(android.support.design.R.id.snackbar_action));
        assertEquals("已删除搜索记录11条", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history(search).size());
    }

    @Test
    public void loadsTheNextPageOfResults() throws Exception {
        // Twelve copies of product 2 with ids 100 to 111 match the keyword along with the
        // original, 13 in all; the first page shows ten, and pulling up loads the other three.
        for (int i = 0; i < 12; i++) {
            JsonObject product = backend.state().find("products", "productId", 2).deepCopy();
            product.addProperty("productId", 100 + i);
            backend.state().table("products").add(product);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallSearchResultActivity.class);
        intent.putExtra(BundleKeys.getKeyName(0), keyword("绘画"));
        final MallSearchResultActivity results = Robolectric.buildActivity(MallSearchResultActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.recycler_view);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        Pull.up((ViewGroup) results.findViewById(R.id.refresh_view));
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 13);
    }

    private static Bundle keyword(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        return bundle;
    }

    /** The search texts that the history list holds, top first. */
    private static List<String> history(MallSearchActivity search) {
        // Idles so the history loaded on resume is in the adapter, then reads the records by
        // position rather than from views.
        idle();
        MallSearchAdapter adapter = (MallSearchAdapter) ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            texts.add(adapter.getRecord(i).getSearchText());
        }
        return texts;
    }

    private static List<String> texts(RecyclerView list, int id) {
        // Reads laid-out rows only, skipping any row without the view.
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static void click(View view) {
        // Idles around the tap so what it starts or posts is done before the next check.
        idle();
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
