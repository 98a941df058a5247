/*
 * Drives the "My audition" screen of TryCourseActivity against a Backend started for each test,
 * with the seed user signed in. The tests check which applications each ViewPager tab lists, that
 * cancelling a pending one updates its server record and empties its tab, that a replied one
 * cannot be cancelled, and that the detail page shows the reply and opens the course and the
 * navigation route. Each test opens the screen and moves to a tab through tab(), which waits until
 * that tab's adapter holds the expected rows. It then taps views and polls with
 * MainLooper.idleUntil until the backend state, a toast or a view changes.
 */
package com.android.administrator.learningdrops.act.agency.course;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.navi.AmapNaviPage;
import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.AgencyScreens;
import com.android.administrator.learningdrops.act.agency.course.adapter.TyrCourseAdapter;
import com.android.administrator.learningdrops.act.agency.course.frg.TryCourseCompleteFragment;
import com.android.administrator.shawbeframe.util.BundleKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.android.administrator.learningdrops.act.agency.AgencyScreens.click;
import static com.android.administrator.learningdrops.act.agency.AgencyScreens.open;
import static com.android.administrator.learningdrops.act.agency.AgencyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TryCourseJobsTest {

    /**
     * A fresh backend per test, started in setUp and stopped in tearDown, so records changed by
     * one test never reach the next.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Sign-in has to happen before any screen opens, because every list here is the signed-in
        // user's own applications.
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    /** "My audition" as the member page opens it, on the tab at index, with its list loaded. */
    private RecyclerView tab(TryCourseActivity activity, int index, int rows) throws Exception {
        ((ViewPager) activity.findViewById(R.id.view_pager_try_course)).setCurrentItem(index, false);
        // FragmentPagerAdapter tags each page it adds as "android:switcher:<pager id>:<position>",
        // so the page at the index is found without reaching into the adapter.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.view_pager_try_course + ":" + index);
        // The page's view exists here because setCurrentItem(index, false) switches without
        // animation and the lookup relies on the page already being created.
        final RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recycler_view_audition);
        // an empty or loading list also shows one (hint) row: wait for the applications themselves
        MainLooper.idleUntil(() -> ((TyrCourseAdapter) list.getAdapter()).getDataCount() == rows
                && list.findViewHolderForAdapterPosition(0) != null);
        // On return, row 0 is bound, so callers can read getChildAt(0) straight away.
        return list;
    }

    @Test
    public void myAuditionListsTheApplicationsByStatusAndACancelledOneLeavesItsTab() throws Exception {
        // The extras passed to open are null, so the screen starts with no bundle and no fragment
        // name, the same way the member page opens it.
        final TryCourseActivity activity = open(TryCourseActivity.class, null, null, R.id.view_pager_try_course);
        // Tab 0 holds all three of the seed user's applications. Tabs 2 and 3 then hold one each:
        // ST1, which has been replied to, and ST2, which is complete.
        tab(activity, 0, 3);
        RecyclerView replied = tab(activity, 2, 1);
        assertEquals("报名号：ST1", ((android.widget.TextView) replied.getChildAt(0).findViewById(R.id.txv_apply_no)).getText());
        RecyclerView complete = tab(activity, 3, 1);
        // The fourth page has its own fragment type, so the test checks the type as well as the
        // row.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_try_course + ":3")
                instanceof TryCourseCompleteFragment);
        assertEquals("报名号：ST2", ((android.widget.TextView) complete.getChildAt(0).findViewById(R.id.txv_apply_no)).getText());

        final RecyclerView waiting = tab(activity, 1, 1);
        // The cancel tap only raises a snackbar. The server call is made only when the snackbar
        // action is tapped, so both taps are needed.
        waiting.getChildAt(0).findViewById(R.id.txv_cancel_apply).performClick();
        MainLooper.idleUntil(() -> AgencyScreens.snackbar(activity) != null);
        activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        // The record with tryId 3 must reach status 3 before the toast and the row are checked.
        // Otherwise the list could be read before the refresh that follows the cancel.
        MainLooper.idleUntil(() -> backend.state().find("courseTries", "tryId", 3).get("status").getAsInt() == 3);
        MainLooper.idleUntil(() -> "已取消试听申请".equals(ShadowToast.getTextOfLatestToast()));
        // After the cancel, position 0 holds the empty-list hint row, whose view type is -1, so
        // the tab has no application left.
        assertEquals(-1, waiting.getAdapter().getItemViewType(0));
    }

    @Test
    public void anApplicationShowsItsReplyAndTheRouteToItsLesson() throws Exception {
        TryCourseActivity list = open(TryCourseActivity.class, null, null, R.id.view_pager_try_course);
        // The "see" link on the replied row in tab 2 starts the detail activity. Robolectric only
        // records that intent, so the next lines build the activity from it by hand.
        View row = tab(list, 2, 1).getChildAt(0);
        row.findViewById(R.id.txv_see).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        final AuditionApplyDetailActivity activity;
        synchronized (backend.state()) { // the detail's reply waits: a tap on the course before it opens nothing
            activity = Robolectric.buildActivity(AuditionApplyDetailActivity.class, intent).setup().get();
            click(activity, R.id.lil_course_detail);
            // A tap made before the data arrives starts nothing, so the course page cannot be
            // opened without a course id.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Leaving the synchronized block lets the reply come through, and the page shows it by
        // filling txv_reply.
        MainLooper.idleUntil(() -> text(activity, R.id.txv_reply).length() > 0);
        click(activity, R.id.lil_course_detail);
        // The course page gets courseId 3 in the bundle under key 0, which is where the activities
        // in these tests read their arguments.
        assertEquals(3L, shadowOf(activity).getNextStartedActivity().getBundleExtra(BundleKeys.getKeyName(0)).getLong("courseId"));
        assertEquals("请于周六上午10点到琴行试听。", text(activity, R.id.txv_reply));
        assertEquals("已回复", text(activity, R.id.txv_state));
        assertEquals("授课地点：广州市越秀区中山五路2号", text(activity, R.id.txv_teaching_location));
        click(activity, R.id.rel_mechanism_navigation);
        // The end point of the route is the lesson address, with longitude 113.2705. The 1e-9
        // delta allows only rounding from the double conversion.
        assertEquals(113.2705, AmapNaviPage.getInstance().getLastRoute().getEnd().getCoordinate().longitude, 1e-9);
    }

    @Test
    public void aRepliedApplicationCannotBeCancelled() throws Exception {
        TryCourseActivity activity = open(TryCourseActivity.class, null, null, R.id.view_pager_try_course);
        // Tab 0 is loaded first, the same as in the cancel test, before the record is changed.
        tab(activity, 0, 3);
        // The record is edited directly in the backend state, so the pending tab still offers
        // cancelling while the server now treats the application as handled.
        backend.state().find("courseTries", "tryId", 3).addProperty("status", 1);
        View row = tab(activity, 1, 1).getChildAt(0);
        row.findViewById(R.id.txv_cancel_apply).performClick();
        MainLooper.idleUntil(() -> AgencyScreens.snackbar(activity) != null);
        activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        MainLooper.idleUntil(() -> "该申请已处理，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // Status 1 is unchanged, so the refused cancel did not write the record.
        assertEquals(1, backend.state().find("courseTries", "tryId", 3).get("status").getAsInt());
    }
}
