/*
 * Supplies a ViewPager with the four collection pages. setTitles sets their fragment class names
 * and tab titles together, and before that call the pager has no pages. getItem reuses a fragment
 * the FragmentManager already holds under the pager's tag for that position, and only otherwise
 * instantiates the class by name.
 */
package com.android.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.administrator.learningdrops.act.collect.frg.ActivityCollectFragment;
import com.android.administrator.learningdrops.act.collect.frg.AgencyCollectFragment;
import com.android.administrator.learningdrops.act.collect.frg.CourseCollectFragment;
import com.android.administrator.learningdrops.act.collect.frg.MallCollectFragment;

import java.util.ArrayList;

public class CollectPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> fragmentNames = new ArrayList<String>();
    private FragmentManager fragmentManager;
    private int containerId;
    private String[] titles;
    private Context context;

    public CollectPagerAdapter(Context context,FragmentManager supportFragmentManager, int containerId) {
        super(supportFragmentManager);
        this.fragmentManager = supportFragmentManager;
        this.containerId = containerId;
        this.context = context;
    }

    /**
     * Matches the tag FragmentPagerAdapter gives the fragments it adds, where the item id defaults
     * to the position. containerId must be the ViewPager's id for getItem to find them.
     */
    private String makeSwitcherTag(int containerId, long id) {
        return "android:switcher:" + containerId + ":" + id;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = fragmentManager.findFragmentByTag(makeSwitcherTag(containerId, position));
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

    public void setTitles(String[] titles) {
        // Clearing first keeps repeated calls at four pages instead of appending duplicates.
        fragmentNames.clear();
        fragmentNames.add(CourseCollectFragment.class.getName());
        fragmentNames.add(AgencyCollectFragment.class.getName());
        fragmentNames.add(ActivityCollectFragment.class.getName());
        fragmentNames.add(MallCollectFragment.class.getName());
        this.titles = titles;
        this.notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty array is indexed by position, so it needs one entry per page; null or empty
        // falls back to the superclass title.
        if(titles!=null&&titles.length>0) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
