/*
 * Drives a two-page pager of evaluation fragments, which setTitles registers along with the tab
 * titles. getItem looks for a fragment the FragmentManager already holds under the pager's tag for
 * the position. It creates one from the class name only when none exists, so fragments restored
 * after recreation are reused.
 */
package com.android.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.administrator.learningdrops.act.agency.evaluate.frg.AlreadyEvaluateFragment;
import com.android.administrator.learningdrops.act.agency.evaluate.frg.WaitEvaluateFragment;

import java.util.ArrayList;

public class EvaluatePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> fragmentNames = new ArrayList<String>();
    private int containerId;
    private String[] titles;
    private FragmentManager fm;
    private Context mContext;

    public EvaluatePagerAdapter(Context context, FragmentManager supportFragmentManager, int containerId) {
        super(supportFragmentManager);
        this.fm = supportFragmentManager;
        this.containerId = containerId;
        this.mContext = context;

    }

    /**
     * Same form as the tag FragmentPagerAdapter gives added fragments, so containerId has to equal
     * the ViewPager's id.
     */
    private String makeSwitcherTag(long id) {
        return "android:switcher:" + containerId + ":" + id;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = fm.findFragmentByTag(makeSwitcherTag(position));
        if (frg == null) {
            String name = fragmentNames.get(position);
            frg = Fragment.instantiate(mContext, name);
        }
        return frg;
    }

    @Override
    public int getCount() {
        return fragmentNames.size();
    }


    public void setTitles(String[] titles) {
        fragmentNames.clear();
        fragmentNames.add(WaitEvaluateFragment.class.getName());
        fragmentNames.add(AlreadyEvaluateFragment.class.getName());
        this.titles = titles;
        this.notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty titles array needs at least two entries, one per page; null or empty returns
        // the superclass title.
        if(titles!=null&&titles.length>0) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
