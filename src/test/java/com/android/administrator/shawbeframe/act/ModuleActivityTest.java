/*
 * Checks, with Robolectric, how ModuleActivity handles the back key when it is the only activity.
 * The first press shows the double-click exit tip. A press exactly 3000 ms later counts as a fresh
 * first press, so it shows the tip again and does not finish the activity. A press 2999 ms after
 * that finishes the activity and exits with status 0, which ExitTrap catches.
 */
package com.android.administrator.shawbeframe.act;

import android.os.Looper;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.manager.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModuleActivityTest {

    /**
     * AppManager.exitApp ends the process with System.exit; this keeps the test JVM alive and
     * records the call.
     */
    static class ExitTrap extends SecurityManager {
        /**
         * Stays null until checkExit runs, so the status assertion also proves that an exit was
         * requested.
         */
        Integer status;

        /**
         * Allows every permission, so installing this manager blocks nothing in the test except
         * exiting.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            // Throwing is what stops System.exit from going on to end the JVM once the status is
            // recorded.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void onTheLastActivityASecondBackPressWithinThreeSecondsExitsElseTheTipShows() {
        // Clears AppManager's activity stack so the activity built below is the last one, the case
        // that leads to exiting.
        AppManager.getInstance().finishAllActivities();
        // Moves the main looper's clock 10 s ahead, so no earlier press can fall within three
        // seconds of the first press below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        String tip = activity.getString(R.string.tip_double_click_exit);

        activity.onBackPressed();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        // Exactly 3000 ms counts as too late, so this second press must show the tip again rather
        // than exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // 2999 ms after the previous press is inside the window, so this press takes the exit
        // path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        ExitTrap trap = new ExitTrap();
        // Installed only around the exiting call and removed in finally, so the rest of the JVM
        // runs without it.
        System.setSecurityManager(trap);
        try {
            activity.onBackPressed();
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(Integer.valueOf(0), trap.status);
        assertTrue(activity.isFinishing());
        // Still 2, because the press that exits shows no new toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
