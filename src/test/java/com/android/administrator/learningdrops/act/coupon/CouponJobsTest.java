/*
 * Tests the coupon centre, the user's own coupon list and giving a coupon to another member, each
 * against a fresh backend with the seed user signed in. openCoupons starts CouponsActivity;
 * fragment finds a page among the activity's fragments by class, list takes that page's coupon
 * list, and count turns it into a number that stays -1 until something is listed, so idleUntil can
 * wait for an exact count. Gifts go through OtherActivity hosting CouponGiveFragment, and results
 * are checked in the backend's userCoupons table.
 */
package com.android.administrator.learningdrops.act.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.coupon.frg.CouponCenterFragment;
import com.android.administrator.learningdrops.act.coupon.frg.CouponGiveFragment;
import com.android.administrator.learningdrops.act.coupon.frg.MyCouponFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    private Backend backend;
    /**
     * The signed-in seed user's id, compared with the owner of the coupons received or kept.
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
    public void receivesACouponInTheCouponCentre() throws Exception {
        final CouponsActivity coupons = openCoupons();
        // The centre lists two coupons, the second already held; receiving the first drops the
        // list to one.
        MainLooper.idleUntil(() -> count(coupons, CouponCenterFragment.class) == 2);
        // The count can be reached before the holders are bound, so the looper runs once more
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        View first = list(coupons, CouponCenterFragment.class).findViewHolderForAdapterPosition(0).itemView;
        View second = list(coupons, CouponCenterFragment.class).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已领取", text(second, R.id.txv_due_date));
        click(first.findViewById(R.id.txv_immediate_use));

        MainLooper.idleUntil(() -> count(coupons, CouponCenterFragment.class) == 1);
        // A received coupon is stored as a new userCoupons row pointing back through
        // sourceCouponId 1, owned by this user with status 10.
        JsonObject received = backend.state().find("userCoupons", "sourceCouponId", 1);
        assertNotNull(received);
        assertEquals(userId, received.get("userId").getAsLong());
        assertEquals(10, received.get("status").getAsInt());
    }

    @Test
    public void myCouponsShowTheirStatusAndTheUsableTotal() throws Exception {
        final CouponsActivity coupons = openCoupons();
        // The user holds three coupons: the first shows as expired and the second shows its end
        // date; the total label reads ¥30.00 for this set.
        MainLooper.idleUntil(() -> count(coupons, MyCouponFragment.class) == 3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(coupons, MyCouponFragment.class);
        assertEquals("过期", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txv_due_date));
        assertEquals("有效期至2030-12-31", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.txv_due_date));
        assertEquals("¥30.00", text(fragment(coupons, MyCouponFragment.class).getView(), R.id.txv_coupon_total));
    }

    @Test
    public void givesACouponToAnotherMember() throws Exception {
        final CouponsActivity coupons = openCoupons();
        MainLooper.idleUntil(() -> count(coupons, MyCouponFragment.class) == 3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(coupons, MyCouponFragment.class);
        // Position 2 may have no view yet, so the list scrolls there and lays out before its
        // holder is read.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txv_want_send_people));
        // The give page is built from the intent the list started, so it gets the same couponId
        // the list passed.
        final OtherActivity give = Robolectric.buildActivity(OtherActivity.class, shadowOf(coupons).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) give.findViewById(R.id.edt_member_account)).setText("13800000001");
        click(give.findViewById(R.id.btn_confirm));

        // The gift is confirmed by an asynchronous answer; peek waits without taking the intent,
        // and the next line takes it.
        MainLooper.idleUntil(() -> shadowOf(give).peekNextStartedActivity() != null);
        assertEquals(SuccessfulPaymentFragment.class.getName(),
                shadowOf(give).getNextStartedActivity().getStringExtra(BundleKeys.getKeyName(1)));
        // Coupon 101 is now owned by user 2, the member with the phone typed in.
        assertEquals(2, backend.state().find("userCoupons", "couponId", 101).get("userId").getAsLong());
    }

    @Test
    public void aGiftNeedsTheMobileOfAMember() throws Exception {
        // The give page is built directly with couponId 101, as the list would open it.
        Bundle bundle = new Bundle();
        bundle.putLong("couponId", 101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class)
                .putExtra(BundleKeys.getKeyName(1), CouponGiveFragment.class.getName())
                .putExtra(BundleKeys.getKeyName(0), bundle);
        OtherActivity give = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText phone = (EditText) give.findViewById(R.id.edt_member_account);

        // A seven-digit number is refused on the spot: the toast is checked right after the tap
        // without waiting.
        phone.setText("1380000");
        click(give.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // A well-formed number that belongs to no member is refused by the backend's answer, and
        // coupon 101 stays with this user.
        phone.setText("13900000000");
        click(give.findViewById(R.id.btn_confirm));
        MainLooper.idleUntil(() -> "该手机号不是会员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(userId, backend.state().find("userCoupons", "couponId", 101).get("userId").getAsLong());
    }

    /** The coupons page as the "my" page's function list opens it. */
    private static CouponsActivity openCoupons() {
        // The "my" page passes a null bundle under key 0, so the page must start without
        // arguments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class)
                .putExtra(BundleKeys.getKeyName(0), (Bundle) null);
        return Robolectric.buildActivity(CouponsActivity.class, intent).setup().get();
    }

    private static Fragment fragment(CouponsActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static RecyclerView list(CouponsActivity activity, Class<? extends Fragment> page) {
        Fragment fragment = fragment(activity, page);
        // Null while the page is not added or its view is not yet created.
        return fragment == null || fragment.getView() == null ? null
                : (RecyclerView) fragment.getView().findViewById(R.id.recycler_view_coupon);
    }

    /** The number of coupons a page lists, -1 before it has any. */
    private static int count(CouponsActivity activity, Class<? extends Fragment> page) {
        RecyclerView list = list(activity, page);
        // An empty adapter also gives -1, so a page whose list ends empty cannot be awaited with a
        // count of 0.
        return list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0 ? -1
                : list.getAdapter().getItemCount();
    }

    /**
     * The tap's posted work runs before the caller reads the screen.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
