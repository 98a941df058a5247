/*
 * Shows a product's evaluations page by page inside the product detail. Every load goes through
 * loadPage, which builds the request from the product id and page number and tags it with this
 * fragment, so onDestroyView can cancel any pending request. onSuccess and showMessage handle the
 * result by request code: the first page replaces the list and later pages are appended. The first
 * page is requested from markLoaded and again from onDataLoaded, and the b callback asks for the
 * page after nextPage once one has arrived.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.detail.ImageListCallback;
import com.android.administrator.learningdrops.act.mall.product.detail.adapter.MallEvaluateListAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.response.PageResult;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.b_2;

import org.json.JSONObject;

import java.util.List;

/**
 * Second page of the product detail: the product's evaluations (95), page by page. The activity's
 * pull to refresh reaches it through onDataLoaded, which reloads the first page.
 */
public class ProductEvaluateFragment extends BasePagerFragment implements ImageListCallback, b_2 {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshView;

    private MallEvaluateListAdapter adapter;
    /**
     * Read from the "productId" argument in onActivityCreated, with -1 passed as the default. It
     * stays null when the fragment has no arguments.
     */
    private Long productId;
    /**
     * The page number of the last page received, null until a response arrives. For example, after
     * page 1 arrives, b asks for page 2.
     */
    private Integer nextPage;

    /**
     * The first page is requested as soon as the page is marked loaded.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        loadPage(null, 951);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_evaluate, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        refreshView = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity refreshes; this page only loads more.
        refreshView.a((b_2) this);
        refreshView.c(false);
        refreshView.b(false);
        adapter = new MallEvaluateListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LinearDividerDecoration(2, 0));
        recyclerView.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = BundleUtils.getLong(bundle, "productId", -1L);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling by this fragment's tag keeps late responses from reaching the adapter and
        // refreshView after the view is destroyed.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
    }

    // requestCode 951 reloads the first page, 952 appends the next one
    private void loadPage(Integer pageNo, int requestCode) {
        String url = ApiUrl.getApiUrl(95);
        JSONObject params = RequestParams.productEvaluateParams(productId, pageNo, null);
        RequestManager.getInstance(getContext()).request(this, requestCode, url, params, this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 951:
            case 952:
                // Both request codes share this parsing. If the result cannot be parsed, a
                // first-page load leaves the list unchanged, while for a next page h is still
                // called on refreshView.
                PageResult response = JsonHelper.getInstance().fromJson(result, PageResult.class);
                if (response != null) {
                    // nextPage is taken from the response, not counted up locally, so reloading
                    // the first page resets it to the page number returned.
                    nextPage = response.getPageNo();
                    refreshView.b(response.hasNextPage());
                    if (951 == requestCode) {
                        adapter.setData(response.getList());
                    } else {
                        refreshView.h();
                        adapter.addData(response.getList());
                    }
                } else if (952 == requestCode) {
                    refreshView.h();
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        switch (requestCode) {
            case 951:
                // A failed first page puts the adapter into its error state. A failed next page
                // leaves the loaded rows and nextPage as they were, so the next attempt asks for
                // the same page again.
                adapter.setError();
                break;
            case 952:
                refreshView.h();
                break;
        }
    }

    @Override
    public void b(j refreshLayout) {
        if (nextPage != null) {
            loadPage(nextPage + 1, 952);
        } else {
            // While no page has been received, nothing is requested and j is called on the layout
            // instead.
            refreshLayout.j();
        }
    }

    @Override
    public void onDataLoaded(List<String> urls) {
        // Called with null when the activity reloads the product.
        if (adapter != null) {
            // The adapter check skips the reload until onActivityCreated has built the view. The
            // urls are not used here.
            loadPage(null, 951);
        }
    }
}
