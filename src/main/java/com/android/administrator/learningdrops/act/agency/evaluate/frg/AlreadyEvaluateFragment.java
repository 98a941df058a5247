/*
 * Shows the current user's evaluation entries as a paged list in a RecyclerView inside a
 * SmartRefreshLayout, fetched from API endpoint 54 through RequestManager. markLoaded and a(j)
 * fetch the first page under request code 234, b(j) fetches the page after pageIndex under code
 * 235, and onSuccess or showMessage receive the outcome. pageIndex is the only paging state: each
 * parsed response sets it and b(j) reads it. onSuccess and showMessage use refreshLayout and
 * adapter, which onCreateView and onActivityCreated set up.
 */
package com.android.administrator.learningdrops.act.agency.evaluate.frg;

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
import com.android.administrator.learningdrops.act.agency.evaluate.adapter.MyEvaluateListAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.response.OrderPayPage;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

public class AlreadyEvaluateFragment extends BasePagerFragment implements d, e {

    @BindView(R.id.recycler_view_evaluate)
    RecyclerView recyclerViewEvaluate;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MyEvaluateListAdapter adapter;
    /**
     * Page number of the last parsed response; null until one arrives, and b(j) requests nothing
     * while it is null.
     */
    private Integer pageIndex;
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_evaluate, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        requestEvaluates(null, 234);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast selects the overload taking d, so the fragment is handed to both a overloads.
        refreshLayout.a((d) this);
        refreshLayout.a(this);
        // Starts with b(false); onSuccess later passes hasNextPage() to the same method.
        refreshLayout.b(false);
        adapter = new MyEvaluateListAdapter(this);
        recyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerDecoration dividerDecoration = new LinearDividerDecoration(16,
                ResourceUtils.getColor(getContext(),
                R.color.color_f8f8f8));
        dividerDecoration.setDrawHeadEdge(true);
        recyclerViewEvaluate.addItemDecoration(dividerDecoration);
        recyclerViewEvaluate.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before unbind() nulls refreshLayout,
        // which onSuccess and showMessage dereference.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    // requestCode 234 reloads the first page, 235 loads the next page
    private void requestEvaluates(Integer pageNo, int requestCode) {
        // The flag 1 here, against 0 in WaitEvaluateFragment, is the only difference between the
        // two fragments' requests; the last argument is always null.
        String url = ApiUrl.getApiUrl(54);
        JSONObject jsonObject = RequestParams.evaluateListParams(
                UserPrefs.getUserId(getContext()),
                1, pageNo, null);
        RequestManager.getInstance(getContext()).request(this, requestCode, url,
                jsonObject, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 234:
            case 235:
                // A null parse leaves the list and pageIndex untouched and only makes the closing
                // call for its code, h() for 235 and g() for 234.
                OrderPayPage messagePage = JsonHelper.getInstance().fromJson(response, OrderPayPage.class);
                if (messagePage != null) {
                    // For example, a response for page 3 makes the next b(j) ask for page 4.
                    pageIndex = messagePage.getPageNo();
                    refreshLayout.b(messagePage.hasNextPage());
                    // 235 appends rows while 234 replaces them, so a reload drops earlier pages.
                    if (requestCode == 235) {
                        adapter.addData(messagePage.getDataList());
                        refreshLayout.h();
                    } else {
                        adapter.setData(messagePage.getDataList());
                        refreshLayout.g();
                    }
                } else if (requestCode == 235) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String retCode) {
        super.showMessage(requestCode, retCode);
        // Makes the same closing call per code as onSuccess, leaving the adapter and pageIndex
        // unchanged.
        switch (requestCode) {
            case 234:
                refreshLayout.g();
                break;
            case 235:
                refreshLayout.h();
                break;
        }
    }

    @Override
    public void a(j refreshLayout) {
        requestEvaluates(null, 234);
    }

    @Override
    public void b(j refreshLayout) {
        // The increment works on a local copy, so pageIndex moves only once a response parses;
        // with no page yet, j() is called on the argument instead of requesting.
        if (pageIndex != null) {
            Integer pageNo = pageIndex;
            pageNo += 1;
            requestEvaluates(pageNo, 235);
        } else {
            refreshLayout.j();
        }
    }
}
