/*
 * Backs a pager with the four fragments listed by loadFragments, with no page titles; pages exist
 * only after loadFragments runs. getItem and the public getFragment share one lookup that searches
 * the FragmentManager by the tag FragmentPagerAdapter gives each page, so callers can reach a
 * page's live fragment. getItem instantiates the class by name only when that lookup returns null.
 */
package com.android.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.administrator.learningdrops.act.index.frg.IndexActivityFragment;
import com.android.administrator.learningdrops.act.index.frg.IndexCourseFragment;
import com.android.administrator.learningdrops.act.index.frg.IndexMainFragment;
import com.android.administrator.learningdrops.act.index.frg.IndexMyFragment;

import java.util.ArrayList;

public class IndexPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> fragmentNames = new ArrayList<String>();
    private FragmentManager fragmentManager;
    private int containerId;
    private Context context;

    public IndexPagerAdapter(Context context, FragmentManager supportFragmentManager, int containerId) {
        super(supportFragmentManager);
        this.fragmentManager = supportFragmentManager;
        this.containerId = containerId;
        this.context = context;
    }

    /**
     * containerId has to be the ViewPager's id. The position is used as the item id, which matches
     * the base class default.
     */
    private String makeSwitcherTag(long id) {
        return "android:switcher:" + containerId + ":" + id;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = getFragment(position);
        if (frg == null) {
            String name = fragmentNames.get(position);
            frg = Fragment.instantiate(context, name);
        }
        return frg;
    }

    @Override
    public int getCount() {
        return fragmentNames.size();
    }

    /**
     * 获取Fragment对象
     *
     * @param position 应获取的Fragment的位置
     */
    public Fragment getFragment(long position) {
        // Returns null if that page has not been added yet or the pager's id differs from
        // containerId.
        return fragmentManager.findFragmentByTag(makeSwitcherTag(position));
    }

    /**
     * Clearing first means repeated calls keep exactly four pages.
     */
    public void loadFragments() {
        fragmentNames.clear();
        fragmentNames.add(IndexMainFragment.class.getName());
        fragmentNames.add(IndexCourseFragment.class.getName());
        fragmentNames.add(IndexActivityFragment.class.getName());
        fragmentNames.add(IndexMyFragment.class.getName());
        this.notifyDataSetChanged();
    }
}
