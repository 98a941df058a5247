/*
 * Supplies a ViewPager with five order-list pages, one per order status: all, awaiting payment,
 * awaiting shipment, awaiting receipt and awaiting review. Each page is a MallOrderListFragment
 * that receives an integer "status" argument. startUpdate records the pager container's id and
 * context. getItem later uses both, first to find a fragment the FragmentManager already holds and
 * otherwise to build a new one.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.android.administrator.learningdrops.act.mall.order.frg.MallOrderListFragment;

public class MallOrderPagerAdapter extends FragmentPagerAdapter {
  private Context context;
  private FragmentManager fragmentManager;
  /**
   * Set in startUpdate; until then it is 0, so tags from makeFragmentTag would match no added
   * fragment.
   */
  private int containerId;

  public MallOrderPagerAdapter(FragmentManager fm) {
    super(fm);
    this.fragmentManager = fm;
  }

  @Override public int getCount() {
    return 5;
  }

  @Override public CharSequence getPageTitle(int position) {
    String title = "";
    switch (position) {
      case 0:
        title = "全部";
        break;
      case 1:
        title = "待付款";
        break;
      case 2:
        title = "待发货";
        break;
      case 3:
        title = "待收货";
        break;
      case 4:
        title = "待评价";
        break;
    }
    return title;
  }

  @Override public void startUpdate(ViewGroup container) {
    super.startUpdate(container);
    containerId = container.getId();
    context = container.getContext();
  }

  @Override public Fragment getItem(int position) {
    Fragment fragment = findFragment(position);
    if (fragment == null) {
      Bundle params = new Bundle();
      Integer tag = null;
      // Maps page position to the status the list receives: position 0 gives 0, and positions 1 to
      // 4 give 10 to 13. Positions must stay within the five that getCount reports.
      switch (position) {
        case 0:
          tag = 0;
          break;
        case 1:
          tag = 10;
          break;
        case 2:
          tag = 11;
          break;
        case 3:
          tag = 12;
          break;
        case 4:
          tag = 13;
          break;
      }
      params.putInt("status", tag);
      fragment = Fragment.instantiate(context, MallOrderListFragment.class.getName(), params);
    }
    return fragment;
  }

  /**
   * Matches the tag FragmentPagerAdapter gives a page when getItemId returns the position, which
   * is its default.
   */
  public String makeFragmentTag(long position) {
    return "android:switcher:" + containerId + ":" + position;
  }

  public Fragment findFragment(long position) {
    return fragmentManager.findFragmentByTag(makeFragmentTag(position));
  }
}
