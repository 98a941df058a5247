/*
 * Shows the products of one category as a paged list inside the category pager. The category comes
 * from the typeId argument. Loads go through loadPage with request code 533 or 534, and results
 * come back to onSuccess or showMessage. markLoaded, refresh() and the layout's a callback load
 * the first page, while b asks for the page after nextPage.
 */
package com.android.administrator.learningdrops.act.mall.product.classify.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.classify.ClassifyListView;
import com.android.administrator.learningdrops.act.mall.product.classify.adapter.MallClassListAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.response.PagedCartResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d;

import org.json.JSONObject;

public class MallClassifyListFragment extends BasePagerFragment implements ClassifyListView, b_2, d {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private MallClassListAdapter adapter;
    /**
     * Stays null when the fragment has no arguments, and becomes -1 when the arguments lack the
     * key. It is sent as the category filter of every request.
     */
    private Long typeId;
    /**
     * Holds the page number reported by the last parsed response, not the next page. Load-more
     * adds one, so pageNo 3 leads to a request for page 4. It stays null until a response has been
     * parsed.
     */
    private Integer nextPage;
    Unbinder unbinder;

    @Override
    public void markLoaded() {
        super.markLoaded();
        loadPage(null, 533);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mall_classify_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView.a((b_2) this);
        refreshView.a((d) this);
        refreshView.c(false);
        refreshView.b(false);
        adapter = new MallClassListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling starts off; the container can turn it on through
        // setNestedScrollEnabled.
        recyclerView.setNestedScrollingEnabled(false);
        LinearDividerDecoration decoration = new LinearDividerDecoration(2, 0);
        decoration.setDrawTailEdge(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = BundleUtils.getLong(bundle, "typeId", -1l);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the views are unbound, because the response
        // handlers use refreshView and adapter.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    // requestCode 533 reloads the first page, 534 appends the next one
    private void loadPage(Integer pageNo, int requestCode) {
        String url = ApiUrl.getApiUrl(91);
        JSONObject params = RequestParams.build(pageNo, null, null, typeId, null, null, null);
        // The fragment is passed both as owner and as callback, so the result returns to onSuccess
        // or showMessage with this requestCode.
        RequestManager.getInstance(getContext()).request(this, requestCode, url, params, this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 533:
            case 534:
                PagedCartResponse response = JsonHelper.getInstance().fromJson(result, PagedCartResponse.class);
                if (response != null) {
                    // Read for both codes, so a reload also makes load-more continue after the
                    // reloaded page.
                    nextPage = response.getPageNo();
                    refreshView.b(response.hasNextPage());
                    // A null response keeps the list and only ends the refresh or load-more.
                    if (533 == requestCode) {
                        refreshView.g();
                        // setData shows the empty state when the first page has no rows, whereas
                        // appendData leaves the list unchanged on an empty later page.
                        adapter.setData(response.getList());
                    } else {
                        refreshView.h();
                        adapter.appendData(response.getList());
                    }
                } else if (533 == requestCode) {
                    refreshView.g();
                } else {
                    refreshView.h();
                }
                break;
        }
    }

    @Override
    public void a(j refreshLayout) {
        loadPage(null, 533);
    }

    @Override
    public void b(j refreshLayout) {
        if (nextPage != null) {
            loadPage(nextPage + 1, 534);
        } else {
            // With no parsed page yet, no request is made, and j is called on the layout instead.
            refreshLayout.j();
        }
    }

    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        // Only 533 and 534 react here; any other code is handled by the base class alone.
        switch (requestCode) {
            case 533:
                refreshView.g();
                // A failed first page puts the list into the error state.
                adapter.setError();
                break;
            case 534:
                refreshView.h();
                // A failed load-more keeps the rows loaded so far and only shows the message as a
                // toast.
                ToastUtils.show(getContext(), message);
                break;
        }
    }

    @Override
    public void setNestedScrollEnabled(boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    @Override
    public void refresh() {
        loadPage(null, 533);
    }
}
