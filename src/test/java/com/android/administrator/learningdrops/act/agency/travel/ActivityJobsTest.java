/*
 * Tests the platform activity detail page against a fresh backend per test. openActivity starts
 * PlatformActivity hosting ActivityDetailFragment with an activityId bundle and waits until the
 * name text is filled, which marks the detail answer as arrived. One test signs in the seed user
 * and checks the time range, collecting, route hand-off and the order dialog; the other runs as a
 * guest, where signing up starts the login page and the QR entry leads to the activity's web page.
 */
package com.android.administrator.learningdrops.act.agency.travel;

import com.amap.api.navi.AmapNaviPage;
import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.AgencyScreens;
import com.android.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.android.administrator.learningdrops.act.dialog.ActivityOrderDialogFragment;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.android.administrator.learningdrops.act.agency.AgencyScreens.bundle;
import static com.android.administrator.learningdrops.act.agency.AgencyScreens.click;
import static com.android.administrator.learningdrops.act.agency.AgencyScreens.open;
import static com.android.administrator.learningdrops.act.agency.AgencyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    private PlatformActivity openActivity(long activityId) throws Exception {
        final PlatformActivity activity = open(PlatformActivity.class, ActivityDetailFragment.class,
                bundle("activityId", activityId), R.id.txv_activity_name);
        // Until the detail request answers the name is empty; checks made earlier would read blank
        // fields.
        MainLooper.idleUntil(() -> text(activity, R.id.txv_activity_name).length() > 0);
        return activity;
    }

    @Test
    public void showsTheActivityFromStartToEndCollectsItRoutesAndOpensTheOrderDialog() throws Exception {
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        final PlatformActivity activity = openActivity(2);
        JsonObject seed = backend.state().find("activities", "activityId", 2);
        assertEquals("暑期科学夏令营", text(activity, R.id.txv_activity_name));
        // The expected range is built with the same DateUtils call and the seed's startTime and
        // endTime, joined by "~", so it follows the seed timestamps rather than fixed text.
        assertEquals("活动时间：" + DateUtils.formatMillis(seed.get("startTime").getAsLong(), DateUtils.YEAR_MONTH_DAY) + "~"
                + DateUtils.formatMillis(seed.get("endTime").getAsLong(), DateUtils.YEAR_MONTH_DAY), text(activity, R.id.txv_activity_time));

        click(activity, R.id.imv_inc_head_right);
        // The head icon turns selected once the collect request has answered; the stored record
        // has type 3, the type used for activities.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.imv_inc_head_right).isSelected());
        assertEquals(3, backend.state().table("collects").get(0).get("type").getAsInt());
        click(activity, R.id.rel_activity_navigation);
        // The navigation entry hands a route to AmapNaviPage; its end latitude must match the
        // activity's position within 1e-9.
        assertEquals(22.5405, AmapNaviPage.getInstance().getLastRoute().getEnd().getCoordinate().latitude, 1e-9);
        click(activity, R.id.txv_sign_up_now);
        // The order dialog is added under its class name as tag, which is how it is found here.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ActivityOrderDialogFragment.class.getName()));
    }

    @Test
    public void aGuestIsAskedToLogInToSignUpAndSeesTheWebPage() throws Exception {
        PlatformActivity activity = openActivity(1);
        click(activity, R.id.txv_sign_up_now);
        // A guest's sign-up tap starts LoginActivity instead of showing the order dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.rel_qr_code);
        // The QR entry leads to the web page of activity 1, checked by its heading.
        assertTrue(AgencyScreens.scannedPage(activity).contains("<h1>周末亲子农场游</h1>"));
    }
}
