/*
 * Checks, with Robolectric, that ModuleFragmentActivity opens the fragment named in its intent. It
 * reads the fragment's class name from the extra under BundleKeys key 1 and its arguments Bundle
 * from key 0. It must add that fragment to base_frg_content, tagged with the class name, carry the
 * arguments through unchanged, and record one back stack entry.
 */
package com.android.administrator.shawbeframe.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.frg.ModuleFragment;
import com.android.administrator.shawbeframe.util.BundleKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModuleFragmentActivityTest {

    @Test
    public void opensTheFragmentNamedByTheActionWithItsArguments() {
        Bundle args = new Bundle();
        args.putString("id", "42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleFragmentActivity.class)
                .putExtra(BundleKeys.getKeyName(1), ModuleFragment.class.getName())
                .putExtra(BundleKeys.getKeyName(0), args);

        ModuleFragmentActivity activity = Robolectric.buildActivity(ModuleFragmentActivity.class, intent).setup().get();
        // Runs the pending main-looper work so the fragment transaction has committed before the
        // fragment manager is queried.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(ModuleFragment.class.getName());
        assertTrue(fragment instanceof ModuleFragment);
        assertTrue(fragment.isAdded());
        assertEquals(R.id.base_frg_content, fragment.getId());
        assertEquals("42", fragment.getArguments().getString("id"));
        // One entry shows the opening transaction itself was added to the back stack.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
