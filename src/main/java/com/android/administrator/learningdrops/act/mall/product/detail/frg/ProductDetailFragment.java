package com.android.administrator.learningdrops.act.mall.product.detail.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.detail.ImageListCallback;
import com.android.administrator.learningdrops.act.mall.product.detail.adapter.ProductImgAdapter;
import com.android.administrator.learningdrops.base.BasePagerFragment;

import java.util.List;

/**
 * First page of the product detail: the product's content images, one per row. The activity hands
 * them over through onDataLoaded after each detail load, and null when it reloads.
 */
public class ProductDetailFragment extends BasePagerFragment implements ImageListCallback {

    private RecyclerView recyclerView;
    private ProductImgAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_detail, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ProductImgAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The activity's scroll view scrolls the images.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataLoaded(List<String> urls) {
        // Before the view exists there is nothing to show the images in.
        if (adapter != null) {
            adapter.setData(urls);
        }
    }
}
