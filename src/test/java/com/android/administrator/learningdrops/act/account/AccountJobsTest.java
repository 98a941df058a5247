/*
 * Exercises the account balance pages as the signed-in seed user, whose balance starts at 500.00
 * with one recharge bill. The tests cover listing and filtering bills, paging them by pulling up,
 * a recharge that stays unpaid, a withdrawal to a card, and a withdrawal with no card. Each test
 * starts AccountBalanceActivity through startBalance, clicks through to the next screen, which
 * follow() builds from the recorded intent, and waits on the main looper for the backend's
 * answers. The helpers idle the looper after each step. tearDown reopens butterknife's clicks,
 * turns logging off and stops the backend.
 */
package com.android.administrator.learningdrops.act.account;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.Pull;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.account.frg.RechargeFragment;
import com.android.administrator.learningdrops.act.account.frg.ReflectFragment;
import com.android.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.util.LogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.PersonalApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Backend backend;
    /**
     * Id of the signed-in seed user, used to add bills and read the balance directly from the
     * backend state.
     */
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // signIn writes the prefs and token before any activity starts, so every screen sends its
        // requests as this user.
        userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        // Only the recharge test turns logging on; it is switched off here so later tests do not
        // log.
        LogHelper.getInstance().setEnabled(false);
        backend.stop();
    }

    @Test
    public void showsTheBalanceAndFiltersTheBills() throws Exception {
        final AccountBalanceActivity account = startBalance();

        // txv_right in the balance header starts the bill list as a new activity.
        click(account.findViewById(R.id.txv_right));
        FragmentActivity bills = follow(account);
        final RecyclerView list = (RecyclerView) bills.findViewById(R.id.recycler_view_bill_list);
        // rows() counts only rows that hold a bill type, so this waits for the one seeded recharge
        // bill.
        MainLooper.idleUntil(() -> rows(list, R.id.txv_bill_type).size() == 1);
        assertEquals("[充值]", rows(list, R.id.txv_bill_type).toString());
        assertEquals("[+500.00]", rows(list, R.id.txv_amount_of_money).toString());

        click(bills.findViewById(R.id.txv_inc_head_center_title));
        // Option 1 of the filter dialog leaves no bill of this user, so the list empties; the
        // title then shows that option's text.
        clickRow(screenDialog(bills), R.id.recycler_view_screen, 1, R.id.txv_screen);
        MainLooper.idleUntil(() -> rows(list, R.id.txv_bill_type).isEmpty());
        assertEquals("提现", ((TextView) bills.findViewById(R.id.txv_inc_head_center_title)).getText().toString());
    }

    @Test
    public void pullingUpTheBillsLoadsTheNextPage() throws Exception {
        // Eleven new bills plus the seeded recharge make twelve. A page holds ten, so the first
        // load shows 10 and pulling up brings the remaining 2.
        for (int i = 1; i <= 11; i++) {
            PersonalApi.addBill(backend.state(), userId, 4, i, "粉丝分红");
        }
        AccountBalanceActivity account = startBalance();
        click(account.findViewById(R.id.txv_right));
        FragmentActivity bills = follow(account);
        final RecyclerView list = (RecyclerView) bills.findViewById(R.id.recycler_view_bill_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 10);

        // Pull.up scrolls the list to its end and drags it up, which asks for the next page.
        Pull.up((ViewGroup) bills.findViewById(R.id.refresh_layout));
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aRechargeStaysUnpaidAndLeavesTheBalance() throws Exception {
        AccountBalanceActivity account = startBalance();
        click(account.findViewById(R.id.btn_recharge));
        FragmentActivity recharge = follow(account);
        // Found by its class name used as tag, so whether it is still added can be checked after
        // the pay attempt.
        final Fragment page = recharge.getSupportFragmentManager().findFragmentByTag(RechargeFragment.class.getName());

        click(recharge.findViewById(R.id.btn_recharge));
        // With no amount entered, the page refuses before any request. snackbar() idles the looper
        // first so the snackbar is shown.
        assertEquals("请输入金额", snackbar(recharge));
        ((EditText) recharge.findViewById(R.id.edt_recharge)).setText("100");
        // Row 1 of the pay-method list is clicked as a whole (clickId -1); the recharge recorded
        // afterwards carries payMethod 2.
        clickRow(page.getView(), R.id.recycle_view_recharge, 1, -1);
        // Alipay answers on its own thread: unpaid, which the page only logs; it stays and shows no success.
        LogHelper.getInstance().setEnabled(true);
        click(recharge.findViewById(R.id.btn_recharge));
        // Waits on the backend table rather than the UI, because an unpaid recharge changes
        // nothing on screen.
        MainLooper.idleUntil(() -> !backend.state().table("recharges").isEmpty());
        assertEquals(2, backend.state().table("recharges").get(0).get("payMethod").getAsInt());
        MainLooper.idleUntil(() -> !ShadowLog.getLogsForTag(RechargeFragment.class.getName()).isEmpty());
        assertTrue(page.isAdded());
        // Delta 0 demands exactly 500: the unpaid recharge did not credit the balance.
        assertEquals(500.0, backend.state().balance(userId), 0);
    }

    @Test
    public void withdrawsToTheCardWithinTheBalance() throws Exception {
        AccountBalanceActivity account = startBalance();
        click(account.findViewById(R.id.btn_reflect));
        FragmentActivity reflect = follow(account);
        final Fragment page = reflect.getSupportFragmentManager().findFragmentByTag(ReflectFragment.class.getName());
        final RecyclerView cards = (RecyclerView) reflect.findViewById(R.id.recycler_view_bank_card);
        // The seeded user has one card; the wait makes sure it is listed before any withdrawal is
        // tried.
        MainLooper.idleUntil(() -> rows(cards, R.id.txv_last_digits_number).size() == 1);
        EditText amount = (EditText) reflect.findViewById(R.id.edt_reflect_total);

        click(reflect.findViewById(R.id.btn_reflect));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 500.01 is one cent over the 500.00 balance, so the page refuses it locally with a toast.
        amount.setText("500.01");
        click(reflect.findViewById(R.id.btn_reflect));
        assertEquals("您的余额不足请充值", ShadowToast.getTextOfLatestToast());
        // Only the seeded recharge bill exists, which shows that neither refusal reached the
        // backend.
        assertEquals(1, backend.state().table("bills").size());

        // 120.5 lies within the balance. The result page shows it with two decimals, 120.50, and
        // the backend balance becomes 500 - 120.5 = 379.5.
        amount.setText("120.5");
        click(reflect.findViewById(R.id.btn_reflect));
        // Both conditions are needed: the form fragment must be hidden and the result view must be
        // present.
        MainLooper.idleUntil(() -> !page.isVisible() && reflect.findViewById(R.id.txv_amount_of_money) != null);
        assertEquals("120.50", ((TextView) reflect.findViewById(R.id.txv_amount_of_money)).getText().toString());
        assertEquals(379.5, backend.state().balance(userId), 0);

        // The balance activity is still live, so its header opens the bill list again. The later
        // withdrawal is listed before the recharge.
        click(account.findViewById(R.id.txv_right));
        final RecyclerView list = (RecyclerView) follow(account).findViewById(R.id.recycler_view_bill_list);
        MainLooper.idleUntil(() -> rows(list, R.id.txv_bill_type).size() == 2);
        // The withdrawal bill names the seeded card by its last digits, 4458.
        assertEquals("[提现到尾号4458, 充值]", rows(list, R.id.txv_bill_type).toString());
        assertEquals("[-120.50, +500.00]", rows(list, R.id.txv_amount_of_money).toString());
    }

    @Test
    public void withdrawingWithoutACardAsksForOne() throws Exception {
        // Clearing userBanks removes every card, so the page has none to select.
        backend.state().table("userBanks").clear();
        AccountBalanceActivity account = startBalance();
        click(account.findViewById(R.id.btn_reflect));
        FragmentActivity reflect = follow(account);
        ((EditText) reflect.findViewById(R.id.edt_reflect_total)).setText("100");
        click(reflect.findViewById(R.id.btn_reflect));
        // Refused before any request, so the balance stays at 500.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        assertEquals(500, backend.state().balance(userId), 0);
    }

    private AccountBalanceActivity startBalance() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountBalanceActivity.class);
        // The cast picks the Bundle overload of putExtra so that null compiles unambiguously; the
        // extra's key is then present with a null value.
        intent.putExtra(BundleKeys.getKeyName(0), (android.os.Bundle) null);
        final AccountBalanceActivity account = Robolectric.buildActivity(AccountBalanceActivity.class, intent).setup().get();
        // Every test begins only after the first balance answer has been handled and shows the
        // seeded 500.00.
        MainLooper.idleUntil(() -> "¥500.00".equals(((TextView) account.findViewById(R.id.txv_balance)).getText().toString()));
        return account;
    }

    /** Starts the screen that from asked for, the way the system would. */
    private static FragmentActivity follow(FragmentActivity from) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen. It returns null if none was started, which fails in classOf.
        Intent next = shadowOf(from).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        // One more idle lets work posted during setup, such as fragment transactions, run before
        // the caller looks up views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends FragmentActivity> classOf(Intent intent) {
        try {
            return (Class<? extends FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure without declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    /** A click as a user's: ButterKnife takes one click a frame, so the frame passes after it. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String snackbar(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up from the decor view so the snackbar is found wherever it is attached in the
        // window. It is null when none is shown, so the caller's assertEquals fails on null
        // instead of throwing.
        TextView text = (TextView) activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static View screenDialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its class name used as tag; if the click opened none, dialog is
        // null and getView throws.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ScreenListDialogFragment.class.getName());
        return dialog.getView();
    }

    /** Clicks the row of the list in root (the view clickId in it, or the row itself for -1). */
    private static void clickRow(View root, int listId, int position, int clickId) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // Scrolling and idling lay the row out first, because findViewHolderForAdapterPosition
        // returns null for a row that is not attached.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (clickId == -1 ? row : row.findViewById(clickId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only attached rows, in child order. Rows without textId are skipped, so a list that
     * shows no bills gives an empty result.
     */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
