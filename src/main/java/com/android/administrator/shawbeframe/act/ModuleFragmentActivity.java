/*
 * Activity that hosts one fragment at a time, chosen by class name, in a FrameLayout it creates
 * itself. On first creation it shows the fragment named in the launching intent under key 1, with
 * arguments from key 0. Later showFragment calls swap the content, reusing an instance tagged with
 * that class name unless asked to recreate it. A back press goes first to the visible fragment
 * when that fragment implements BackHandler, then to ModuleActivity's rules.
 */
package com.android.administrator.shawbeframe.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.android.administrator.shawbeframe.R;
import com.android.administrator.shawbeframe.callback.BackHandler;
import com.android.administrator.shawbeframe.util.BundleKeys;

public class ModuleFragmentActivity extends ModuleActivity {

    /**
     * Returns the first visible fragment in the manager's list, skipping null entries; returns
     * null if none is visible.
     */
    public Fragment getVisibleFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public void showFragment(String fragmentClass, Bundle bundle, boolean addToBackStack, boolean animated, boolean forceRecreate) {
        super.showFragment(fragmentClass, bundle, addToBackStack, animated, forceRecreate);
        switchFragment(fragmentClass, bundle, addToBackStack, animated, forceRecreate);
    }

    /**
     * A null or empty class name does nothing.
     */
    protected void switchFragment(String fragmentClass, Bundle bundle, boolean addToBackStack, boolean animated, boolean forceRecreate) {
        if (fragmentClass != null && !fragmentClass.equals("")) {
            Fragment fragment = null;
            if (!forceRecreate) {
                fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass);
            }
            // The bundle is applied only to a newly instantiated fragment; a reused one keeps its
            // earlier arguments.
            if (fragment == null) {
                fragment = Fragment.instantiate(ModuleFragmentActivity.this, fragmentClass, bundle);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (animated) {
                // The order is enter, exit, pop-enter, pop-exit; the last two play when this entry
                // is popped.
                transaction.setCustomAnimations(R.anim.in_from_right,
                        R.anim.out_from_left,
                        R.anim.in_from_left,
                        R.anim.out_from_right);
            }

            // An already added fragment keeps its tag; a new one is tagged with its class name so
            // findFragmentByTag can find it next time.
            if (fragment.isAdded()) {
                transaction.replace(R.id.base_frg_content, fragment);
            } else {
                transaction.replace(R.id.base_frg_content, fragment, fragmentClass);
            }

            if (addToBackStack) {
                transaction.addToBackStack((String) null);
            }

            // commit may lose state once the activity is no longer resumed
            if (isActivityResumed()) {
                transaction.commit();
            } else {
                // During onCreate the flag is still false, so the initial fragment is committed
                // this way too.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment visibleFragment = getVisibleFragment();
        boolean canBack = true;
        if (visibleFragment != null && visibleFragment instanceof BackHandler) {
            BackHandler handler = (BackHandler) visibleFragment;
            // A handler that returns true has consumed the press, so the activity does nothing
            // more.
            canBack = !handler.onBackPressed();
        }
        if (canBack) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container that switchFragment fills.
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.base_frg_content);
        setContentView(content);
        // On a restore the FragmentManager brings back the fragments itself, so the intent is read
        // only on first creation.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                String fragmentClass = intent.getStringExtra(BundleKeys.getKeyName(1));
                if (fragmentClass != null && !fragmentClass.equals("")) {
                    Bundle args = intent.getBundleExtra(BundleKeys.getKeyName(0));
                    // Added to the back stack, which makes the count 1;
                    // ModuleActivity.onBackPressed treats that count as the first screen.
                    switchFragment(fragmentClass, args, true, false, false);
                }
            }
        }
    }


}
