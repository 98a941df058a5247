/*
 * Tests the evaluation flow against a Backend started for each test, with the seed user signed in.
 * An order of status 11 added through TestOrders appears in the waiting-for-evaluation tab of
 * MyEvaluateActivity. The test taps it, fills in OrderEvaluateActivity, checks the order fields it
 * stores, and after a pull-refresh of both tabs sees the order move to the evaluated tab. A second
 * test checks that an empty evaluation is refused. Private helpers find a tab's fragment, its
 * RecyclerView and its row count, where -1 means the tab has not loaded yet, and a click helper
 * runs the main looper after each tap.
 */
package com.android.administrator.learningdrops.act.agency.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.evaluate.adapter.MyEvaluateListAdapter;
import com.android.administrator.learningdrops.act.agency.evaluate.frg.AlreadyEvaluateFragment;
import com.android.administrator.learningdrops.act.agency.evaluate.frg.WaitEvaluateFragment;
import com.android.administrator.learningdrops.act.agency.order.OrderEvaluateActivity;
import com.android.administrator.learningdrops.act.agency.order.TestOrders;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluateJobsTest {

    private Backend backend;
    /**
     * The id returned by sign-in. Orders are added under this id so the user's own lists pick them
     * up.
     */
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    @Test
    public void anEvaluatedOrderMovesToTheEvaluatedTab() throws Exception {
        // TestOrders.add with status 11 and price 260 produces one order that shows up as waiting
        // for evaluation and not as evaluated.
        JsonObject order = TestOrders.add(backend, userId, 11, 260);
        final MyEvaluateActivity mine = Robolectric.buildActivity(MyEvaluateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEvaluateActivity.class)).setup().get();
        // Both counts are checked together, so the condition only holds once both tabs have
        // loaded. A tab that is still loading returns -1, not 0.
        MainLooper.idleUntil(() -> count(mine, WaitEvaluateFragment.class) == 1 && count(mine, AlreadyEvaluateFragment.class) == 0);
        MainLooper.idleUntilAnswered(); // both tabs' first lists, before the refreshes below
        // The evaluate link on the first row of the waiting tab starts OrderEvaluateActivity with
        // that order's id. The test then builds that activity from the recorded intent.
        click(list(mine, WaitEvaluateFragment.class).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txv_to_evaluate));

        Intent next = shadowOf(mine).getNextStartedActivity();
        final OrderEvaluateActivity evaluate = Robolectric.buildActivity(OrderEvaluateActivity.class, next).setup().get();
        ((EditText) evaluate.findViewById(R.id.edt_curriculum_de_evaluate)).setText("老师很耐心");
        click(evaluate.findViewById(R.id.btn_curriculum_audition_submit));
        MainLooper.idleUntil(() -> shadowOf(evaluate).peekNextStartedActivity() != null);
        // Key 1 of BundleKeys holds the name of the fragment the started activity shows. Finding
        // SuccessfulPaymentFragment there shows the submit succeeded.
        assertEquals(SuccessfulPaymentFragment.class.getName(),
                shadowOf(evaluate).getNextStartedActivity().getStringExtra(BundleKeys.getKeyName(1)));
        assertEquals(1, order.get("evaluate").getAsInt());
        // The test sets no score, yet 5 is stored, so that is the score the page sends when the
        // user leaves it unchanged.
        assertEquals(5, order.get("score").getAsInt());

        // The tabs do not refresh on their own when the user comes back, so both are refreshed by
        // hand before the final counts: 0 waiting and 1 evaluated.
        refresh(mine, WaitEvaluateFragment.class);
        refresh(mine, AlreadyEvaluateFragment.class);
        MainLooper.idleUntil(() -> count(mine, WaitEvaluateFragment.class) == 0 && count(mine, AlreadyEvaluateFragment.class) == 1);
    }

    @Test
    public void anEvaluationWithoutTextIsRefused() throws Exception {
        JsonObject order = TestOrders.add(backend, userId, 11, 260);
        Bundle bundle = new Bundle();
        // The page is opened directly with only orderId in the bundle under key 0, skipping the
        // list.
        bundle.putLong("orderId", order.get("orderId").getAsLong());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateActivity.class)
                .putExtra(BundleKeys.getKeyName(0), bundle);
        OrderEvaluateActivity evaluate = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
        click(evaluate.findViewById(R.id.btn_curriculum_audition_submit));

        MainLooper.idleUntil(() -> "请输入评价内容".equals(ShadowToast.getTextOfLatestToast()));
        // The evaluate field is still 0, so no evaluation reached the order.
        assertEquals(0, order.get("evaluate").getAsInt());
    }

    /** A pull on the page's list, as the user refreshes it after coming back. */
    private static void refresh(FragmentActivity activity, Class<? extends Fragment> page) {
        ((SmartRefreshLayout) fragment(activity, page).getView().findViewById(R.id.refresh_layout)).i();
    }

    /**
     * Returns the first fragment of the requested type registered with the activity's support
     * FragmentManager. It returns null when there is none, for example before the pager has
     * created that page.
     */
    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        Fragment fragment = fragment(activity, page);
        // A fragment can exist before its view does, so a missing view also gives null instead of
        // throwing.
        return fragment == null || fragment.getView() == null ? null
                : (RecyclerView) fragment.getView().findViewById(R.id.recycler_view_evaluate);
    }

    /** The number of orders a tab lists, -1 before it has loaded. */
    private static int count(FragmentActivity activity, Class<? extends Fragment> page) {
        RecyclerView list = list(activity, page);
        // Returning -1 lets the waits tell "not loaded" apart from "loaded and empty", which
        // returns 0.
        return list == null || list.getAdapter() == null ? -1 : ((MyEvaluateListAdapter) list.getAdapter()).getDataCount();
    }

    private static void click(View view) {
        view.performClick();
        // Running the main looper after the tap lets the click's posted work happen before the
        // next step. It also spaces taps out so the next one is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
