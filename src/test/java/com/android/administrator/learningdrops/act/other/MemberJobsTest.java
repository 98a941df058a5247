/*
 * Robolectric tests for the member pages, each shown as a fragment in OtherActivity whose class
 * name goes into the start intent. Each test starts a local backend with the seed user signed in,
 * then waits on the main looper until the lists and texts reach the expected state. The tests read
 * QR codes back with ZXing, switch the fan tabs, pull up for more fans, and switch the bonus lists
 * and filters. Tests that need more rows add them to the backend tables before the page starts, so
 * the first request already sees them. The row and texts helpers scroll each adapter position into
 * view so that off-screen rows are read too.
 */
package com.android.administrator.learningdrops.act.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.Pull;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.android.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.android.administrator.learningdrops.act.other.frg.MyABonusFragment;
import com.android.administrator.learningdrops.act.other.frg.MyFansFragment;
import com.android.administrator.learningdrops.act.other.frg.MyQrCodeFragment;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My QR code, my fans and my bonus, the member pages that the "my" page opens in OtherActivity. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    /** A scan of the code as drawn: no quiet zone around it, which the pure-barcode mode reads. */
    private static final Map<DecodeHintType, Object> PURE = Collections.singletonMap(DecodeHintType.PURE_BARCODE, (Object) Boolean.TRUE);

    /**
     * Local server for one test, started in setUp and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        backend = Backend.start();
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    @Test
    public void theQrCodeHoldsTheSpreadPageAndSharingSaysWeChatIsMissing() throws Exception {
        OtherActivity page = start(MyQrCodeFragment.class);
        final ImageView qrCode = (ImageView) page.findViewById(R.id.imv_qr_code);
        // Waits for any drawable; decode then expects it to be a BitmapDrawable.
        MainLooper.idleUntil(() -> qrCode.getDrawable() != null);
        // sourceId=1 is the signed-in seed user.
        assertEquals(backend.host() + "/m/qrCodeSpread.jsp?sourceId=1", decode(qrCode));

        // Tapping the code opens QrCodeBitmapFragment; the looper is run so the fragment is added
        // before it is looked up by its class name.
        qrCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment big = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(QrCodeBitmapFragment.class.getName());
        // The enlarged code in the dialog has to hold the same text as the small one.
        assertEquals(decode(qrCode), decode((ImageView) big.getDialog().findViewById(R.id.imv_qr_code)));

        page.findViewById(R.id.txv_share_we_chat).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fansOfBothLevelsAreCountedAndListedByTab() throws Exception {
        OtherActivity page = start(MyFansFragment.class);
        final TabLayout tabs = (TabLayout) page.findViewById(R.id.tab_layout_fans);
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view_fans);
        // The tab titles and the list can change at different times, so the wait covers both.
        MainLooper.idleUntil(() -> names(list).size() == 2 && tabs.getTabAt(0).getText().toString().equals("一级粉丝(2)"));
        assertEquals("二级粉丝(1)", tabs.getTabAt(1).getText().toString());
        // The total is both levels together: 2 + 1 = 3.
        assertEquals("3", ((TextView) page.findViewById(R.id.txv_my_fans_count)).getText().toString());
        assertEquals("[小明妈妈, 乐乐爸爸]", names(list).toString());

        // Selecting the second tab replaces the list with the second-level fans.
        tabs.getTabAt(1).select();
        MainLooper.idleUntil(() -> names(list).size() == 1);
        assertEquals("[朵朵妈妈]", names(list).toString());
    }

    @Test
    public void pullingUpTheFansLoadsTheNextPageOfTheSameLevel() throws Exception {
        // Ten users whose sourceUserId is 1, that is, more first-level fans of the seed user,
        // added before the page asks for them.
        for (int i = 0; i < 10; i++) {
            JsonObject fan = new JsonObject();
            fan.addProperty("userId", 200 + i);
            fan.addProperty("nickName", "粉丝" + i);
            fan.addProperty("registerTime", 1746057600000L);
            fan.addProperty("sourceUserId", 1);
            backend.state().table("users").add(fan);
        }
        OtherActivity page = start(MyFansFragment.class);
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view_fans);
        // The first page stops at 10 rows.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 10);

        Pull.up((ViewGroup) page.findViewById(R.id.refresh_layout));
        // 10 added + 2 seeded first-level fans = 12, so the pull brings 2 more, and 粉丝9 is last at
        // position 11.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("粉丝9", ((TextView) row(list, 11).findViewById(R.id.txv_name)).getText().toString());
    }

    @Test
    public void bonusShowsTheTotalsAndTheSettledOrUnsettledList() throws Exception {
        OtherActivity page = start(MyABonusFragment.class);
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view_my_bonus);
        // The settled list is shown first, with two rows; the wait also covers the unsettled
        // total, which arrives separately.
        MainLooper.idleUntil(() -> bonusTitles(list).size() == 2 && text(page, R.id.txv_un_settled_a_bonus_num).equals("12.50"));
        assertEquals("94.00", text(page, R.id.txv_already_settled_a_bonus_num));
        assertEquals("[新概念英语一册, 少儿英语启蒙班]", bonusTitles(list).toString());

        // Tapping the unsettled area switches the list to the unsettled bonuses.
        page.findViewById(R.id.rel_un_settled).performClick();
        MainLooper.idleUntil(() -> bonusTitles(list).size() == 1);
        assertEquals("[钢琴一对一]", bonusTitles(list).toString());
    }

    @Test
    public void theBonusFilterPicksAKindOrATimeRange() throws Exception {
        // A settled dividend from one day ago (86400000 ms), so it falls inside the 7-day range,
        // while the seeded ones fall outside it.
        JsonObject recent = new JsonObject();
        recent.addProperty("userId", 1);
        recent.addProperty("agencyId", 3);
        recent.addProperty("type", 1);
        recent.addProperty("settled", 1);
        recent.addProperty("commodityName", "小学思维数学");
        recent.addProperty("money", 20.0);
        recent.addProperty("createTime", System.currentTimeMillis() - 86400000L);
        backend.state().table("dividends").add(recent);
        OtherActivity page = start(MyABonusFragment.class);
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view_my_bonus);
        // Two seeded settled rows + this one = 3.
        MainLooper.idleUntil(() -> bonusTitles(list).size() == 3);

        chooseFilter(page, "粉丝");
        MainLooper.idleUntil(() -> bonusTitles(list).size() == 1);
        assertEquals("[少儿英语启蒙班]", bonusTitles(list).toString());

        chooseFilter(page, "7天内分红");
        // The wait compares the text and not the size, since an unread row "?" would also make a
        // size of 1.
        MainLooper.idleUntil(() -> bonusTitles(list).toString().equals("[小学思维数学]"));
        // The header title shows the name of the chosen range.
        assertEquals("7天内分红", text(page, R.id.txv_inc_head_center_title));
    }

    /** The text that the QR code shown in the image view holds. */
    private static String decode(ImageView qrCode) throws Exception {
        // Same reading as in the share test: pixels row by row, binarized, decoded with the
        // pure-barcode hint.
        Bitmap bitmap = ((BitmapDrawable) qrCode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                PURE).getText();
    }

    /**
     * Opens the filter dialog from the header's right button, then runs the looper so the dialog
     * fragment exists before it is looked up by class name.
     */
    private static void chooseFilter(OtherActivity page, String name) {
        page.findViewById(R.id.txv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(ScreenListDialogFragment.class.getName());
        RecyclerView items = (RecyclerView) dialog.getDialog().findViewById(R.id.recycler_view_screen);
        // Each item is scrolled to through row, so items below the fold are also reached and
        // compared by text.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            TextView item = (TextView) row(items, i).findViewById(R.id.txv_screen);
            if (item.getText().toString().equals(name)) {
                item.performClick();
                return;
            }
        }
        // An unknown filter name fails the test with that name.
        throw new AssertionError("no filter " + name);
    }

    /**
     * The fragment class name goes under key 1 of BundleKeys; no bundle is passed.
     */
    private static OtherActivity start(Class<?> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class);
        intent.putExtra(BundleKeys.getKeyName(1), fragment.getName());
        return Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
    }

    /**
     * Scrolls and runs the looper so the row is laid out; without that, the holder is null and the
     * call throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Text of a view found by id anywhere on the page.
     */
    private static String text(OtherActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        return texts(list, R.id.txv_name);
    }

    private static List<String> bonusTitles(RecyclerView list) {
        return texts(list, R.id.txv_order_title);
    }

    /** The texts of view id in the list's rows, all rows, scrolled to one by one. */
    private static List<String> texts(RecyclerView list, int id) {
        // Walks adapter positions rather than children, so rows off screen are read too.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // a row not laid out yet (a reply came in between) counts as unknown, for the caller to look again
            TextView text = row == null ? null : (TextView) row.itemView.findViewById(id);
            // A row laid out without this view is skipped; a missing row gives "?". For example,
            // rows a, b and one not yet laid out give [a, b, ?], still of size 3.
            if (row == null || text != null) {
                texts.add(text == null ? "?" : text.getText().toString());
            }
        }
        return texts;
    }
}
