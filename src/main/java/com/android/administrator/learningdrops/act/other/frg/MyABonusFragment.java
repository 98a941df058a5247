/*
 * Shows a user's bonus totals and a paged, filterable bonus list. Once the fragment is loaded,
 * requestSummary sends a summary request (code 36) and a first-page list request (code 234).
 * onSuccess and showMessage sort the replies by request code: they write the settled and unsettled
 * totals, or replace or extend the adapter's rows and call back into refreshLayout. requestList
 * reads selectedFilterIndex, typeFilter, startTime, endTime and settledState on every call, so the
 * filter dialog, the custom-time result and the two tabs change them before asking for page one
 * again. currentPage is set from each list reply and drives the next-page request (code 235).
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.android.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.other.adapter.MyABonusListAdapter;
import com.android.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.android.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.NameCount;
import com.android.administrator.learningdrops.model.response.SettlementPagePayload;
import com.android.administrator.learningdrops.model.response.SettlementPayload;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的红利页面
 */

public class MyABonusFragment extends BaseFragment implements View.OnClickListener, d, e {
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views, so those two calls
     * must stay paired.
     */
    Unbinder binder;
    @BindView(R.id.imv_inc_head_left) ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title) TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right) ImageView imvIncHeadRight;
    @BindView(R.id.txv_right) TextView txvRight;
    @BindView(R.id.rel_inc_head_content) RelativeLayout relIncHeadContent;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_my_bonus) RecyclerView recyclerViewMyBonus;
    @BindView(R.id.imv_head_picture) ImageView imvHeadPicture;
    @BindView(R.id.txv_already_settled_a_bonus_num) TextView txvAlreadySettledABonusNum;
    @BindView(R.id.txv_already_settled_a_bonus_hint) TextView txvAlreadySettledABonusHint;
    @BindView(R.id.rel_settled) RelativeLayout relSettled;
    @BindView(R.id.txv_un_settled_a_bonus_num) TextView txvUnSettledABonusNum;
    @BindView(R.id.txv_un_settled_a_bonus_hint) TextView txvUnSettledABonusHint;
    @BindView(R.id.rel_un_settled) RelativeLayout relUnSettled;
    @BindView(R.id.rel_a_bonus_head) RelativeLayout relABonusHead;
    /**
     * Created in onActivityCreated; onSuccess writes list replies into it.
     */
    private MyABonusListAdapter adapter;

    /**
     * Passed back to the dialog so it shows the last choice; 0 is the first entry, the one with a
     * null count.
     */
    private int selectedFilterIndex;//筛选的分类索引
    /**
     * Null means no type filter; otherwise it holds 0, 1 or 2, taken from the chosen entry's
     * count.
     */
    private Integer typeFilter;//筛选的类型
    /**
     * Both time bounds are null when there is no time range; otherwise they are text in the
     * YEAR_MONTH_DAY_HOUR_MINUTE_SECOND format.
     */
    private String startTime;//筛选的开始时间
    private String endTime;//筛选的结束时间
    /**
     * Starts at 1 to match relSettled being selected in onActivityCreated; the tab clicks in
     * onClick switch it between 1 and 0.
     */
    private Integer settledState = 1;//已分红,未分红的标识
    /**
     * Null until the first list reply arrives; b checks it before asking for a further page.
     */
    private Integer currentPage;//当前页码

    /**
     * @param pageNum     页码
     * @param requestCode 请求编号
     */
    private void requestList(Integer pageNum, int requestCode) {
        String apiUrl = ApiUrl.getApiUrl(37);
        //请求参数
        JSONObject requestParams = RequestParams.bonusList(UserPrefs.getUserId(getContext()), typeFilter, settledState, startTime, endTime, pageNum, null, null);
        // Tagged with this fragment so cancelAll(this) in onDestroyView can drop it; the reply
        // comes back to onSuccess or showMessage carrying requestCode.
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, apiUrl, requestParams, this);
    }

    /**
     * 请求汇总和列表数据
     */
    private void requestSummary() {
        //汇总接口
        String apiUrl = ApiUrl.getApiUrl(36);
        //汇总参数
        JSONObject requestParams = RequestParams.bonusSummary(UserPrefs.getUserId(getContext()));
        // 36 serves both as the URL index and as the request code matched in onSuccess and
        // showMessage. The list request is sent right after, without waiting for the summary
        // reply.
        RequestManager.getInstance(getContext()).addRequest(this, 36, apiUrl, requestParams, this);
        //展示红利列表
        requestList(null, 234);
    }

    /**
     * 组织筛选的条件
     *
     * @return 筛选的结果集
     */
    private ArrayList<NameCount> buildFilterItems() {
        ArrayList<NameCount> items = new ArrayList<>();
        // The null count marks the entry that clears both the type filter and the time range in
        // the dialog handler.
        items.add(new NameCount(getString(R.string.whole), null));//全部
        // A user type of 2 adds the count-0 entry and a user type of 1 adds the count-1 entry; any
        // other value adds neither.
        int userType = UserPrefs.getUserType(getContext());
        //股东分红
        if (userType == 2) {
            items.add(new NameCount(getString(R.string.shareholder_dividend), 0));
        }
        //员工奖金
        if (userType == 1) {
            items.add(new NameCount(getString(R.string.employee_bonus), 1));
        }
        //粉丝提成
        items.add(new NameCount(getString(R.string.vermicelli), 2));
        // Counts 3 to 5 set time ranges and count 6 opens the custom-time page; the dialog handler
        // depends on these exact values.
        items.add(new NameCount(getString(R.string.seven_day_bonus), 3));//7日内分红
        items.add(new NameCount(getString(R.string.one_month_bonus), 4));//1个月内分红
        items.add(new NameCount(getString(R.string.three_month_bonus), 5));//三个月内分红
        items.add(new NameCount(getString(R.string.custom_time), 6));//自定义时间
        return items;
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // This progress is dismissed only by the summary reply (code 36), in either onSuccess or
        // showMessage.
        showDefaultProgress();
        //网络请求数据
        requestSummary();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        switch (requestCode) {
            case 36://结算总计
                // If parsing gives null, the totals keep their old text, but progress is still
                // dismissed.
                SettlementPayload summary = JsonHelper.getInstance().fromJson(json, SettlementPayload.class);
                //隐藏进度
                dismissProgress();
                if (summary != null) {
                    //已结算的分红
                    txvAlreadySettledABonusNum.setText(NumberUtils.format(summary.getSettled().doubleValue(), 2, false, ""));
                    //未结算的分红
                    txvUnSettledABonusNum.setText(NumberUtils.format(summary.getUnsettlement().doubleValue(), 2, false, ""));
                }
                break;
            //刷新列表
            case 234:
            // Codes 234 and 235 share the parsing below; the inner branch decides between
            // replacing rows and appending them.
            case 235://加载更多
                //解析数据
                SettlementPagePayload settlementPage = JsonHelper.getInstance().fromJson(json, SettlementPagePayload.class);
                // When parsing fails, the same layout call as on success still runs: h for 235 and
                // g for 234.
                if (settlementPage != null) {
                    // Stored so that b asks for the next page; for example, a reply with pageNo 2
                    // makes the next request ask for page 3.
                    currentPage = settlementPage.getPageNo();
                    //是否有更多数据
                    refreshLayout.b(settlementPage.hasMore());
                    //是否是加载更多
                    if (requestCode == 235) {
                        //加载成功
                        adapter.appendData(settlementPage.getDataList());
                        refreshLayout.h();
                    } else {
                        //刷新成功
                        adapter.setData(settlementPage.getDataList());
                        refreshLayout.g();
                    }
                } else if (requestCode == 235) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
        }
    }

    /**
     * Asks again for both the totals and page one under the current filters, so the totals and the
     * rows stay in step.
     */
    @Override
    public void a(j refreshlayout) {
        //请求列表
        requestSummary();
    }

    @Override
    public void showMessage(int requestCode, String msg) {
        // Mirrors onSuccess by request code, so the progress and the layout's g or h calls run
        // whether a request succeeds or fails.
        super.showMessage(requestCode, msg);
        switch (requestCode) {
            case 36:
                //隐藏进度
                dismissProgress();
                break;
            case 234://刷新列表
                refreshLayout.g();
                break;
            case 235://加载更多
                refreshLayout.h();
                break;
        }
    }

    /**
     * If no list reply has arrived yet, currentPage is null, and refreshlayout.j() is called
     * instead of sending a request.
     */
    @Override
    public void b(j refreshlayout) {
        //是否有页码
        if (currentPage != null) {
            requestList(currentPage + 1, 235);
        } else {
            refreshlayout.j();
        }
    }

    /**
     * 展示分类筛选对话框
     */
    public void showFilterDialog() {
        // getInstance may return null, and then no dialog is shown.
        final ScreenListDialogFragment dialog = ScreenListDialogFragment.getInstance(getContext(), getFragmentManager());
        if (dialog != null) {
            // The dialog's top offset is the header's bottom edge, so it opens below the header.
            dialog.setTopOffset(relIncHeadContent.getBottom());//设置top
            dialog.setItems(buildFilterItems());//设置筛选分类项目
            dialog.setSelectedPosition(selectedFilterIndex);//设置选中的索引
            //筛选条目点击事件
            dialog.setOnItemClickListener(new ScreenDialogAdapter.OnScreenItemClickListener() {
                @Override
                public void onItemClick(int position, Object item) {
                    //记住分类筛选结果
                    selectedFilterIndex = position;
                    // The cast relies on the items coming from buildFilterItems.
                    NameCount nameCount = (NameCount) item;
                    if (nameCount != null) {
                        //筛选分类
                        typeFilter = nameCount.getCount() != null && nameCount.getCount() <= 2 ? nameCount.getCount() : nameCount.getCount() != null && nameCount.getCount() == 6 ? typeFilter : null;
                        //全部
                        if (nameCount.getCount() == null) {
                            // The all-types choice clears the time range as well but keeps
                            // settledState.
                            txvIncHeadCenterTitle.setText("我的分红");
                            //时间筛选
                            startTime = null;
                            endTime = null;
                            //刷新数据
                            requestList(null, 234);
                        } else {
                            //自定义时间
                            if (nameCount.getCount() == 6) {
                                //打开自定义时间页面
                                startPageForResultWithTag(OtherActivity.class, 1242, CustomTimeFragment.class.getName(), null);
                            } else {
                                //展示时间
                                txvIncHeadCenterTitle.setText(nameCount.getName());
                                //按时间筛选
                                switch (nameCount.getCount()) {
                                    // Counts 0 to 2 also reach this switch but match no case, so a
                                    // time range chosen earlier still applies together with the
                                    // new type.
                                    case 3://7日内分红
                                        // For example, choosing 3 gives a range from seven days
                                        // before now to now. Both bounds use the format of the
                                        // custom range.
                                        startTime = DateUtils.formatAfterDays(-7, DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                                        endTime = DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                                        break;
                                    case 4://1个月内分红
                                        // Cases 4 and 5 differ from case 3 only in stepping back
                                        // by months, -1 and -3, instead of by days.
                                        startTime = DateUtils.formatAfterMonths(-1, DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                                        endTime = DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                                        break;
                                    case 5://三个月内分红
                                        startTime = DateUtils.formatAfterMonths(-3, DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                                        endTime = DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                                        break;
                                }
                                //请求列表
                                requestList(null, 234);
                            }
                        }
                        //关闭对话框
                        dialog.dismissDialog(isResumed());
                    }
                }
            });
            //展示对话框
            dialog.showFragment(getFragmentManager(), ScreenListDialogFragment.class.getName(), isResumed());
        }
    }

    /**
     * 将会在启动后调用并初始化View,在这里可以给view添加数据
     *
     * @param savedInstanceState 保存的对象在碎片/活动被回收时会被回调到这里
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置头部文字
        txvIncHeadCenterTitle.setText(R.string.my_bonus);
        //右边的文字
        txvRight.setText(R.string.screen);
        //绑定刷新监听事件
        refreshLayout.a((d) this);
        // Registers itself twice, once cast to each interface, because the fragment implements
        // both d and e and refreshLayout.a is overloaded.
        refreshLayout.a((e) this);
        //关闭加载更多
        refreshLayout.b(false);
        //列表适配器
        adapter = new MyABonusListAdapter(this);
        recyclerViewMyBonus.setNestedScrollingEnabled(false);
        recyclerViewMyBonus.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerDecoration decoration = new LinearDividerDecoration(2, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setDrawTailEdge(true);
        recyclerViewMyBonus.addItemDecoration(decoration);
        recyclerViewMyBonus.setAdapter(adapter);
        //默认选中
        relSettled.setSelected(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the custom-time request (1242) is handled; a cancelled page
        // leaves the filters and title as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 1242) {
            if (data != null) {
                try {
                    // If formatting throws, the times keep their earlier values, yet the list is
                    // still requested below.
                    startTime = DateUtils.formatMillis(data.getLongExtra("start_time", 0L), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                    endTime = DateUtils.formatMillis(data.getLongExtra("end_time", 0L), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Custom time clears the type filter, even though the dialog handler kept it for
                // count 6.
                typeFilter = null;
                //请求列表数据
                requestList(null, 234);
            }
            // The title changes even when data is null and no request was sent.
            txvIncHeadCenterTitle.setText("自定义时间");
        }
    }

    /**
     * 按钮点击
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.rel_settled, R.id.rel_un_settled})
    public void onClick(View view) {
        // Each tab sets settledState before requestList reads it, and the other filters stay as
        // they are.
        switch (view.getId()) {
            case R.id.imv_inc_head_left://关闭页面
                closeSelf();
                break;
            case R.id.txv_right://筛选类型
                showFilterDialog();
                break;
            case R.id.rel_settled://已分红
                settledState = 1;
                view.setSelected(true);
                relUnSettled.setSelected(false);
                //网络请求结算的结构
                requestList(null, 234);
                break;
            case R.id.rel_un_settled://未分红
                settledState = 0;
                relSettled.setSelected(false);
                view.setSelected(true);
                //网络请求数据
                requestList(null, 234);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_abonus, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        //取消网络请求
        RequestManager.getInstance(getContext()).cancelAll(this);
        // Requests are cancelled before unbind because onSuccess and showMessage write to views
        // that unbind clears.
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header uses the text button txvRight, whose text onActivityCreated sets, in place of
        // the right-hand image.
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        //隐藏右面图片
        imvIncHeadRight.setVisibility(View.GONE);
        //文字按钮
        txvRight.setVisibility(View.VISIBLE);
    }
}
