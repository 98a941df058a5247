/*
 * Generic pager adapter whose pages are fragment class names supplied through setData. It holds a
 * ViewGroup container whose context creates the fragments and whose id forms the lookup tag.
 * getItem returns the fragment the FragmentManager already holds under that tag for the position,
 * or otherwise instantiates the named class.
 */
package com.android.administrator.learningdrops.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ContainerPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> fragmentNames = new ArrayList<>();
    private FragmentManager fragmentManager;
    private ViewGroup container;
    private String[] titles;

    public ContainerPagerAdapter(FragmentManager fm, ViewGroup container) {
        super(fm);
        this.fragmentManager = fm;
        this.container = container;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = getFragment(position);
        if (frg == null) {
            String name = fragmentNames.get(position);
            frg = Fragment.instantiate(container.getContext(),name);
        }
        return frg;
    }

    @Override
    public int getCount() {
        return fragmentNames.size();
    }

    /**
     * A null list leaves the adapter empty and keeps the previous titles; otherwise titles are
     * replaced, even by null.
     */
    public void setData(List<String> fragmentNames,String[] titles) {
        this.fragmentNames.clear();

        if(fragmentNames!=null) {
            this.titles = titles;
            this.fragmentNames.addAll(fragmentNames);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取Fragment对象
     */
    public Fragment getFragment(long position) {
        return fragmentManager.findFragmentByTag(makeSwitcherTag(position));
    }

    /**
     * Reads container's id at call time; the result equals the tag FragmentPagerAdapter assigns
     * only when container is the ViewPager.
     */
    public String makeSwitcherTag(long id) {
        return "android:switcher:" + container.getId() + ":" + id;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(titles!=null&&titles.length>0) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
