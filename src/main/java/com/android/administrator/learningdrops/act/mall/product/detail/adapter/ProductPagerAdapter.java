/*
 * Supplies the two product pages, detail and evaluation, to a ViewPager and passes each page the
 * product id. Pages exist only after initFragments runs. startUpdate records the container id and
 * context that getItem needs. getItem first looks for a fragment already registered under the tag
 * built by makeFragmentTag, and it instantiates a new one from the class name only when none is
 * found.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.android.administrator.learningdrops.act.mall.product.detail.frg.ProductDetailFragment;
import com.android.administrator.learningdrops.act.mall.product.detail.frg.ProductEvaluateFragment;

import java.util.ArrayList;

/**
 * ViewPager Adapter
 */
public class ProductPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> fragmentClasses = new ArrayList<>();

    private long productId;


    private FragmentManager fragmentManager;

    public ProductPagerAdapter(FragmentManager fm, long productId) {
        super(fm);
        this.fragmentManager = fm;
        this.productId = productId;
    }

    @Override
    public Fragment getItem(int position) {
        // Position doubles as the item id here, which matches the tag FragmentPagerAdapter uses by
        // default when it registers its fragments.
        Fragment fragment = findFragmentByItemId(position);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            bundle.putLong("productId", productId);
            fragment = Fragment.instantiate(context, fragmentClasses.get(position), bundle);
        }
        return fragment;
    }

    public String makeFragmentTag(long itemId) {
        // Example: container id 42 and item 1 give "android:switcher:42:1".
        return "android:switcher:" + containerId + ":" + itemId;
    }

    private int containerId;
    private Context context;

    public void initFragments() {
        fragmentClasses.clear();
        fragmentClasses.add(ProductDetailFragment.class.getName());
        fragmentClasses.add(ProductEvaluateFragment.class.getName());
        // Until this runs, getCount is 0 and the pager shows nothing.
        notifyDataSetChanged();
    }

    public Fragment findFragmentByItemId(long itemId) {
        return fragmentManager.findFragmentByTag(makeFragmentTag(itemId));
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return "产品详情";
        if (position == 1)
            return "评价";
        return super.getPageTitle(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        //拿到main_container，一会findFragment会用到
        containerId = container.getId();
        context = container.getContext();
    }
}
