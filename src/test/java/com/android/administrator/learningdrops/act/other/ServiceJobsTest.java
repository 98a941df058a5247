/*
 * Robolectric tests for the feedback, custom service, consult and success pages, each against a
 * freshly started backend with the seed user signed in. Each form is first refused step by step,
 * and the validation messages are read from snackbar views found by walking the window's view
 * tree. Then a valid submission is checked in the backend's tables. Started activities are only
 * recorded by Robolectric's shadow: the tests read their intents, and chooseCounty builds the city
 * picker and hands its result back by hand. Setup finishes every activity that AppManager holds,
 * so pages from earlier tests do not stay behind.
 */
package com.android.administrator.learningdrops.act.other;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.other.frg.OpinionFeedbackFragment;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, custom service, consulting an agency, and the success page that several jobs end on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /**
     * Local server for one test, started in setUp and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        // Clears the pages that earlier tests left in AppManager before this test builds its own.
        AppManager.getInstance().finishAllActivities();
        backend = Backend.start();
        // Sign-in needs the running backend, so it comes after start.
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    @Test
    public void emptyFeedbackIsRefusedAndWrittenFeedbackIsKept() throws Exception {
        // The feedback form needs no bundle, so null goes under key 0.
        OtherActivity page = startOther(OpinionFeedbackFragment.class, null);
        page.findViewById(R.id.btn_submit_feedback).performClick();
        assertEquals("请输入反馈信息", snackbar(page));

        setText(page, R.id.edt_feedback, "希望增加周末的课程");
        page.findViewById(R.id.btn_submit_feedback).performClick();
        // After a valid submission the page shows the success views, so the wait is for that view
        // to exist.
        MainLooper.idleUntil(() -> page.findViewById(R.id.txv_success_pay_hint) != null);
        assertEquals("反馈成功", text(page, R.id.txv_success_pay_hint));
        assertEquals("我们将尽快解决所提问题", text(page, R.id.txv_amount_of_money));
        List<JsonObject> feedbacks = backend.state().table("feedbacks");
        assertEquals(1, feedbacks.size());
        assertEquals("希望增加周末的课程", feedbacks.get(0).get("content").getAsString());
        // The feedback is stored under the signed-in seed user, id 1.
        assertEquals(1, feedbacks.get(0).get("userId").getAsLong());
    }

    @Test
    public void customServiceChecksItsFieldsThenSendsTheRequest() throws Exception {
        CustomServiceActivity page = Robolectric.buildActivity(CustomServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomServiceActivity.class)).setup().get();
        final RecyclerView interests = (RecyclerView) page.findViewById(R.id.recycler_view_interest);
        // The interests come from the backend, so the test waits for all three before tapping one.
        MainLooper.idleUntil(() -> interests.getAdapter().getItemCount() == 3);

        // The checks come one at a time in this order: name, then phone, then region; each tap
        // shows only the first failing rule.
        page.findViewById(R.id.btn_submit_information).performClick();
        assertEquals("请输入姓名", snackbar(page));
        setText(page, R.id.edt_name, "王丽");
        // A 7-digit number is refused as a phone number.
        setText(page, R.id.edt_phone, "1380000");
        page.findViewById(R.id.btn_submit_information).performClick();
        assertEquals("请输入正确的手机号码", snackbar(page));
        setText(page, R.id.edt_phone, "13900001111");
        page.findViewById(R.id.btn_submit_information).performClick();
        assertEquals("请选择地区", snackbar(page));

        // Tapping the city starts a picker for a result; chooseCounty runs it and returns the
        // choice.
        page.findViewById(R.id.txv_city).performClick();
        chooseCounty(page, 1);
        assertEquals("天河区", text(page, R.id.txv_city));
        page.findViewById(R.id.rb_female).performClick();
        page.findViewById(R.id.rb_age_6_12).performClick();
        interests.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_submit_information).performClick();
        MainLooper.idleUntil(() -> backend.state().table("customServices").size() == 1);
        JsonObject request = backend.state().table("customServices").get(0);
        // Female gives sex 0, the 6–12 choice gives age 6, and interest row 1 gives typeId 2.
        // Everything from the requestId field on is cut off, so only these leading fields and
        // their order are compared.
        assertEquals("{\"name\":\"王丽\",\"sex\":0,\"phone\":\"13900001111\",\"city\":\"天河区\",\"age\":6,\"typeId\":2,"
                + "\"userId\":1", request.toString().substring(0, request.toString().indexOf(",\"requestId\"")));
        // The success page is started only after the backend answers, hence the wait.
        MainLooper.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent success = shadowOf(page).getNextStartedActivity();
        // The success fragment's class name comes under key 1 and its bundle under key 0, with the
        // hint to show.
        assertEquals(SuccessfulPaymentFragment.class.getName(), success.getStringExtra(BundleKeys.getKeyName(1)));
        assertEquals("提交完成", success.getBundleExtra(BundleKeys.getKeyName(0)).getString("hint"));
    }

    @Test
    public void theServicePhoneIsDialled() throws Exception {
        // Registers a stand-alone activity for ACTION_DIAL with the tel scheme, so the dial intent
        // has something to resolve to in Robolectric.
        ComponentName dialer = new ComponentName("dialer", "Dialer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, filter);
        CustomServiceActivity page = Robolectric.buildActivity(CustomServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomServiceActivity.class)).setup().get();
        final RecyclerView interests = (RecyclerView) page.findViewById(R.id.recycler_view_interest);
        MainLooper.idleUntil(() -> interests.getAdapter().getItemCount() == 3);

        // The phone (69) comes beside the interests, with nothing on the page to show it has come:
        // until it has, a tap says the platform is under maintenance.
        MainLooper.idleUntil(() -> {
            page.findViewById(R.id.btn_telephone_consultation).performClick();
            // peek leaves the intent in the queue for getNextStartedActivity to take below.
            return shadowOf(page).peekNextStartedActivity() != null;
        });
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        // The number is the one the backend gives the page.
        assertEquals("tel:400-800-1234", started.getDataString());
    }

    @Test
    public void consultingAnAgencyChecksTheFormThenSendsIt() throws Exception {
        Bundle bundle = new Bundle();
        // The advisory target and type go to ConsultActivity in the bundle under key 0; advisoryId
        // 2 must come back in the stored advisory.
        bundle.putLong("advisoryId", 2);
        bundle.putInt("advisoryType", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultActivity.class);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        ConsultActivity page = Robolectric.buildActivity(ConsultActivity.class, intent).setup().get();

        setText(page, R.id.edt_name, "李雷");
        // An 11-digit number starting with 0 is refused, so the phone check is more than a length
        // check.
        setText(page, R.id.edt_telephone, "02087654321");
        page.findViewById(R.id.btn_consultation_submit).performClick();
        assertEquals("请输入正确的手机号", snackbar(page));
        setText(page, R.id.edt_telephone, "13700002222");
        page.findViewById(R.id.btn_consultation_submit).performClick();
        assertEquals("标题不能为空", snackbar(page));

        setText(page, R.id.edt_consultation_title, "钢琴考级");
        setText(page, R.id.edt_consultation_content, "孩子八岁，想考三级，周末有课吗？");
        page.findViewById(R.id.btn_consultation_submit).performClick();
        // The toast appears only after the backend answers, so the test waits for one to exist.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        JsonObject advisory = backend.state().table("advisories").get(0);
        assertEquals(2, advisory.get("advisoryId").getAsLong());
        assertEquals("钢琴考级", advisory.get("title").getAsString());
        assertEquals("13700002222", advisory.get("telephone").getAsString());
    }

    @Test
    public void theSuccessPageShowsWhatThePayingPageHandsItAndLeadsBack() throws Exception {
        Robolectric.buildActivity(OtherActivity.class).setup();
        Bundle bundle = new Bundle();
        bundle.putString("title", "订单支付");
        // The amount is put into the string resource, which gives 支付金额：¥1980.00 on the page.
        bundle.putString("reply", RuntimeEnvironment.getApplication().getString(R.string.successful_payment_amount_of_money, "1980.00"));
        bundle.putString("hint", "订单支付完成");
        OtherActivity page = startOther(SuccessfulPaymentFragment.class, bundle);
        assertEquals("订单支付", text(page, R.id.txv_inc_head_center_title));
        assertEquals("订单支付完成", text(page, R.id.txv_success_pay_hint));
        assertEquals("支付金额：¥1980.00", text(page, R.id.txv_amount_of_money));

        // The back arrow in the header finishes the page.
        page.findViewById(R.id.imv_inc_head_left).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Runs the city picker that the page started for a result, taps the name in one row and sends
     * the result back to the page.
     */
    private void chooseCounty(Activity page, int position) throws Exception {
        // Takes the intent the page started for a result; the picker is an OtherActivity built
        // from that intent.
        ShadowActivity.IntentForResult selector = shadowOf(page).getNextStartedActivityForResult();
        OtherActivity cities = Robolectric.buildActivity(OtherActivity.class, selector.intent).setup().get();
        final RecyclerView areas = (RecyclerView) cities.findViewById(R.id.recycler_view_area);
        // The area list comes from the backend; the wait needs more items than the position,
        // because position 1 needs at least 2.
        MainLooper.idleUntil(() -> areas.getAdapter().getItemCount() > position);
        shadowOf(Looper.getMainLooper()).idle();
        areas.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txv_name).performClick();
        // Hands the picker's result code and intent back to the page as if the picker had closed.
        shadowOf(page).receiveResult(selector.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        while (shadowOf(page).getNextStartedActivity() != null) {
            // the pages started so far are done with
        }
    }

    /**
     * The fragment class name goes under key 1 and the bundle, which may be null, under key 0.
     */
    private static OtherActivity startOther(Class<?> fragment, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class);
        intent.putExtra(BundleKeys.getKeyName(1), fragment.getName());
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        return Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
    }

    /**
     * Sets the text directly, as typing would.
     */
    private static void setText(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /**
     * Text of a view found by id anywhere on the page.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar that the page showed last, once the main looper has shown it. */
    private static String snackbar(Activity page) {
        // Runs the main looper so a snackbar that was posted is actually added to the window.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> messages = new ArrayList<>();
        // After repeated taps several snackbars can be in the tree; the last one found depth-first
        // is taken, and if none is found, get(-1) throws.
        collect(page.getWindow().getDecorView(), android.support.design.R.id.snackbar_text, messages);
        return ((TextView) messages.get(messages.size() - 1)).getText().toString();
    }

    /**
     * Depth-first walk that adds each view whose id matches, the parent before its children, so
     * the order follows the tree.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
