/*
 * Serves five order-list pages to a ViewPager; setTitles registers their fragment classes and
 * stores the tab titles, and until it is called the page count is 0. getItem first asks the
 * FragmentManager for a fragment already attached under the pager's tag for that position. It
 * instantiates the registered class by name only when none is found, so retained fragments are not
 * duplicated.
 */
package com.android.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.administrator.learningdrops.act.agency.order.frg.OrderAlreadyFragment;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderCompleteFragment;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderRefundListFragment;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderTotalFragment;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderWaitFragment;

import java.util.ArrayList;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> fragmentNames = new ArrayList<String>();
    private FragmentManager fragmentManager;
    private int containerId;
    private String[] titles;
    private Context context;

    public OrderPagerAdapter(Context context, FragmentManager supportFragmentManager, int containerId) {
        super(supportFragmentManager);
        this.fragmentManager = supportFragmentManager;
        this.containerId = containerId;
        this.context = context;
    }

    //给出Fragment容器中某个页面的Tag值
    public String makeSwitcherTag(long id) {
        // With containerId equal to the ViewPager's id, this yields the FragmentPagerAdapter tag;
        // for example, a pager with id 5 gets android:switcher:5:2 for its third page.
        return "android:switcher:" + containerId + ":" + id;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = fragmentManager.findFragmentByTag(makeSwitcherTag(position));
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
     * The titles should line up with the five pages in this order; the array is kept as given.
     */
    public void setTitles(String[] titles) {
        fragmentNames.clear();
        fragmentNames.add(OrderTotalFragment.class.getName());
        fragmentNames.add(OrderWaitFragment.class.getName());
        fragmentNames.add(OrderAlreadyFragment.class.getName());
        fragmentNames.add(OrderCompleteFragment.class.getName());
        fragmentNames.add(OrderRefundListFragment.class.getName());
        this.titles = titles;
        this.notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null or empty titles fall back to the superclass; otherwise the array must cover each
        // position.
        if(titles!=null&&titles.length>0) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
