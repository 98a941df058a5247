/*
 * Shows the user's balance log as a paged list on a SmartRefreshLayout, filtered by a choice made
 * from the title. requestBills sends requests tagged with a code to ApiUrl entry 34, with the user
 * id, filterType and a page number. A REQUEST_LOAD_DATA reply replaces the adapter's entries and a
 * REQUEST_LOAD_MORE_DATA reply appends them. currentPage keeps the page number from the last
 * parsed reply, and b asks for the one after it. Choosing a filter or calling a() cancels pending
 * requests before asking for the first page again.
 */
package com.android.administrator.learningdrops.act.account.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.account.adapter.BillListAdapter;
import com.android.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.android.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.flow.FlowType;
import com.android.administrator.learningdrops.model.NameCount;
import com.android.administrator.learningdrops.model.response.TicketPage;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.volley.VolleyError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 账单列表
 */
public class BillListFragment extends BaseFragment implements View.OnClickListener, d,
        e {


    /**
     * A null page asks for the first page. reqCode decides later whether the reply replaces or
     * appends. A null filterType sends no type, which is the first filter entry.
     */
    private void requestBills(Integer page, int reqCode) {
        String url = ApiUrl.getApiUrl(34);
        JSONObject jsonObject = RequestParams.build(
                UserPrefs.getUserId(getContext()),
                null,
                filterType,
                page,
                null
        );
        RequestManager.getInstance(getContext()).request(this, reqCode, url, jsonObject, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // The first load asks for page null and replaces the list.
        requestBills(null, REQUEST_LOAD_DATA);
    }

    private BillListAdapter adapter;

    @Override
    public void onSuccess(int reqCode, String msg) {
        super.onSuccess(reqCode, msg);
        switch (reqCode) {
            case REQUEST_LOAD_MORE_DATA:
            case REQUEST_LOAD_DATA:
                // A reply that does not parse leaves the list and currentPage unchanged, and only
                // calls the same ending method that its code would use.
                TicketPage ticketPage = JsonHelper.getInstance().fromJson(msg, TicketPage.class);
                if (ticketPage != null) {
                    // Taken from the server rather than counted locally, so a failed load-more
                    // leaves it unchanged and the next b asks for the same page again. For
                    // example, after page 2 parses, b requests page 3.
                    currentPage = ticketPage.getPageNo();
                    // Each parsed page passes its own hasNextPage value to refreshLayout.b.
                    refreshLayout.b(ticketPage.hasNextPage());//是否有下一页
                    //是否是加载更多
                    if (reqCode == REQUEST_LOAD_MORE_DATA) {
                        adapter.appendItems(ticketPage.getDataList());
                        refreshLayout.h();
                    } else {
                        adapter.replaceItems(ticketPage.getDataList());
                        refreshLayout.g();
                    }
                } else if (reqCode == REQUEST_LOAD_MORE_DATA) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
                break;
        }
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;//刷新控件

    @Override
    public void a(j refreshlayout) {
        cancelPendingRequests();
        requestBills(null, REQUEST_LOAD_DATA);
    }

    /**
     * Drops replies still pending for the previous list and ends the load-more indicator, so only
     * the new first page fills the list.
     */
    private void cancelPendingRequests() {
        RequestManager.getInstance(getContext()).cancelAll(this);
        refreshLayout.h();
    }

    /**
     * 加载失败
     */
    @Override
    public void onErrorResponse(Object obj, VolleyError volleyError) {
        super.onErrorResponse(obj, volleyError);
        // obj is cast to Integer and treated as the code given to request(). Codes other than the
        // two list codes are ignored.
        int reqCode = (Integer) obj;
        switch (reqCode) {
            case REQUEST_LOAD_MORE_DATA:
                refreshLayout.h();
                break;
            case REQUEST_LOAD_DATA:
                refreshLayout.g();
                break;
        }
    }

    @Override
    public void showMessage(int reqCode, String msg) {
        super.showMessage(reqCode, msg);
        // Same handling as onErrorResponse, keyed by the request code.
        switch (reqCode) {
            case REQUEST_LOAD_DATA:
                refreshLayout.g();
                break;
            case REQUEST_LOAD_MORE_DATA:
                refreshLayout.h();
        }
    }


    @Override
    public void b(j refreshlayout) {//加载更多
        // currentPage is null until the first page parses. Until then no request is sent and
        // refreshlayout.j() is called instead.
        if (currentPage != null) {
            requestBills(currentPage + 1, REQUEST_LOAD_MORE_DATA);
        } else {
            refreshlayout.j();
        }
    }

    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view_bill_list)
    RecyclerView recyclerViewBillList;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;

    /**
     * The two codes must differ, because onSuccess and the error paths use them to choose replace
     * or append.
     */
    private static final int REQUEST_LOAD_DATA = 234;//列表
    private static final int REQUEST_LOAD_MORE_DATA = 235;//列表
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    private Integer currentPage;

    /**
     * 获取筛选或排序的数据列表
     *
     * @return 数据源
     */
    private ArrayList<NameCount> buildFilterItems() {
        // The position of each entry here is what filterIndex stores. Its count becomes
        // filterType, and the first entry's null count sends no filter.
        ArrayList<NameCount> items = new ArrayList<>();
        items.add(new NameCount("全部", null));
        items.add(new NameCount("提现", -2));
        items.add(new NameCount("消费", -1));
        items.add(new NameCount("充值", 1));
        //判断是否是股东
        int type = UserPrefs.getUserType(getContext());
        if (type == 2) {
            items.add(new NameCount("股东分红", 2));
        }
        if (type == 1) {
            items.add(new NameCount("员工分红", 3));
        }
        items.add(new NameCount("粉丝分红", 4));
        return items;
    }

    /**
     * Null until a filter is picked, and null again if the first entry is picked.
     */
    private Integer filterType;
    private int filterIndex;


    /**
     * 显示筛选的选择列表
     */
    public void showFilterDialog() {
        // If getInstance returns null, nothing is shown and the filter stays as it was.
        final ScreenListDialogFragment filterDialog = ScreenListDialogFragment.getInstance(getContext(), getFragmentManager());
        if (filterDialog != null) {
            // The dialog is offset to the bottom of the header.
            filterDialog.setTopOffset(relIncHeadContent.getBottom());
            FlowType.values();
            ArrayList<NameCount> items = buildFilterItems();
            filterDialog.setItems(items);
            // The stored position highlights the current choice when the dialog reopens.
            filterDialog.setSelectedPosition(filterIndex);
            filterDialog.setOnItemClickListener(new ScreenDialogAdapter.OnScreenItemClickListener() {
                @Override
                public void onItemClick(int position, Object obj) {
                    // Filter state and title are updated before the request, because requestBills
                    // reads filterType.
                    filterIndex = position;
                    NameCount select = (NameCount) obj;
                    txvIncHeadCenterTitle.setText(select.getName());
                    filterType = select.getCount();
                    //发起请求
                    cancelPendingRequests();
                    requestBills(null, REQUEST_LOAD_DATA);
                    //设置允许 关闭
                    filterDialog.dismissDialog(isResumed());
                }
            });
            // isResumed() is passed on to showFragment when the dialog is shown.
            filterDialog.showFragment(getFragmentManager(), ScreenListDialogFragment.class.getName(), isResumed());
        }

    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_inc_head_center_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_inc_head_center_title:
                //显示筛选
                showFilterDialog();
                break;
            case R.id.imv_inc_head_left:
                closeSelf();
                break;

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bill_list, container, false);
        // The binding must finish before onViewCreated and onActivityCreated use the views.
        unbinder = ButterKnife.bind(this, root);
        return root;

    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before unbind nulls refreshLayout, which every reply handler
        // calls.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.balance_detail);
        // The cast chooses which overload of a receives the fragment, since it implements both d
        // and e.
        refreshLayout.a((d) this);//刷新
        refreshLayout.a(this);//加载更多
        // refreshLayout.b gets false here, and each parsed page later passes its own value.
        refreshLayout.b(false);
        //设置小三角形
        txvIncHeadCenterTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xiaosanjiao, 0);
        txvIncHeadCenterTitle.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dimen_8dp));

        // The adapter is created here, and onSuccess writes to it, so replies depend on this
        // method having run.
        adapter = new BillListAdapter(this);
        recyclerViewBillList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is built with the value 2 and color_f8f8f8.
        LinearDividerDecoration decoration = new LinearDividerDecoration(2, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        recyclerViewBillList.addItemDecoration(decoration);
        recyclerViewBillList.setAdapter(adapter);
    }
}
