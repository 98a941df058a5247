/*
 * Drives the app's start under Robolectric with native graphics at a fixed screen size. setUp
 * starts the backend, sets the amap.* system properties, grants coarse location and clears
 * ConfigManager's static instance. The one test then launches whatever activity the manifest names
 * as launcher and idles the main looper until the banner, category, course and agency lists hold
 * data. It collects the visible texts, writes a PNG and checks the tabs and the seeded content.
 * tearDown clears the properties, stops the backend and clears the instance again, so nothing
 * leaks to later tests in the JVM.
 */
package com.android.administrator.learningdrops;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.manager.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the manifest's launcher activity opens against the backend stand-in, at a position in
 * Guangzhou, and the home tab loads its data. Prints the texts on screen and saves a screenshot to
 * start.png in the build directory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStartTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        System.setProperty("amap.latitude", "23.13");
        System.setProperty("amap.longitude", "113.26");
        System.setProperty("amap.city", "广州市");
        // Granted on the shadow application before any activity exists, so the launcher's
        // permission check already passes when it runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The region in use lives in a process-wide singleton: the start begins without one.
        Field instance = ConfigManager.class.getDeclaredField("instance");
        // The field is private and static: setAccessible opens it, and set(null, null) passes null
        // as the receiver (static field) and null as the new value.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared rather than emptied, so later tests in the same JVM read these properties as
        // unset.
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.city");
        backend.stop();
        // nor does the next test find the region that the start saved
        Field instance = ConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void launcherShowsTheHomeTabWithItsData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest instead of naming a class; if the package had no
        // launcher this would be null and the next line would throw a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible; answers from the network
        // still wait on the paused main looper, hence the wait below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // The banner view wraps its pager, which is its first child; the pager adapter's count is
        // the slide count.
        final ViewPager slides = (ViewPager) ((ViewGroup) activity.findViewById(R.id.index_main_banner)).getChildAt(0);
        final RecyclerView categories = activity.findViewById(R.id.recycler_view_course_option);
        final RecyclerView courses = activity.findViewById(R.id.recycler_view_index_main_wonderful);
        final RecyclerView agencies = activity.findViewById(R.id.recycler_view_index_main_nearby_mechanism);
        // All four lists must be filled before texts are read. The agencies condition counts
        // laid-out children rather than adapter items, so it also waits for rows to be attached.
        // idleUntil fails after 10 seconds.
        MainLooper.idleUntil(() -> slides.getAdapter().getCount() > 0 && categories.getAdapter().getItemCount() > 0
                && courses.getAdapter().getItemCount() > 0 && agencies.getChildCount() > 0);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        // With onScreen true, views whose global visible rect is empty are skipped, so rows below
        // the fold are missing here and are read separately below with onScreen false.
        texts(root, true, texts);
        System.out.println("Home screen texts: " + texts);
        // The wonderful courses and the nearby agencies reach below the fold.
        List<String> courseTexts = new ArrayList<>();
        texts(courses, false, courseTexts);
        System.out.println("Wonderful courses: " + courseTexts);
        List<String> agencyTexts = new ArrayList<>();
        texts(agencies, false, agencyTexts);
        System.out.println("Nearby agencies: " + agencyTexts);
        // The bitmap takes the decor view's laid-out size: 360x640 dp at xxhdpi (3x) is 1080x1920
        // pixels if the window fills the screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // test-classes/com/android/tools/test_config.properties lies in the build directory.
        File testClasses = new File(getClass().getResource("/com/android/tools/test_config.properties").toURI())
                .getParentFile().getParentFile().getParentFile().getParentFile();
        // Tracing the four getParentFile calls gives tools, android, com, then test-classes;
        // start.png is written to the directory that holds test-classes.
        File png = new File(testClasses.getParentFile(), "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertTrue(texts.containsAll(Arrays.asList("首页", "课程", "活动", "我的")));
        // Guangzhou's two slides, its recommended courses and its agencies, nearest first.
        assertEquals(2, slides.getAdapter().getCount());
        assertTrue(texts.containsAll(Arrays.asList("广州市", "暑期课程报名开始", "英语", "钢琴")));
        assertTrue(courseTexts.containsAll(Arrays.asList("少儿英语启蒙班", "钢琴一对一")));
        assertTrue(!courseTexts.contains("新概念英语一册") && !courseTexts.contains("小学思维数学"));
        // Index 0 is the first non-empty text of the first agency row in drawing order, so the
        // nearest agency's name must come before any other text in its row.
        assertEquals("七彩琴行", agencyTexts.get(0));
        assertTrue(agencyTexts.contains("启航英语") && !agencyTexts.contains("思维数学"));
    }

    /** The texts of the visible views (onScreen: only those within the screen), in drawing order. */
    private static void texts(View view, boolean onScreen, List<String> texts) {
        // && binds tighter than ||. The view is skipped if it is not VISIBLE, or if onScreen is
        // set and no part of it lies in the window. Returning here also skips the whole subtree.
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are dropped so blank labels do not pad the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth first, children in index order, which is the default drawing order of a ViewGroup.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), onScreen, texts);
            }
        }
    }
}
