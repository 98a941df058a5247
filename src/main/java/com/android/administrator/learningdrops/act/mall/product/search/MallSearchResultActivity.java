/*
 * Shows paged product results for the keyword passed in the "keyword" extra. markLoaded and
 * callback a request the first page with code 533. Callback b requests page + 1 with code 534,
 * using the page number from the last response. onSuccess replaces the adapter's list for 533 and
 * appends to it for 534, stores the returned page number and passes hasNextPage to refreshView.b;
 * showMessage handles failures by code. Tapping a product opens ProductDetailActivity with its id,
 * both header views go back, and requests added with this activity are cancelled in onDestroy.
 */
package com.android.administrator.learningdrops.act.mall.product.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.android.administrator.learningdrops.act.mall.product.search.adapter.MallSearchResultAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.entity.OrderProduct;
import com.android.administrator.learningdrops.response.PagedCartResponse;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d;

import org.json.JSONObject;

public class MallSearchResultActivity extends BaseActivity implements View.OnClickListener, MallSearchResultAdapter.ProductClickListener, b_2, d {

    @BindView(R.id.imb_left)
    ImageButton              imbLeft;
    @BindView(R.id.txv_search)
    TextView                 txvSearch;
    @BindView(R.id.rel_head)
    RelativeLayout           relHead;
    @BindView(R.id.recycler_view)
    RecyclerView             recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout       refreshView;

    private MallSearchResultAdapter adapter;
    private String                  keyword;
    /**
     * Page number from the last successful response; it is null until then, which makes b call j
     * instead of requesting more.
     */
    private Integer                 page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search_result);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        refreshView.a((b_2) this);
        refreshView.a((d) this);
        // Uses the same call that onSuccess later makes with hasNextPage(), so the layout starts
        // in the no-next-page state.
        refreshView.b(false);
        adapter = new MallSearchResultAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearDividerDecoration(2, 0));
        recyclerView.setAdapter(adapter);
        // keyword stays null when no extra bundle is supplied, and requestSearchPage then sends a
        // null keyword.
        Bundle intent = getExtraBundle();
        if (intent != null) {
            keyword = intent.getString("keyword", null);
            // The keyword becomes the search view's hint, not its text; tapping that view only
            // navigates back.
            txvSearch.setHint(keyword);
        }
    }    @OnClick({R.id.imb_left, R.id.txv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_left:
            case R.id.txv_search:
                onBackPressed();
                break;
        }
    }




    @Override
    public void onProductClick(OrderProduct product) {
        Bundle bundle = new Bundle();
        bundle.putLong("productId", product.getProductId());
        navigateTo(ProductDetailActivity.class, bundle);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // The first load passes a null page; only later pages pass an explicit number.
        requestSearchPage(null, 533);
    }

    // request code 533 loads the first page, 534 the following one
    private void requestSearchPage(Integer page, int apiCode) {
        String url = ApiUrl.getApiUrl(91);
        JSONObject body = RequestParams.buildProductListParams(page, null, null, null, keyword, null, null);
        // The activity is passed both as the first argument and as the callback, and onDestroy
        // hands that same object to cancelAll.
        RequestManager.getInstance(this).addRequest(this, apiCode, url, body, this);
    }

    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @Override
    public void b(j refreshLayout) {
        if (page != null) {
            // With page 2 from the last response this asks for page 3; before any success, page is
            // null and j is called on the layout instead.
            requestSearchPage(page + 1, 534);
        } else {
            refreshLayout.j();
        }
    }

    @Override
    public void a(j refreshLayout) {
        // Restarts from the first page; the stored page is replaced only when this response
        // arrives.
        requestSearchPage(null, 533);
    }

    @Override
    public void showMessage(int apiCode, String message) {
        super.showMessage(apiCode, message);
        // A failed 533 call makes the adapter call setNoData, while a failed 534 call keeps the
        // listed products and shows the message as a toast.
        switch (apiCode) {
            case 533:
                refreshView.g();
                adapter.setNoData();
                break;
            case 534:
                refreshView.h();
                ToastUtils.show(this, message);
                break;
        }
    }

    @Override
    public void onSuccess(int apiCode, String response) {
        super.onSuccess(apiCode, response);
        switch (apiCode) {
            case 533:
            case 534:
                PagedCartResponse datas = JsonHelper.getInstance().fromJson(response, PagedCartResponse.class);
                if (datas != null) {
                    // page is overwritten for both codes, so after a first-page reload the next b
                    // call continues from the returned page.
                    page = datas.getPageNo();
                    refreshView.b(datas.hasNextPage());
                    // 533 replaces the list and 534 appends to it: reloading after three pages
                    // leaves only the fresh first page.
                    if (533 == apiCode) {
                        refreshView.g();
                        adapter.setProducts(datas.getList());
                    } else {
                        refreshView.h();
                        adapter.appendProducts(datas.getList());
                    }
                } else if (533 == apiCode) {
                    refreshView.g();
                } else {
                    refreshView.h();
                }
                break;
        }
    }
}
