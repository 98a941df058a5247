/*
 * Single-container activity that shows fragments inside R.id.base_frg_content. showFragment and
 * onCreate both go through switchFragment, which uses the tag both as the fragment's class name
 * and as its manager tag. On a fresh start, onCreate reads the class name and the arguments from
 * the intent extras named by BundleKeys. Back presses are offered first to the visible fragment
 * when it is a BackHandler.
 */
package com.android.administrator.learningdrops.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.callback.BackHandler;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbevolley.listener.ResponseListener;

import java.util.List;

public class BaseFragmentActivity extends BaseActivity implements ResponseListener {
        @Override
    public void showFragment(String tag, Bundle bundle, boolean addToBack, boolean enableAnimation, boolean clearTop) {
        super.showFragment(tag, bundle, addToBack, enableAnimation, clearTop);
        // The framework's showFragment runs first, and then the fragment is placed in this
        // activity's container.
        switchFragment(tag, bundle, addToBack, enableAnimation, clearTop);
    }

    /**
     * 显示Fragment页面
     *
     * @param tag          Fragment标签
     * @param bundle       参数
     * @param addToBack    是否添加到栈
     * @param clearTop     是否总是新建Fragment实例
     */
    protected void switchFragment(String tag, Bundle bundle, boolean addToBack, boolean enableAnimation, boolean clearTop) {
        // A null or empty tag does nothing.
        if (tag != null && !tag.equals("")) {
            Fragment existFragment = null;
            if (!clearTop) {
                // With clearTop false, a fragment already registered under this tag is reused, and
                // the new bundle is not applied to it; with clearTop true, a new instance is
                // always built.
                existFragment = getSupportFragmentManager().findFragmentByTag(tag);
            }
            Fragment currentFragment;
            if(existFragment != null){
                currentFragment = existFragment;
            }
            else {
                // The tag must be a fully qualified Fragment class name, because instantiate
                // creates the fragment by reflection from it.
                currentFragment = Fragment.instantiate(this, tag, bundle);
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (enableAnimation) {
                fragmentTransaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left, R.anim.in_from_left, R.anim.out_from_right);
            }

            if(currentFragment.isAdded()){
                // A fragment that is already added keeps the tag it has, so no tag is passed
                // again.
                fragmentTransaction.replace(R.id.base_frg_content, currentFragment);
            }
            else {
                fragmentTransaction.replace(R.id.base_frg_content, currentFragment, tag);
            }
            if (addToBack) {
                // A null name puts an unnamed entry on the back stack, so back pops this one
                // transaction.
                fragmentTransaction.addToBackStack(null);
            }
            // Which call ends the transaction depends on isActivityResumed().
            if (isActivityResumed()) {
                fragmentTransaction.commit();
            } else {
                // When the activity is not resumed, its state may already be saved, and commit()
                // would then throw IllegalStateException; this call goes ahead and the change may
                // be lost if the state is restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    public Fragment getVisibleFragment(){
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        Fragment visibleFragment = null;
        // Returns the first visible fragment in the manager's list order, or null when the list
        // has none.
        for (Fragment fragment : fragmentList){
            if(fragment != null && fragment.isVisible()) {
                visibleFragment = fragment;
                break;
            }
        }
        return visibleFragment;
    }

    public String getVisibleFragmentTag(){
        Fragment fragment = getVisibleFragment();
        if(fragment != null){
            return fragment.getTag();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        Fragment visibleFragment = getVisibleFragment();
        boolean handle = true;
        if(visibleFragment != null && visibleFragment instanceof BackHandler) {
            // A BackHandler returns true when it consumed the press, which stops the default back
            // behavior.
            handle = !((BackHandler) visibleFragment).onBackPressed();
        }
        if(handle) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation, the fragment manager restores the fragments
        // from the saved state.
        if(savedInstanceState == null){
            Intent intent = getIntent();
            if(intent == null){
                return;
            }
            String className = intent.getStringExtra(BundleKeys.getKeyName(1));
            if(className != null && !className.equals("")){
                // Key 1 holds the class name and key 0 the argument bundle; this first page is
                // added to the back stack with no animation.
                switchFragment(className, intent.getBundleExtra(BundleKeys.getKeyName(0)), true, false, false);
            }
        }
    }
}
