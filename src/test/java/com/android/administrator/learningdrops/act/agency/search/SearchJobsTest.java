/*
 * Exercises the search page against a fresh in-process backend: each test opens SearchActivity
 * with a record type (0 for courses, 1 for agencies), types words or taps a hot type, and waits on
 * the main looper until a result list fills. setUp starts the backend, fixes the configured region
 * to city 440100 with no county, and empties both history types so every history count starts at
 * zero. tearDown stops the backend and clears all four region fields. openSearch and search are
 * used in that order: open the page first, then set the box, tap search and wait for the list view
 * to exist.
 */
package com.android.administrator.learningdrops.act.agency.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.AgencyScreens;
import com.android.administrator.learningdrops.act.agency.search.adapter.SearchAgencyAdapter;
import com.android.administrator.learningdrops.act.agency.search.frg.SearchFragment;
import com.android.administrator.learningdrops.database.SearchRecords;
import com.android.administrator.learningdrops.manager.ConfigManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static com.android.administrator.learningdrops.act.agency.AgencyScreens.click;
import static com.android.administrator.learningdrops.act.agency.AgencyScreens.open;
import static com.android.administrator.learningdrops.act.agency.AgencyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Started anew in setUp and stopped in tearDown; tests seed and inspect its state tables
     * directly.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // the region the home screen saved from the location stand-in's position
        ConfigManager.getInstance().setCityId(440100L);
        ConfigManager.getInstance().setCountyId(null);
        ConfigManager.getInstance().setCityName("广州市");
        // the history database outlives a test here: each starts with none
        SearchRecords.deleteRecords(RuntimeEnvironment.getApplication(), 0);
        SearchRecords.deleteRecords(RuntimeEnvironment.getApplication(), 1);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
        // All four region fields are nulled, including the county name setUp never sets, so no
        // region from this class reaches later classes.
        ConfigManager.getInstance().setCityId(null);
        ConfigManager.getInstance().setCountyId(null);
        ConfigManager.getInstance().setCityName(null);
        ConfigManager.getInstance().setCountyName(null);
    }

    /** The search page as a home tab's search icon opens it (curRecordType 0 courses, 1 agencies). */
    private SearchActivity openSearch(int recordType) throws Exception {
        Bundle bundle = new Bundle();
        // Only curRecordType is passed; it decides which kind of search and which history type the
        // page uses.
        bundle.putInt("curRecordType", recordType);
        return open(SearchActivity.class, SearchFragment.class, bundle, R.id.edt_auto_search);
    }

    private static RecyclerView search(SearchActivity activity, String words, int listId) throws Exception {
        ((EditText) activity.findViewById(R.id.edt_auto_search)).setText(words);
        click(activity, R.id.txv_search);
        // The result list is not in the layout until a search has run, so findViewById stays null
        // until the answer arrives; waiting on it makes the cast below non-null.
        MainLooper.idleUntil(() -> activity.findViewById(listId) != null);
        return (RecyclerView) activity.findViewById(listId);
    }

    @Test
    public void findsCoursesOfTheRegionPageByPageAndKeepsTheWords() throws Exception {
        // Ten copies of course 2 (ids 100 to 109) plus the two seed matches for the words make 12
        // results: the first page shows 10 and a pull-up brings the other 2.
        for (int i = 0; i < 10; i++) {
            JsonObject course = backend.state().find("courses", "courseId", 2).deepCopy();
            course.addProperty("courseId", 100 + i);
            backend.state().table("courses").add(course);
        }
        final SearchActivity activity = openSearch(0);
        final RecyclerView courses = search(activity, "英语", R.id.recycler_view_course);
        MainLooper.idleUntil(() -> courses.getAdapter().getItemCount() == 10);
        // The region label shows the city name setUp put in ConfigManager.
        assertEquals("广州市", text(activity, R.id.txv_index_center));
        AgencyScreens.pullUp(activity.findViewById(R.id.refresh_layout));
        MainLooper.idleUntil(() -> courses.getAdapter().getItemCount() == 12);

        // A second page opened later lists exactly one history row: the words were stored once,
        // and paging did not store them again.
        SearchActivity again = openSearch(0);
        final RecyclerView history = (RecyclerView) again.findViewById(R.id.recycler_view_history_record);
        MainLooper.idleUntil(() -> history.getAdapter().getItemCount() == 1);
    }

    @Test
    public void findsAgenciesAndKeepsTheirHistoryApartUntilCleared() throws Exception {
        final SearchActivity activity = openSearch(1);
        final RecyclerView agencies = search(activity, "琴", R.id.recycler_view_agency);
        // a list still loading shows one hint row: wait for the agency itself
        MainLooper.idleUntil(() -> ((SearchAgencyAdapter) agencies.getAdapter()).getAgencyCount() == 1
                && agencies.findViewHolderForAdapterPosition(0) != null);
        assertEquals("七彩琴行", ((android.widget.TextView) agencies.getChildAt(0).findViewById(R.id.txv_item_nearby_mechanism_title)).getText());

        final SearchActivity again = openSearch(1);
        final RecyclerView history = (RecyclerView) again.findViewById(R.id.recycler_view_history_record);
        MainLooper.idleUntil(() -> history.getAdapter().getItemCount() == 1);
        // The agency search was stored under type 1 only; type 0, the course history, stays empty.
        assertTrue(SearchRecords.queryRecords(again, 0, null, null, null).isEmpty());
        // Clearing empties the list and the type 1 rows in the database as well.
        click(again, R.id.txv_clean_history_record);
        MainLooper.idleUntil(() -> history.getAdapter().getItemCount() == 0);
        assertTrue(SearchRecords.queryRecords(again, 1, null, null, null).isEmpty());
    }

    @Test
    public void hotTypesSearchTheirCoursesAndNoWordsAskForSome() throws Exception {
        final SearchActivity activity = openSearch(0);
        final RecyclerView hot = (RecyclerView) activity.findViewById(R.id.recycler_view_hot_search);
        // Waiting for the holder at position 2 as well as the count makes sure all three hot rows
        // are bound before one is tapped.
        MainLooper.idleUntil(() -> hot.getAdapter().getItemCount() == 3 && hot.findViewHolderForAdapterPosition(2) != null);
        // With an empty box the search tap only shows the snackbar, checked right away without
        // waiting.
        click(activity, R.id.txv_search);
        assertEquals("请输入关键字", AgencyScreens.snackbar(activity));

        // Tapping the first hot type runs a course search by itself; two courses come back and the
        // left label takes that type's name.
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        MainLooper.idleUntil(() -> activity.findViewById(R.id.recycler_view_course) != null);
        final RecyclerView courses = (RecyclerView) activity.findViewById(R.id.recycler_view_course);
        MainLooper.idleUntil(() -> courses.getAdapter().getItemCount() == 2 && courses.findViewHolderForAdapterPosition(1) != null);
        assertEquals("语言培训", text(activity, R.id.txv_index_left));
    }
}
