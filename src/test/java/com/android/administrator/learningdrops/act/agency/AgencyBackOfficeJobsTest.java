/*
 * Checks the agency back office pages. Each page is opened from MyAgencyActivity's first agency
 * card by clicking one of its figures and building the activity that the click started. setUp
 * signs in the staff phone and adds four orders: users 6, 2 and 3 at agency 1 (now, one second
 * ago, one day ago) and user 4 at agency 2, with statuses 10, 0, 11 and 10. The tests read the
 * card figures, the bonus list and its filter, the customer list and its paging, the order tabs
 * and the seven-day sale report. One test also checks the refusal shown once the staff row is
 * gone. Helpers idle the main looper before reading rows.
 */
package com.android.administrator.learningdrops.act.agency;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.Pull;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.android.administrator.learningdrops.act.index.IndexActivity;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The agency back office, reached from "my agency" (the my tab shows it to staff) by seed user 5, on the
 * staff of agencies 1 and 2. Agency 1's seed clients are users 2, 3 and 6 (6 recommended by user 5).
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyBackOfficeJobsTest {

    /**
     * signIn looks this phone up in the backend state and stores that user's id, role and token.
     */
    private static final String STAFF_PHONE = "13800000004";
    /**
     * One day in milliseconds: 24 * 3600 * 1000 = 86,400,000. The L makes the product a long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private Backend backend;
    /**
     * Captured once so the orders and the extra dividend all share the same notion of today.
     */
    private long now;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        TestUsers.signIn(backend, STAFF_PHONE);
        now = System.currentTimeMillis();
        // Agency 1 has two orders today (T6 status 10, T2 status 0) and one yesterday (T3 status
        // 11); user 4's order belongs to agency 2 and is kept off the first card.
        order(6, 1, 10, 1980.0, now);
        order(2, 1, 0, 3200.0, now - 1000);
        order(3, 1, 11, 3200.0, now - DAY);
        order(4, 2, 10, 260.0, now);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    @Test
    public void myTabOpensMyAgencyWithEachAgencysFigures() throws Exception {
        // Started with an ACTION_MAIN intent, as the launcher would start it.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        TabLayout tabs = (TabLayout) index.findViewById(R.id.tab_layout);
        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        final RecyclerView menu = (RecyclerView) index.findViewById(R.id.recycler_view_my);
        MainLooper.idleUntil(() -> texts(menu, R.id.txv_name).contains("我的机构"));
        // The menu child index equals the text index only while every row before this one has a
        // txv_name.
        menu.getChildAt(texts(menu, R.id.txv_name).indexOf("我的机构")).performClick();
        // The intent recorded by the menu click is passed on, so the page opens exactly as the my
        // tab started it.
        MyAgencyActivity activity = openMyAgency(shadowOf(index).getNextStartedActivity());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycle_view_agency);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("启航英语", text(card, R.id.txv_agency_name));
        // Today counts T6 and T2, and yesterday counts T3. Today's sales are 1980.0 only, so the
        // status-0 order T2 adds no sale, while yesterday's status-11 T3 gives 3200.0.
        assertEquals("2", text(card, R.id.txv_today_order_num));
        assertEquals("1", text(card, R.id.txv_yesterday_order_num));
        assertEquals("1980.0", text(card, R.id.txv_today_sale_num));
        assertEquals("3200.0", text(card, R.id.txv_yesterday_sale_num));
        assertEquals("3", text(card, R.id.txv_agency_customer_num));
        assertEquals("1", text(card, R.id.txv_my_customer_num));
        // Matches the bonus page below: 99.0 settled + 160.0 unsettled = 259.0.
        assertEquals("259.0", text(card, R.id.txv_total_dividends_num));
        // The second card is agency 2, the other agency this staff member belongs to.
        assertEquals("七彩琴行", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.txv_agency_name));
    }

    @Test
    public void bonusListsSettledAndUnsettledRecordsAndFilters() throws Exception {
        // The total-dividends figure opens the bonus page on settled records, where the seeded
        // settled record is 99.0.
        final AgencyABonusActivity bonus = (AgencyABonusActivity) open(openMyAgency(), R.id.rel_total_dividends);
        final RecyclerView list = (RecyclerView) bonus.findViewById(R.id.recycler_view_my_bonus);
        MainLooper.idleUntil(() -> texts(list, R.id.txv_my_a_bonus_num).equals(single("99.0")));

        // Switching to unsettled shows the one 160.0 record, together with its order title.
        bonus.findViewById(R.id.rel_un_settled).performClick();
        MainLooper.idleUntil(() -> texts(list, R.id.txv_my_a_bonus_num).equals(single("160.0")));
        assertEquals(single("新概念英语一册"), texts(list, R.id.txv_order_title));

        // txv_right opens the filter dialog. Option 1 leaves no record, so the list empties, and
        // the title changes to the filtered form.
        bonus.findViewById(R.id.txv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) bonus.getSupportFragmentManager()
                .findFragmentByTag(ScreenListDialogFragment.class.getName());
        // The options are read through getDialog(), the dialog's own view tree.
        RecyclerView options = (RecyclerView) dialog.getDialog().findViewById(R.id.recycler_view_screen);
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txv_screen).performClick();
        MainLooper.idleUntil(() -> texts(list, R.id.txv_my_a_bonus_num).isEmpty());
        assertEquals("员工分红（7天）", ((TextView) bonus.findViewById(R.id.txv_inc_head_center_title)).getText().toString());
    }

    @Test
    public void todaysBonusListsOnlyTodaysRecordsWithoutFilter() throws Exception {
        // A settled type-1 record of 45.0 created now is the only record the today page lists; the
        // seeded 99.0 and 160.0 records do not appear there.
        JsonObject dividend = new JsonObject();
        dividend.addProperty("userId", 5);
        dividend.addProperty("agencyId", 1);
        dividend.addProperty("type", 1);
        dividend.addProperty("settled", 1);
        dividend.addProperty("commodityName", "少儿英语启蒙班");
        dividend.addProperty("money", 45.0);
        dividend.addProperty("createTime", now);
        backend.state().table("dividends").add(dividend);

        final AgencyABonusActivity bonus = (AgencyABonusActivity) open(openMyAgency(), R.id.rel_today_dividends);
        final RecyclerView list = (RecyclerView) bonus.findViewById(R.id.recycler_view_my_bonus);
        MainLooper.idleUntil(() -> texts(list, R.id.txv_my_a_bonus_num).equals(single("45.0")));
        assertEquals("员工分红（今日）", ((TextView) bonus.findViewById(R.id.txv_inc_head_center_title)).getText().toString());
        // The today page hides the filter button, so there is no filtering there.
        assertEquals(View.GONE, bonus.findViewById(R.id.txv_right).getVisibility());
    }

    @Test
    public void customersCountListAndPageOnPullUp() throws Exception {
        // Ten extra users, each with one status-11 order at agency 1 at a fixed past time minus i
        // days, join the 3 seeded clients: 3 + 10 = 13.
        for (int i = 0; i < 10; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", 200 + i);
            user.addProperty("nickName", "学员" + i);
            user.addProperty("registerTime", now - DAY);
            backend.state().table("users").add(user);
            order(200 + i, 1, 11, 100.0, 1700000000000L - i * DAY);
        }
        MyAgencyActivity agency = openMyAgency();
        final AgencyCustomerActivity customers = (AgencyCustomerActivity) open(agency, R.id.rel_agency_customer);
        final RecyclerView list = (RecyclerView) customers.findViewById(R.id.recycler_view_customer);
        // The first page holds 10 of the 13 clients, and the seeded client's name leads it.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("13", ((TextView) customers.findViewById(R.id.txv_my_customer_count)).getText().toString());
        assertEquals("豆豆妈妈", texts(list, R.id.txv_name).get(0));

        // The list's parent is the refresh layout; pulling up loads the remaining 3.
        Pull.up((ViewGroup) list.getParent());
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 13);

        // The my-customer figure opens the same activity limited to the clients this staff member
        // recommended: one.
        AgencyCustomerActivity mine = (AgencyCustomerActivity) open(agency, R.id.rel_my_customer);
        final RecyclerView myList = (RecyclerView) mine.findViewById(R.id.recycler_view_customer);
        MainLooper.idleUntil(() -> texts(myList, R.id.txv_name).equals(single("豆豆妈妈")));
        assertEquals("1", ((TextView) mine.findViewById(R.id.txv_my_customer_count)).getText().toString());
    }

    @Test
    public void agencyOrdersTabsListTheDaysOrdersByStatus() throws Exception {
        MyAgencyActivity agency = openMyAgency();
        AgencyOrderActivity today = (AgencyOrderActivity) open(agency, R.id.rel_today_order);
        // Tab 0 lists both of today's agency-1 orders, T2 before T6. Tab 1 holds the status-0 one,
        // tab 2 the status-10 one, and tab 3 none today. Yesterday's page shows T3 (status 11)
        // under tab 3.
        assertEquals("[T2, T6]", orderNumbers(today, 0).toString());
        assertEquals("[T2]", orderNumbers(today, 1).toString());
        assertEquals("[T6]", orderNumbers(today, 2).toString());
        assertEquals("[]", orderNumbers(today, 3).toString());

        AgencyOrderActivity yesterday = (AgencyOrderActivity) open(agency, R.id.rel_yesterday_order);
        assertEquals("[T3]", orderNumbers(yesterday, 3).toString());
    }

    @Test
    public void saleReportDrawsAndListsTheLastSevenDays() throws Exception {
        AgencySaleReportActivity report = (AgencySaleReportActivity) open(openMyAgency(), R.id.rel_today_sale);
        final RecyclerView list = (RecyclerView) report.findViewById(R.id.recycler_view_sale);
        // Seven rows, one per day.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 7);
        List<Float> values = new ArrayList<>();
        for (Entry entry : report.lineChartSale.getData().a(0).getValues()) {
            values.add(entry.getY());
        }
        // Oldest day first. Only the last two days have sales: 3200.0 yesterday (T3) and 1980.0
        // today (T6). T2's status-0 order adds nothing.
        assertEquals("[0.0, 0.0, 0.0, 0.0, 0.0, 3200.0, 1980.0]", values.toString());
        // Scrolls to the last day so its row is attached before the texts are read.
        list.scrollToPosition(6);
        List<String> days = texts(list, R.id.txv_profit);
        assertEquals("销售额: 1980.0元", days.get(days.size() - 1));
    }

    @Test
    public void saleReportRefusedToFormerStaffShowsWhyAndCloses() throws Exception {
        MyAgencyActivity agency = openMyAgency();
        // Removes the agency-1 staff row after MyAgency has loaded, so the card still shows but
        // the report's own request is refused.
        backend.state().table("agencyStaff").remove(backend.state().find("agencyStaff", "agencyId", 1));
        final AgencySaleReportActivity report = (AgencySaleReportActivity) open(agency, R.id.rel_today_sale);
        // Waits until the report page finishes itself after showing the refusal toast.
        MainLooper.idleUntil(report::isFinishing);
        assertEquals("您不是该机构的成员", ShadowToast.getTextOfLatestToast());
    }

    /** My agency as the my tab opens it (startPage with no extras). */
    private MyAgencyActivity openMyAgency() throws Exception {
        return openMyAgency(new Intent(RuntimeEnvironment.getApplication(), MyAgencyActivity.class));
    }

    private MyAgencyActivity openMyAgency(Intent intent) throws Exception {
        MyAgencyActivity activity = Robolectric.buildActivity(MyAgencyActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycle_view_agency);
        // Waits until the adapter's type for position 0 is no longer -1, then idles once more so
        // rows are laid out before callers read or click them.
        MainLooper.idleUntil(() -> list.getAdapter().getItemViewType(0) != -1);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks a view of the first agency's card and starts the page that it opens. */
    private static Activity open(MyAgencyActivity agency, int id) throws Exception {
        RecyclerView list = (RecyclerView) agency.findViewById(R.id.recycle_view_agency);
        // Clicks a view inside card 0, so every page opened here belongs to the first agency.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        Intent next = shadowOf(agency).getNextStartedActivity();
        // asSubclass throws ClassCastException if the started class is not an Activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Selects a tab as the user does and answers the order numbers that its list shows. */
    private static List<String> orderNumbers(AgencyOrderActivity orders, int tab) throws Exception {
        ((TabLayout) orders.findViewById(R.id.tab_layout_order)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        // This is the tag format FragmentPagerAdapter gives its pages, "android:switcher:" + pager
        // id + ":" + position, so the fragment for the given tab is found by it.
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_collection + ":" + tab);
        final RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recycler_view_order);
        // Waits until the first child is either an order row or the visible no-data row, so an
        // empty tab also ends the wait.
        MainLooper.idleUntil(() -> list.getChildCount() > 0 && (list.getChildAt(0).findViewById(R.id.txv_order_no) != null
                || list.getChildAt(0).findViewById(R.id.lil_no_data).getVisibility() == View.VISIBLE));
        List<String> numbers = new ArrayList<>();
        for (String text : texts(list, R.id.txv_order_no)) {
            // Keeps the last "T" plus one digit, e.g. a text containing T6 becomes "T6"; a text
            // with no such match passes unchanged.
            numbers.add(text.replaceAll(".*(T\\d).*", "$1"));
        }
        return numbers;
    }

    /** An order of the shape OrderApi keeps, numbered "T" + its user id. */
    private void order(long userId, long agencyId, int status, double price, long time) {
        JsonObject order = new JsonObject();
        // Ids come from the backend state's counter, so they do not clash with seeded orders.
        order.addProperty("orderId", backend.state().newId());
        order.addProperty("orderNum", "T" + userId);
        order.addProperty("userId", userId);
        order.addProperty("agencyId", agencyId);
        order.addProperty("agencyName", "启航英语");
        order.addProperty("orderType", 0);
        order.addProperty("commodityName", "少儿英语启蒙班");
        order.addProperty("commodityNum", 1);
        order.addProperty("realPrice", price);
        order.addProperty("status", status);
        order.addProperty("evaluate", 0);
        order.addProperty("groupOrder", 0);
        order.addProperty("createTime", time);
        backend.state().table("orders").add(order);
    }

    /**
     * A one-element list, for comparing with equals against what texts() returns.
     */
    private static List<String> single(String text) {
        List<String> texts = new ArrayList<>();
        texts.add(text);
        return texts;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of the view id in the list's rows on screen (none for the hint row of an empty list). */
    private static List<String> texts(RecyclerView list, int id) {
        // Idles first so answers already delivered are bound to the rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
