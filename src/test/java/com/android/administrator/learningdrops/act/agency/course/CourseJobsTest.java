/*
 * Robolectric job tests for the course pages, each run against a fresh Backend with the seed user
 * signed in during setUp. openCourse opens CourseActivity with CourseDetailFragment and waits
 * until the course name is bound; from there the tests follow links to the evaluation list and the
 * trial-lesson form. Those follow-up screens are built from the intent the course page recorded,
 * because Robolectric does not launch started activities itself. Checks combine what the views
 * show, the intents started, and rows in the backend's tables (collects, orders, courseTries).
 */
package com.android.administrator.learningdrops.act.agency.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.AgencyScreens;
import com.android.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.android.administrator.learningdrops.act.dialog.CourseOrderDialogFragment;
import com.android.administrator.learningdrops.act.mall.group.CourseGroupListActivity;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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
public class CourseJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Every test here runs as the signed-in seed user, so collecting and applying go straight
        // to the backend without a login page.
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    /**
     * Same wait as the agency tests: open returns once the view exists, then the name text must be
     * non-empty before any assertion reads it.
     */
    private CourseActivity openCourse(long courseId) throws Exception {
        final CourseActivity activity = open(CourseActivity.class, CourseDetailFragment.class, bundle("courseId", courseId),
                R.id.txv_curriculum_name);
        MainLooper.idleUntil(() -> text(activity, R.id.txv_curriculum_name).length() > 0);
        return activity;
    }

    @Test
    public void showsTheCourseCollectsItLinksItsGroupsAndOpensTheOrderDialog() throws Exception {
        final CourseActivity activity = openCourse(1);
        assertEquals("少儿英语启蒙班", text(activity, R.id.txv_curriculum_name));
        assertEquals("开课机构：启航英语", text(activity, R.id.txv_curriculum_detail_mechanism_name));
        // Course 1 has groups, so the group row is visible; course 3 in the next test has none and
        // hides it.
        assertTrue(activity.findViewById(R.id.rel_course_group).isShown());

        // Collecting a course stores a row with type 2 and the course id as collectId, here 1.
        click(activity, R.id.imv_inc_head_right);
        MainLooper.idleUntil(() -> activity.findViewById(R.id.imv_inc_head_right).isSelected());
        assertEquals(2, backend.state().table("collects").get(0).get("type").getAsInt());
        assertEquals(1, backend.state().table("collects").get(0).get("collectId").getAsLong());

        // The more-groups link starts CourseGroupListActivity with the course id under bundle key
        // 0.
        click(activity, R.id.txv_course_group_more);
        Intent groups = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseGroupListActivity.class.getName(), groups.getComponent().getClassName());
        assertEquals(1L, groups.getBundleExtra(BundleKeys.getKeyName(0)).getLong("courseId"));

        // Buying opens the order dialog, found in the fragment manager by its class name as tag.
        click(activity, R.id.rel_buy_course);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(CourseOrderDialogFragment.class.getName()));
    }

    @Test
    public void aCourseWithoutGroupsHidesThemAndItsWebPageIsTheSharedQrCode() throws Exception {
        CourseActivity activity = openCourse(3);
        assertTrue(!activity.findViewById(R.id.rel_course_group).isShown());
        click(activity, R.id.rel_qr_code);
        assertTrue(AgencyScreens.scannedPage(activity).contains("<h1>钢琴一对一</h1>"));
    }

    @Test
    public void evaluationsComePageByPage() throws Exception {
        // Seeds 12 evaluated orders (evaluate 1, score 4) for commodity 1, course 1. The first
        // page must show 10; pulling up asks for the next page, which brings the remaining 2, for
        // 12 in all.
        List<JsonObject> orders = backend.state().table("orders");
        for (int i = 1; i <= 12; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("orderType", 0);
            order.addProperty("commodityId", 1);
            order.addProperty("userId", 2);
            order.addProperty("evaluate", 1);
            order.addProperty("score", 4);
            order.addProperty("content", "评价" + i);
            orders.add(order);
        }
        CourseActivity course = openCourse(1);
        click(course, R.id.txv_evaluate);
        Intent intent = shadowOf(course).getNextStartedActivity();
        // The evaluation screen is built by hand from the recorded intent so it gets the same
        // extras the course page sent.
        final CourseEvaluateActivity activity = Robolectric.buildActivity(CourseEvaluateActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view_curriculum_evaluate);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        AgencyScreens.pullUp(activity.findViewById(R.id.refresh_layout));
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void anApplicationForATrialLessonChecksItsFieldsAndIsKept() throws Exception {
        CourseActivity course = openCourse(2);
        click(course, R.id.txv_audition);
        Intent intent = shadowOf(course).getNextStartedActivity();
        final AuditionApplyActivity activity = Robolectric.buildActivity(AuditionApplyActivity.class, intent).setup().get();
        // Submitting an empty form shows a snackbar first; with a name but a seven-digit phone it
        // shows another, and only an 11-digit phone gets through.
        click(activity, R.id.btn_curriculum_audition_submit);
        assertEquals("请输入姓名", AgencyScreens.snackbar(activity));
        ((EditText) activity.findViewById(R.id.edt_curriculum_audition_full_name)).setText("小明");
        ((EditText) activity.findViewById(R.id.edt_curriculum_audition_telephone)).setText("1380000");
        click(activity, R.id.btn_curriculum_audition_submit);
        assertEquals("请输入正确的手机号", AgencyScreens.snackbar(activity));
        ((EditText) activity.findViewById(R.id.edt_curriculum_audition_telephone)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.edt_curriculum_audition_learn_info)).setText("学过半年");
        click(activity, R.id.btn_curriculum_audition_submit);

        // Submitting is answered asynchronously, so the test waits until an activity start is
        // recorded before reading it.
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent done = shadowOf(activity).getNextStartedActivity();
        // Success opens OtherActivity naming SuccessfulPaymentFragment under key 1; the saved
        // courseTries row, found by phone, keeps the name, course 2 and status 0.
        assertEquals(OtherActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(SuccessfulPaymentFragment.class.getName(), done.getStringExtra(BundleKeys.getKeyName(1)));
        JsonObject apply = backend.state().find("courseTries", "phone", "13900000000");
        assertEquals("小明", apply.get("name").getAsString());
        assertEquals(2, apply.get("courseId").getAsLong());
        assertEquals(0, apply.get("status").getAsInt());
    }
}
