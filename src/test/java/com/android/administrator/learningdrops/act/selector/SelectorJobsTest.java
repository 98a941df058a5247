/*
 * Robolectric tests that open each selector screen inside OtherActivity, tap it as a user would
 * and check the JSON or time extras it finishes with. Every test starts a Backend before it runs
 * and stops it after. tearDown also reopens butterknife's clicks and clears the stored city, so no
 * test inherits the state of an earlier one. The helpers open the screen, run the main looper
 * after each tap so posted work completes, and parse the result intent.
 */
package com.android.administrator.learningdrops.act.selector;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.android.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.android.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.android.administrator.learningdrops.manager.ConfigManager;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectorJobsTest {

    /**
     * The backend for the current test, replaced in every setUp and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        // The first test stores city 440100, which would otherwise change how the city selector
        // opens in later tests.
        ConfigManager.getInstance().setCityId(null);
        backend.stop();
    }

    @Test
    public void returnsTheCityWithItsDistrictOrTheWholeCity() throws Exception {
        OtherActivity selector = open(CitySelectorFragment.class, null);
        final RecyclerView cities = (RecyclerView) selector.findViewById(R.id.recycler_view_city);
        final RecyclerView areas = (RecyclerView) selector.findViewById(R.id.recycler_view_area);
        // The lists fill after the screen opens, so the test idles until three city rows show
        // instead of reading them at once.
        MainLooper.idleUntil(() -> texts(cities).size() == 3);
        assertEquals("[广州市, 深圳市, 北京市]", texts(cities).toString());

        // Tapping the name in row 1 fills the area list with that city's districts, with 全部 first;
        // tapping row 2 then picks the third entry and finishes the screen.
        click(row(cities, 1).findViewById(R.id.txv_name));
        assertEquals("[全部, 福田区, 南山区]", texts(areas).toString());
        click(row(areas, 2).findViewById(R.id.txv_name));
        JsonObject region = result(selector, "city_county_entity");
        assertEquals(440300, region.get("cityCode").getAsLong());
        assertEquals("南山区", region.get("countyName").getAsString());
        assertEquals(440305, region.get("countyCode").getAsLong());

        // With a stored city the area list fills with four rows without any city tap; row 0 is 全部,
        // which returns the whole city with a JSON null county code.
        ConfigManager.getInstance().setCityId(440100L); // the stored city is the first of the list
        selector = open(CitySelectorFragment.class, null);
        final RecyclerView again = (RecyclerView) selector.findViewById(R.id.recycler_view_area);
        MainLooper.idleUntil(() -> texts(again).size() == 4);
        click(row(again, 0).findViewById(R.id.txv_name));
        region = result(selector, "city_county_entity");
        assertEquals("广州市", region.get("cityName").getAsString());
        assertTrue(region.get("countyCode").isJsonNull());
    }

    @Test
    public void returnsTheChosenActivityType() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 21);
        OtherActivity selector = open(ClassificationFragment.class, bundle);
        final RecyclerView grid = (RecyclerView) selector.findViewById(R.id.recycler_view_classification_grid);
        MainLooper.idleUntil(() -> texts(grid).size() == 3);
        assertEquals("[全部, 亲子游, 夏令营]", texts(grid).toString());

        // The tap goes to the whole row rather than a name view; index 2 is the third label, 夏令营.
        click(row(grid, 2));
        JsonObject type = result(selector, "specialty_entity");
        assertEquals("camp", type.get("typeCode").getAsString());
    }

    @Test
    public void returnsAWholeTimeRangeInOrder() throws Exception {
        OtherActivity selector = open(CustomTimeFragment.class, null);
        click(selector.findViewById(R.id.btn_confirm));
        assertEquals("请选择开始时间和结束时间", snackbar(selector));

        // Months count from 0, so 6 is July; a start day after the end day is refused and the
        // screen stays open.
        pick(selector, R.id.txv_start_time, 2025, 6, 10);
        pick(selector, R.id.txv_end_time, 2025, 6, 1);
        click(selector.findViewById(R.id.btn_confirm));
        assertEquals("开始时间不能晚于结束时间", snackbar(selector));
        assertFalse(selector.isFinishing());

        pick(selector, R.id.txv_end_time, 2025, 6, 12);
        click(selector.findViewById(R.id.btn_confirm));
        assertTrue(selector.isFinishing());
        Intent data = shadowOf(selector).getResultIntent();
        // clear() zeroes every field, so the expected start is midnight of the picked day and the
        // millisecond stays 0; the end is 23:59:59 on its day, so the range covers whole days.
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2025, 6, 10);
        assertEquals(day.getTimeInMillis(), data.getLongExtra("start_time", 0));
        day.set(2025, 6, 12, 23, 59, 59);
        assertEquals(day.getTimeInMillis(), data.getLongExtra("end_time", 0));
    }

    /** Opens the selector as its callers do: OtherActivity with the fragment's name as the action. */
    private static OtherActivity open(Class<?> fragment, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class);
        intent.putExtra(BundleKeys.getKeyName(1), fragment.getName());
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        // A single idle runs only what setup already posted; tests whose lists need loading wait
        // on their own with idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static JsonObject result(Activity selector, String key) {
        // A result is read only from a screen that is finishing with RESULT_OK; the key names a
        // JSON string extra.
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        return JsonParser.parseString(shadowOf(selector).getResultIntent().getStringExtra(key)).getAsJsonObject();
    }

    /** Taps the day field and sets the day in the date picker it opens (month from 0). */
    private static void pick(Activity activity, int field, int year, int month, int day) {
        click(activity.findViewById(field));
        // The latest dialog is the picker the tap just opened; the date reaches the field only
        // through its positive button.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = (TextView) activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first gets the row laid out, since findViewHolderForAdapterPosition returns
        // null for a row that has no attached view.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so the list holds the laid-out rows rather than every
        // adapter item; a row without txv_name would throw here.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.txv_name)).getText().toString());
        }
        return texts;
    }
}
