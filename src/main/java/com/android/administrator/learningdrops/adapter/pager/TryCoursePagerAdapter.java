/*
 * Supplies a ViewPager with the four trial-course fragments registered in setTitles, which also
 * keeps the tab titles. The page list starts empty and is rebuilt from scratch on each setTitles
 * call. getItem reuses any fragment the FragmentManager already holds under the pager's tag for
 * that position, and otherwise instantiates the class by name with the given context.
 */
package com.android.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.administrator.learningdrops.act.agency.course.frg.TryCourseAllFragment;
import com.android.administrator.learningdrops.act.agency.course.frg.TryCourseAnswerFragment;
import com.android.administrator.learningdrops.act.agency.course.frg.TryCourseCompleteFragment;
import com.android.administrator.learningdrops.act.agency.course.frg.TryCourseRepliesFragment;

import java.util.ArrayList;

/**
 * Four pages: all, waiting for an answer, replied and completed trial courses.
 */
public class TryCoursePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> fragmentNames = new ArrayList<String>();
    private FragmentManager fm;
    private int containerId;
    private String[] titles;
    private Context context;

    public TryCoursePagerAdapter(Context context, FragmentManager supportFragmentManager, int containerId) {
        super(supportFragmentManager);
        this.fm = supportFragmentManager;
        this.containerId = containerId;
        this.context = context;
    }

    /**
     * Reproduces the FragmentPagerAdapter tag, so lookups succeed only when containerId is the
     * ViewPager's id. The id is the position, as getItem passes it.
     */
    public String makeSwitcherTag(long id) {
        return "android:switcher:" + containerId + ":" + id;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = fm.findFragmentByTag(makeSwitcherTag(position));
        if (frg == null) {
            String name = fragmentNames.get(position);
            // Fragment.instantiate builds the class through its no-argument constructor, so each
            // page fragment needs one.
            frg = Fragment.instantiate(context, name);
        }
        return frg;
    }

    @Override
    public int getCount() {
        return fragmentNames.size();
    }


    public void setTitles(String[] titles) {
        fragmentNames.clear();
        fragmentNames.add(TryCourseAllFragment.class.getName());
        fragmentNames.add(TryCourseAnswerFragment.class.getName());
        fragmentNames.add(TryCourseRepliesFragment.class.getName());
        fragmentNames.add(TryCourseCompleteFragment.class.getName());
        this.titles = titles;
        this.notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Non-empty titles are read by position and need an entry per page; otherwise the
        // superclass title is used.
        if(titles!=null&&titles.length>0) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
