/*
 * Robolectric job tests for the agency detail page, each run against a fresh Backend started in
 * setUp and stopped in tearDown. Each test opens AgencyActivity with AgencyDetailFragment through
 * openAgency, which waits until the name view shows data, then drives views with
 * AgencyScreens.click and checks the result. Results are read from the screen, from the intents
 * and toasts Robolectric records, and from the backend's in-memory tables, such as collects. Tests
 * that need a user sign in first; the guest test skips that step.
 */
package com.android.administrator.learningdrops.act.agency;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;

import com.amap.api.navi.AmapNaviPage;
import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.other.ConsultActivity;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.shawbeframe.util.BundleKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.android.administrator.learningdrops.act.agency.AgencyScreens.bundle;
import static com.android.administrator.learningdrops.act.agency.AgencyScreens.click;
import static com.android.administrator.learningdrops.act.agency.AgencyScreens.open;
import static com.android.administrator.learningdrops.act.agency.AgencyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgencyJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Grants coarse location to the application under test, so any permission check the page
        // makes finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Fixed coordinates published as system properties before each test; tearDown clears them
        // again so no later test inherits them.
        System.setProperty("amap.latitude", "23.1291");
        System.setProperty("amap.longitude", "113.2644");
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    /**
     * AgencyScreens.open puts agencyId under bundle key 0, names the fragment under key 1, and
     * waits for the view to exist and for pending answers. The extra wait below holds until the
     * name text is non-empty, meaning the detail has been bound.
     */
    private AgencyActivity openAgency(long agencyId) throws Exception {
        final AgencyActivity activity = open(AgencyActivity.class, AgencyDetailFragment.class, bundle("agencyId", agencyId),
                R.id.txv_mechanism_name);
        MainLooper.idleUntil(() -> text(activity, R.id.txv_mechanism_name).length() > 0);
        return activity;
    }

    @Test
    public void showsTheAgencyItsCoursesAndDistanceAndCollectsRoutesConsultsAndCalls() throws Exception {
        // The returned id is the signed-in user's, used below to check who owns the collect row.
        long userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        final AgencyActivity activity = openAgency(1);
        assertEquals("启航英语", text(activity, R.id.txv_mechanism_name));
        assertEquals("6.2km", text(activity, R.id.txv_mechanism_distance));
        final RecyclerView courses = (RecyclerView) activity.findViewById(R.id.recycler_view_mechanism_curriculum);
        // Courses may arrive after the detail itself, so the test waits for both entries rather
        // than reading the adapter at once.
        MainLooper.idleUntil(() -> courses.getAdapter().getItemCount() == 2);

        // First click collects: the icon turns selected once the answer is back, and exactly one
        // collects row exists for this user; the second click removes it and empties the table.
        click(activity, R.id.imv_inc_head_right);
        MainLooper.idleUntil(() -> activity.findViewById(R.id.imv_inc_head_right).isSelected());
        assertEquals(1, backend.state().table("collects").size());
        assertEquals(userId, backend.state().table("collects").get(0).get("userId").getAsLong());
        click(activity, R.id.imv_inc_head_right);
        MainLooper.idleUntil(() -> !activity.findViewById(R.id.imv_inc_head_right).isSelected());
        assertTrue(backend.state().table("collects").isEmpty());

        // The navigation click hands a route to the map navigation page; its end latitude must
        // match to within 1e-9.
        click(activity, R.id.txv_mechanism_navigation);
        assertEquals(23.1365, AmapNaviPage.getInstance().getLastRoute().getEnd().getCoordinate().latitude, 1e-9);
        click(activity, R.id.txv_consultation);
        // Robolectric only records started activities, so the consult intent is read back and
        // checked for ConsultActivity with advisoryId 1 in the bundle under key 0.
        Intent consult = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals(1L, consult.getBundleExtra(BundleKeys.getKeyName(0)).getLong("advisoryId"));
        // Registers a component answering ACTION_DIAL for tel: data in the shadow package manager,
        // so resolving a dial intent finds a match before the phone click.
        IntentFilter dialer = new IntentFilter(Intent.ACTION_DIAL);
        dialer.addDataScheme("tel");
        dialer.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName phoneApp = new ComponentName("phone", "Dialer");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(phoneApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(phoneApp, dialer);
        click(activity, R.id.txv_telephone);
        assertEquals("tel:020-12345678", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Agency 2's QR dialog is decoded by scannedPage, and the page its URL serves must carry that
     * agency's name as heading.
     */
    @Test
    public void itsWebPageIsTheSharedQrCode() throws Exception {
        AgencyActivity activity = openAgency(2);
        click(activity, R.id.rel_qr_code);
        assertTrue(AgencyScreens.scannedPage(activity).contains("<h1>七彩琴行</h1>"));
    }

    /**
     * No sign-in here, so collecting starts LoginActivity and writes no collects row.
     */
    @Test
    public void collectingAsksAGuestToLogIn() throws Exception {
        AgencyActivity activity = openAgency(1);
        click(activity, R.id.imv_inc_head_right);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.state().table("collects").isEmpty());
    }

    @Test
    public void anUnknownAgencyShowsTheServersMessageAndClosesThePage() throws Exception {
        // the page that opened it stays below: closing the app's last page would exit the JVM
        Robolectric.buildActivity(OtherActivity.class).setup();
        // Agency 99 is not in the backend, so the page shows the server's message as a toast and
        // finishes itself.
        final AgencyActivity activity = open(AgencyActivity.class, AgencyDetailFragment.class, bundle("agencyId", 99),
                R.id.txv_mechanism_name);
        MainLooper.idleUntil(() -> activity.isFinishing());
        assertEquals("机构不存在", ShadowToast.getTextOfLatestToast());
    }
}
