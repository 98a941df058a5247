/*
 * Tests the signed-in user's collections page, whose four tabs read the backend's collects table.
 * setUp signs in the seed user and inserts five records by (type, id): agencies 1 and 3, course 1,
 * activity 2 and product 2. The tab index differs from the record type: tab 0 lists courses (type
 * 2), tab 1 agencies (type 1), tab 2 activities (type 3) and tab 3 products (type 4). The test
 * starts on the agency tab, removes one collection through the confirming snackbar, opens a
 * detail, then walks the other tabs. row and texts read only views that are attached, so the list
 * is scrolled and the looper idled before reading.
 */
package com.android.administrator.learningdrops.act.collect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.AgencyActivity;
import com.android.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.android.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.android.administrator.shawbeframe.util.BundleKeys;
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
public class CollectJobsTest {

    private Backend backend;
    /**
     * The signed-in seed user's id, written into every collect record so the page lists them as
     * this user's.
     */
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        // Two agency records, so the agency tab expects two rows.
        collect(1, 1);
        collect(1, 3);
        collect(2, 1);
        collect(3, 2);
        collect(4, 2);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    @Test
    public void listsEachTabUncollectsAndOpensTheDetail() throws Exception {
        // collection_type 1 opens on the agency tab.
        final MyCollectionActivity collections = start(1);
        final RecyclerView agencies = (RecyclerView) collections.findViewById(R.id.recycler_view_mm_collection);
        MainLooper.idleUntil(() -> texts(agencies, R.id.txv_title).size() == 2);
        assertEquals("[思维数学, 启航英语]", texts(agencies, R.id.txv_title).toString());

        // Row 1 is the agency titled "启航英语"; cancelling it asks for confirmation, and only after
        // the snackbar action does the list shrink and the table fall from 5 records to 4.
        row(agencies, 1).findViewById(R.id.txv_cancel_collection).performClick();
        confirm(collections);
        MainLooper.idleUntil(() -> texts(agencies, R.id.txv_title).size() == 1);
        assertEquals("[思维数学]", texts(agencies, R.id.txv_title).toString());
        assertEquals(4, backend.state().table("collects").size());

        // The page is opened through AgencyActivity with the fragment class under key 1 and a
        // bundle under key 0; agencyId 3 shows the remaining row is agency 3.
        row(agencies, 0).performClick();
        Intent detail = shadowOf(collections).getNextStartedActivity();
        assertEquals(AgencyActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(AgencyDetailFragment.class.getName(), detail.getStringExtra(BundleKeys.getKeyName(1)));
        assertEquals(3, detail.getBundleExtra(BundleKeys.getKeyName(0)).getLong("agencyId"));

        selectTab(collections, 0);
        final RecyclerView courses = (RecyclerView) collections.findViewById(R.id.recycler_view_cm_collection);
        MainLooper.idleUntil(() -> texts(courses, R.id.txv_title).size() == 1);
        assertEquals("[少儿英语启蒙班]", texts(courses, R.id.txv_title).toString());

        selectTab(collections, 2);
        final RecyclerView activities = (RecyclerView) collections.findViewById(R.id.recycler_view_act_collection);
        MainLooper.idleUntil(() -> texts(activities, R.id.txv_title).size() == 1);
        assertEquals("[暑期科学夏令营]", texts(activities, R.id.txv_title).toString());

        selectTab(collections, 3);
        final RecyclerView products = (RecyclerView) collections.findViewById(R.id.recycler_view);
        MainLooper.idleUntil(() -> texts(products, R.id.txv_product_title).size() == 1);
        // The product tab is checked through its price text, formatted with two decimals.
        assertEquals("[¥59.00]", texts(products, R.id.txv_sell_price).toString());
        row(products, 0).performClick();
        Intent product = shadowOf(collections).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(2, product.getBundleExtra(BundleKeys.getKeyName(0)).getLong("productId"));
    }

    /**
     * Builds the page as the app's own intents do: the bundle goes under BundleKeys key 0, and
     * setup runs the activity through create, start and resume.
     */
    private MyCollectionActivity start(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("collection_type", tab);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        return Robolectric.buildActivity(MyCollectionActivity.class, intent).setup().get();
    }

    /**
     * The fields a collect record carries; createTime is the current time in milliseconds.
     */
    private void collect(int type, long id) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("type", type);
        record.addProperty("collectId", id);
        record.addProperty("createTime", System.currentTimeMillis());
        backend.state().table("collects").add(record);
    }

    private static void selectTab(MyCollectionActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_layout_collection)).getTabAt(index).select();
        // Idling runs the work the tab change posts, such as the first request of that tab's page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the action of the snackbar that asks to confirm. */
    private static void confirm(MyCollectionActivity activity) {
        // The snackbar is shown by posted work, so the looper is idled before its action view is
        // looked up in the decor view.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // A position that has no laid-out view gives a null holder, so the list scrolls to it and
        // the looper runs the layout first.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only children currently attached are read, in child order; a row without the given view adds
     * nothing, so the list size counts the rows that do have it.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
