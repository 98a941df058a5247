/*
 * Supplies a ViewPager with one product-list fragment per category, and the page count follows the
 * list given to setClassifies. Each fragment receives its category's typeId in its arguments. The
 * context and container id are only captured in startUpdate, which the pager calls before it
 * creates items, so getItem and makeFragmentTag depend on that call having happened; before it,
 * the tag uses container id 0.
 */
package com.android.administrator.learningdrops.act.mall.product.classify.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.android.administrator.learningdrops.act.mall.product.classify.frg.MallClassifyListFragment;
import com.android.administrator.learningdrops.entity.ProductType;

import java.util.ArrayList;
import java.util.List;

public class ClassifyPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private ArrayList<ProductType> classifies = new ArrayList<>();
    private int containerId;
    private Context context;

    public ClassifyPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // Item ids are plain positions, so position 2 is looked up under the tag ending in ":2".
        long itemId = position;
        Fragment fragment = findFragment(itemId);
        if (fragment == null) {
            ProductType classify = getClassify(position);
            if (classify != null) {
                Bundle bundle = new Bundle();
                // A null typeId leaves the key out, and the fragment then falls back to the -1
                // default it reads with.
                if (classify.getTypeId() != null)
                    bundle.putLong("typeId", classify.getTypeId());
                fragment = Fragment.instantiate(context, MallClassifyListFragment.class.getName(), bundle);
            } else
                fragment = Fragment.instantiate(context, MallClassifyListFragment.class.getName());
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return classifies.size();
    }

    /**
     * A null list just empties the pager. Fragments already added under a position's tag are found
     * again and reused, not rebuilt.
     */
    public void setClassifies(List<ProductType> classifies) {
        this.classifies.clear();
        if (classifies != null)
            this.classifies.addAll(classifies);
        notifyDataSetChanged();
    }

    public Fragment findFragment(long id) {
        String tag = makeFragmentTag(id);
        return fragmentManager.findFragmentByTag(tag);
    }

    public ProductType getClassify(int position) {
        return classifies.get(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        this.containerId = container.getId();
        this.context = container.getContext();
    }

    // Same tag scheme the pager adapter uses when it adds its fragments
    public String makeFragmentTag(long id) {
        return "android:switcher:" + containerId + ":" + id;
    }
}
