/*
 * Drives the home screen IndexActivity and the pages it opens, with a fresh backend, a device
 * position read from the amap.latitude and amap.longitude system properties, and coarse location
 * granted. The ConfigManager singleton is nulled by reflection before and after each test so no
 * chosen region carries over. start builds the home as the launcher does and waits for nearby
 * agencies and for outstanding answers; tests then tap with click, read each started intent in
 * order with next, and read screens as the flat text list from texts. The tests cover the tabs and
 * the login gate on the last tab, home links and changing city, sorting and paging on the course,
 * activity and agency lists, the "my" tab counts, the start-up coupon, the URL page, the app
 * update download and a missing position.
 */
package com.android.administrator.learningdrops.act.index;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.Pull;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.AgencyActivity;
import com.android.administrator.learningdrops.act.agency.course.CourseActivity;
import com.android.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.android.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.android.administrator.learningdrops.act.coupon.CouponsActivity;
import com.android.administrator.learningdrops.act.dialog.ReceiveCouponDialogFragment;
import com.android.administrator.learningdrops.act.educate.EducateHeadlineActivity;
import com.android.administrator.learningdrops.act.index.frg.IndexAgencyFragment;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.android.administrator.learningdrops.act.mall.order.adapter.MallOrderOptionAdapter;
import com.android.administrator.learningdrops.act.url.UrlActivity;
import com.android.administrator.learningdrops.adapter.OrderOptionAdapter;
import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.shawbeframe.update.ApkUpdateService;
import com.android.administrator.shawbeframe.update.dialog.ApkDdCompleteDialog;
import com.android.administrator.shawbeframe.update.dialog.ApkDdErrorDialog;
import com.android.administrator.shawbeframe.update.dialog.ApkUpdatePromptDialog;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.utils.PackageUtils;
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

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The default position for every test; a test may overwrite it before start, as the
        // Shenzhen one does.
        System.setProperty("amap.latitude", "23.13");
        System.setProperty("amap.longitude", "113.26");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The region in use lives in a process-wide singleton: each test starts from a fresh app.
        Field instance = ConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Reflection nulls the private static field that holds the singleton.
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        backend.stop();
        // the home leaves its region there: later tests start from a fresh app too
        Field instance = ConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the app as the launcher does and waits for the home tab's nearby agencies. */
    private IndexActivity start() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        final RecyclerView agencies = activity.findViewById(R.id.recycler_view_index_main_nearby_mechanism);
        // The adapter count can rise before layout adds children; both are needed before rows can
        // be read or tapped.
        MainLooper.idleUntil(() -> agencies.getAdapter().getItemCount() > 0 && agencies.getChildCount() > 0);
        MainLooper.idleUntilAnswered(); // the coupon and version prompts come apart
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; the click listeners ignore a second tap before the main looper runs again. */
    private static void click(View view) {
        // performClick returns false when no listener handled the tap, which fails the test at
        // once instead of later.
        assertTrue(view.performClick());
        idle();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity, Class<?> type) {
        // Each call takes the oldest started intent, so calls must follow the order of the taps;
        // with none started this is null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Bundle extras(Intent intent) {
        // The app passes page arguments as a bundle under key 0.
        return intent.getBundleExtra(BundleKeys.getKeyName(0));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Empty text views are skipped, so blank labels do not shift the indexes callers use.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first in child order, so the list follows layout order and get(0) is the first
        // visible text of a row.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void selectTab(Activity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ((View) tabs.getTabAt(position).getCustomView().getParent()).performClick();
        idle();
    }

    /** The list of the given tab's page (the pages are the pager's children in tab order). */
    private static RecyclerView list(Activity activity, int tab, int id) {
        ViewPager pager = activity.findViewById(R.id.view_pager_index);
        return pager.getChildAt(tab).findViewById(id);
    }

    @Test
    public void fourTabsAndTheMyTabOnlyAfterALogin() throws Exception {
        IndexActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager_index);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        // The titles are read from each tab's custom view in tab order.
        assertEquals(Arrays.asList("首页", "课程", "活动", "我的"), titles);

        selectTab(activity, 2);
        assertEquals(2, pager.getCurrentItem());
        selectTab(activity, 3);
        // As a guest the last tab starts the login page instead of switching, and both the pager
        // and the tab selection stay on tab 2.
        Intent login = next(activity, LoginActivity.class);
        assertEquals(LoginFragment.class.getName(), login.getStringExtra(BundleKeys.getKeyName(1)));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());

        // After signing in, the same tap switches to page 3 and starts nothing.
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        selectTab(activity, 3);
        assertEquals(3, pager.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeLinksOpenTheirPagesAndAnotherCityReloadsTheHome() throws Exception {
        // A position in Shenzhen: the home takes the open city nearest it and measures from it.
        System.setProperty("amap.latitude", "22.54");
        System.setProperty("amap.longitude", "113.93");
        IndexActivity activity = start();
        final RecyclerView agencies = activity.findViewById(R.id.recycler_view_index_main_nearby_mechanism);
        final RecyclerView courses = activity.findViewById(R.id.recycler_view_index_main_wonderful);
        final TextView location = activity.findViewById(R.id.txv_index_main_location);
        // Shenzhen has one agency and no recommended course.
        assertEquals("深圳市", location.getText().toString());
        // The row shows the agency's distance from the position, here 2.2km.
        assertTrue(texts(agencies).containsAll(Arrays.asList("思维数学", "2.2km")));
        assertEquals(1, agencies.getAdapter().getItemCount());
        assertEquals(0, courses.getAdapter().getItemCount());
        // The course tab is visited so it loads its list for this region before the city changes.
        selectTab(activity, 1);
        final RecyclerView tabCourses = list(activity, 1, R.id.recycler_view_curriculum_selection);
        MainLooper.idleUntil(() -> texts(tabCourses).contains("小学思维数学"));
        selectTab(activity, 0);

        click(activity.findViewById(R.id.txv_index_main_location));
        Intent selector = next(activity, OtherActivity.class);
        assertEquals(CitySelectorFragment.class.getName(), selector.getStringExtra(BundleKeys.getKeyName(1)));
        // The selector returns its choice as a JSON string under "city_county_entity", here city
        // code 440100 without a county.
        Intent chosen = new Intent().putExtra("city_county_entity", "{\"cityName\":\"广州市\",\"cityCode\":440100}");
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, chosen);
        // Agencies, city label and recommended courses are reloaded by separate answers, so all
        // three are awaited together.
        MainLooper.idleUntil(() -> texts(agencies).contains("七彩琴行") && location.getText().toString().equals("广州市")
                && courses.getChildCount() > 0);
        MainLooper.idleUntilAnswered();

        // Nearest the position first: from Shenzhen, 启航英语 comes before 七彩琴行.
        click(agencies.getChildAt(0));
        assertEquals(1, extras(next(activity, AgencyActivity.class)).getLong("agencyId"));
        // The banner's first child is its ViewPager; its first slide also leads to agency 1.
        ViewPager slides = (ViewPager) ((ViewGroup) activity.findViewById(R.id.index_main_banner)).getChildAt(0);
        click(slides.getChildAt(0));
        assertEquals(1, extras(next(activity, AgencyActivity.class)).getLong("agencyId"));
        click(activity.findViewById(R.id.lil_educate_head_line));
        assertEquals(1, extras(next(activity, EducateHeadlineActivity.class)).getLong("typeId"));
        click(courses.getChildAt(0));
        assertEquals(1, extras(next(activity, CourseActivity.class)).getLong("courseId"));
        click(activity.findViewById(R.id.txv_index_main_nearby_mechanism));
        assertEquals(IndexAgencyFragment.class.getName(), next(activity, OtherActivity.class).getStringExtra(BundleKeys.getKeyName(1)));
        click(activity.findViewById(R.id.imv_index_main_custom_service));
        assertEquals(LoginFragment.class.getName(), next(activity, LoginActivity.class).getStringExtra(BundleKeys.getKeyName(1)));
        click(activity.findViewById(R.id.imv_index_main_advertisement));
        // The advertisement opens the URL page with the backend host plus the course page path.
        assertEquals(backend.host() + "/m/course.jsp?courseId=1", extras(next(activity, UrlActivity.class)).getString("url"));
    }

    @Test
    public void coursesTabSortsByPriceAndLoadsTheNextPage() throws Exception {
        // Ten copies of course 2 named "英语小班0" to "英语小班9" and priced 5000 to 5009 join the seeds;
        // with the three seed courses this makes 13, 10 on the first page.
        for (int i = 0; i < 10; i++) {
            JsonObject course = backend.state().find("courses", "courseId", 2).deepCopy();
            course.addProperty("courseId", 100 + i);
            course.addProperty("courseName", "英语小班" + i);
            course.addProperty("sellingPrice", 5000 + i);
            backend.state().table("courses").add(course);
        }
        IndexActivity activity = start();
        selectTab(activity, 1);
        final RecyclerView courses = list(activity, 1, R.id.recycler_view_curriculum_selection);
        MainLooper.idleUntil(() -> courses.getAdapter().getItemCount() == 10);

        // The sort spinner lives in page 1 of the pager, not in the activity's own layout.
        Spinner sort = (Spinner) ((ViewPager) activity.findViewById(R.id.view_pager_index)).getChildAt(1).findViewById(R.id.spinner_index_right);
        sort.setSelection(2);
        // the list is asked for again on each selection event: the last answer is the one shown
        MainLooper.idleUntilAnswered();
        // After sorting, "钢琴一对一" comes first.
        assertEquals("钢琴一对一", texts(courses).get(0));
        // Pull.up acts on the list's parent, the layout that triggers loading the next page.
        Pull.up((ViewGroup) courses.getParent());
        // 13 = 10 on page 1 + 3 on page 2.
        MainLooper.idleUntil(() -> courses.getAdapter().getItemCount() == 13);
        courses.scrollToPosition(12);
        idle();
        // Position 12 is read after scrolling there; "英语小班9", the highest-priced copy, being last
        // shows the order holds on page 2.
        List<String> last = texts(courses.getLayoutManager().findViewByPosition(12));
        assertEquals("英语小班9", last.get(0));
    }

    @Test
    public void activitiesTabPagesAndOpensAnActivity() throws Exception {
        // Ten copies of activity 1 join the seeds, making 11: 10 on the first page and 1 after the
        // pull-up.
        for (int i = 0; i < 10; i++) {
            JsonObject activity = backend.state().find("activities", "activityId", 1).deepCopy();
            activity.addProperty("activityId", 100 + i);
            activity.addProperty("activityName", "周末活动" + i);
            backend.state().table("activities").add(activity);
        }
        IndexActivity activity = start();
        selectTab(activity, 2);
        final RecyclerView activities = list(activity, 2, R.id.recycler_view_index_activity);
        MainLooper.idleUntil(() -> activities.getAdapter().getItemCount() == 10);
        Pull.up((ViewGroup) activities.getParent());
        MainLooper.idleUntil(() -> activities.getAdapter().getItemCount() == 11);

        activities.scrollToPosition(0);
        idle();
        // Position 0 is activity 1, so the detail opens with activityId 1.
        click(activities.getLayoutManager().findViewByPosition(0));
        Intent detail = next(activity, PlatformActivity.class);
        assertEquals(ActivityDetailFragment.class.getName(), detail.getStringExtra(BundleKeys.getKeyName(1)));
        assertEquals(1, extras(detail).getLong("activityId"));
    }

    @Test
    public void myTabShowsTheUsersCountsAndOpensItsEntries() throws Exception {
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        // Orders with status 0 and 21, a mall order with status 11 and one type 1 collect give the
        // counts checked below.
        backend.state().table("orders").add(record("{\"orderId\":900,\"userId\":1,\"status\":0}"));
        backend.state().table("orders").add(record("{\"orderId\":901,\"userId\":1,\"status\":21}"));
        backend.state().table("mallOrders").add(record("{\"orderId\":902,\"userId\":1,\"status\":11,\"products\":[{\"productId\":1}]}"));
        backend.state().table("collects").add(record("{\"userId\":1,\"type\":1,\"collectId\":2}"));
        IndexActivity activity = start();
        selectTab(activity, 3);
        final TextView name = activity.findViewById(R.id.txv_name);
        // The name is filled when the profile answers; the counts come later, hence the second
        // wait.
        MainLooper.idleUntil(() -> name.getText().toString().equals("会员-体验用户"));
        MainLooper.idleUntilAnswered(); // the counts come apart

        // The one type 1 record counts as an agency collection; courses stay at 0.
        assertEquals("1", ((TextView) activity.findViewById(R.id.txv_mechanism_collection_count)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.txv_curriculum_collection_count)).getText().toString());
        OrderOptionAdapter orders = (OrderOptionAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_order_option)).getAdapter();
        // Status 0 lands in option 0 and status 21 in option 3, each with one order.
        assertEquals(Arrays.asList(1, 0, 0, 1), Arrays.asList(orders.getItem(0).getPage(), orders.getItem(1).getPage(),
                orders.getItem(2).getPage(), orders.getItem(3).getPage()));
        MallOrderOptionAdapter mallOrders = (MallOrderOptionAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view_mall_order)).getAdapter();
        // The mall order with status 11 lands in mall option 1.
        assertEquals(1, mallOrders.getOption(1).getPage());

        RecyclerView functions = activity.findViewById(R.id.recycler_view_my);
        List<String> entries = texts(functions);
        assertTrue(entries.contains("推荐码"));
        // indexOf in the flattened texts equals the child index only while every earlier row adds
        // exactly one non-empty text.
        click(functions.getChildAt(entries.indexOf("我的优惠券")));
        next(activity, CouponsActivity.class);
        click(activity.findViewById(R.id.txv_common_problem));
        assertEquals(backend.host() + "/m/commonProblem.html", extras(next(activity, UrlActivity.class)).getString("url"));
    }

    @Test
    public void startUpCouponIsReceivedOnceAfterALogin() throws Exception {
        IndexActivity activity = start();
        ReceiveCouponDialogFragment dialog = couponDialog(activity);
        assertTrue(texts(dialog.getView()).contains("启航英语"));
        // As a guest, receiving opens the login page and no coupon is stored.
        click(dialog.getView().findViewById(R.id.btn_receive));
        assertEquals(LoginFragment.class.getName(), next(activity, LoginActivity.class).getStringExtra(BundleKeys.getKeyName(1)));
        assertNull(backend.state().find("userCoupons", "sourceCouponId", 1));

        long userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        // Each start builds a new home; signed in, receiving now stores the coupon.
        activity = start();
        click(couponDialog(activity).getView().findViewById(R.id.btn_receive));
        MainLooper.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject held = backend.state().find("userCoupons", "sourceCouponId", 1);
        assertEquals(userId, held.get("userId").getAsLong());
        // Status 10 is the same status the coupon centre stores on receiving.
        assertEquals(10, held.get("status").getAsInt());

        activity = start();
        // The extra idle gives the home time to add the dialog, so its absence means the held
        // coupon is not offered again.
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ReceiveCouponDialogFragment.class.getName()));
    }

    private static ReceiveCouponDialogFragment couponDialog(final FragmentActivity activity) throws Exception {
        // The dialog is added before its view exists; the idle after the wait lets the view be
        // created before callers read it.
        MainLooper.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(ReceiveCouponDialogFragment.class.getName()) != null);
        idle();
        return (ReceiveCouponDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ReceiveCouponDialogFragment.class.getName());
    }

    @Test
    public void agencyListFollowsTheChosenRegionAndOrderAndPages() throws Exception {
        // Ten copies of agency 1 with popularity 300 join the seed agencies, 12 in all, 10 on the
        // first page.
        for (int i = 0; i < 10; i++) {
            JsonObject agency = backend.state().find("agencies", "agencyId", 1).deepCopy();
            agency.addProperty("agencyId", 100 + i);
            agency.addProperty("agencyName", "天河机构" + i);
            agency.addProperty("popularity", 300);
            backend.state().table("agencies").add(agency);
        }
        IndexActivity home = start();
        click(home.findViewById(R.id.txv_index_main_nearby_mechanism));
        OtherActivity activity = open(next(home, OtherActivity.class), OtherActivity.class);
        final RecyclerView agencies = activity.findViewById(R.id.recycler_view_index_mechanism);
        MainLooper.idleUntil(() -> agencies.getAdapter().getItemCount() == 10 && texts(agencies).size() > 0);
        // The most popular first: the least popular of the twelve waits for page 2.
        ((Spinner) activity.findViewById(R.id.spinner_index_right)).setSelection(0);
        MainLooper.idleUntilAnswered();
        // "启航英语" ranks first by popularity.
        assertEquals("启航英语", texts(agencies).get(0));
        Pull.up((ViewGroup) agencies.getParent());
        MainLooper.idleUntil(() -> agencies.getAdapter().getItemCount() == 12);
        agencies.scrollToPosition(11);
        idle();
        // "七彩琴行" comes last, at position 11 on page 2.
        assertEquals("七彩琴行", texts(agencies.getLayoutManager().findViewByPosition(11)).get(0));

        click(activity.findViewById(R.id.rel_index_center));
        Intent selector = next(activity, OtherActivity.class);
        assertEquals(CitySelectorFragment.class.getName(), selector.getStringExtra(BundleKeys.getKeyName(1)));
        // A county choice (440104) narrows the list to that county's one agency.
        Intent chosen = new Intent().putExtra("city_county_entity",
                "{\"cityName\":\"广州市\",\"cityCode\":440100,\"countyName\":\"越秀区\",\"countyCode\":440104}");
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, chosen);
        final TextView region = activity.findViewById(R.id.txv_index_center);
        // The region label then shows the county name rather than the city.
        MainLooper.idleUntil(() -> agencies.getAdapter().getItemCount() == 1 && region.getText().toString().equals("越秀区"));
        assertEquals("七彩琴行", texts(agencies).get(0));
    }

    @Test
    public void urlPageLoadsTheAddressItIsGiven() throws Exception {
        String url = backend.host() + "/m/course.jsp?courseId=1";
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class).putExtra(BundleKeys.getKeyName(0), bundle);
        UrlActivity activity = open(intent, UrlActivity.class);
        WebView webView = activity.findViewById(R.id.web_view);
        // The page loads the URL exactly as given in the bundle.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void newerVersionIsDownloadedAgainAfterAFailureAndOffersItsInstall() throws Exception {
        IndexActivity activity = start();
        MainLooper.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(ApkUpdatePromptDialog.class.getName()) != null);
        idle();
        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag(ApkUpdatePromptDialog.class.getName());
        assertTrue(texts(prompt.getView()).contains("发现新版本1.1.0"));
        // With the version row taken out the download answers 404, as the error dialog shows;
        // putting it back lets the retry complete.
        JsonObject version = backend.state().table("appVersions").remove(0);
        click(prompt.getView().findViewById(R.id.btn_right));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(backend.host() + "/apk/learningdrops-1.1.0.apk", download.getStringExtra("downloadUrl"));
        // Robolectric does not run a started service by itself, so it is built from the started
        // intent and given one command.
        Robolectric.buildService(ApkUpdateService.class, download).create().startCommand(0, 1);

        MainLooper.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(ApkDdErrorDialog.class.getName()) != null);
        idle();
        Fragment error = activity.getSupportFragmentManager().findFragmentByTag(ApkDdErrorDialog.class.getName());
        assertTrue(texts(error.getView()).contains("下载异常,错误编码:404"));
        backend.state().table("appVersions").add(version);
        click(error.getView().findViewById(R.id.btn_right));
        MainLooper.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(ApkDdCompleteDialog.class.getName()) != null);
        // The install is offered as an APK intent pointing at the downloaded file, which must not
        // be empty.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void noPromptForAVersionThatIsNotNewer() throws Exception {
        // A version code equal to the installed one is not newer, so no prompt is shown.
        backend.state().table("appVersions").get(0).addProperty("versionCode",
                PackageUtils.getVersionCode(RuntimeEnvironment.getApplication()));
        IndexActivity activity = start();
        // One more idle gives the prompt time to appear before its absence is checked.
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ApkUpdatePromptDialog.class.getName()));
    }

    @Test
    public void withoutAPositionTheHomeSaysSoAndLoadsTheDefaultCity() throws Exception {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        // start is not used: it waits for agencies with no regard to the failed position.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        final RecyclerView agencies = activity.findViewById(R.id.recycler_view_index_main_nearby_mechanism);
        // Amap's client reports a fix every 2 seconds; the third failure gives up.
        for (int i = 0; i < 3; i++) {
            // Three 2-second steps cover the three reports up to the failure.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        }
        // The default city lists two agencies.
        MainLooper.idleUntil(() -> agencies.getAdapter().getItemCount() == 2);
        assertEquals("位置信息功能未开启", ShadowToast.getTextOfLatestToast());
        assertEquals("广州市", ((TextView) activity.findViewById(R.id.txv_index_main_location)).getText().toString());
    }

    private static JsonObject record(String json) {
        // Parses one JSON object to add to a backend table.
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
