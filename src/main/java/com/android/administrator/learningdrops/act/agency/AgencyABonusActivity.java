/*
 * Shows a paged list of bonus rows with settled and unsettled totals and the user's avatar, and
 * lets the user switch settled state and date range. markLoaded shows progress and calls loadData,
 * which sends the first list page, the profile and the totals requests. Each request carries a
 * request code, and onSuccess and showMessage switch on it to route the reply. Every list request
 * reads the shared fields settledState, startDate, endDate and agencyId, so the toggles, the
 * filter dialog, the custom-time result and the launch bundle change the list by setting those
 * fields before calling requestBonusList. pageIndex keeps the page number of the last page
 * received and drives load-more.
 */
package com.android.administrator.learningdrops.act.agency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.adapter.AgencyABonusAdapter;
import com.android.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.android.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.NameCount;
import com.android.administrator.learningdrops.model.response.SettlementPagePayload;
import com.android.administrator.learningdrops.model.response.SettlementPayload;
import com.android.administrator.learningdrops.model.response.UserProfilePayload;
import com.android.administrator.learningdrops.transform.CircleTransform;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.volley.VolleyError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import java.util.ArrayList;

import org.json.JSONObject;

public class AgencyABonusActivity extends BaseActivity implements View.OnClickListener, d, e {

    /**
     * GET_PROFILE, GET_REBATE_STAT and GET_REBATE_LIST select an endpoint through
     * ApiUrl.getApiUrl, and the first two also serve as the request ids that onSuccess and
     * showMessage switch on.
     */
    private static final int GET_PROFILE = 19;
    private static final int GET_REBATE_STAT = 36;
    private static final int GET_REBATE_LIST = 37;
    /**
     * These two are only request ids: both go to the GET_REBATE_LIST endpoint, and the id tells
     * onSuccess whether to replace the rows or append to them.
     */
    private static final int AGENCY_BONUS_REFRESH = 234;
    private static final int AGENCY_BONUS_MORE = 235;
    /**
     * Activity request code for the custom-time picker, matched again in onActivityResult.
     */
    private static final int BONUS_CUSTOM_TIME = 1242;
    /**
     * A user type equal to this gets the shareholder titles and rebateQueryType 0; any other type
     * gets the staff titles and 1.
     */
    private static final int SHARE_TYPE = 2;// 股东
    /**
     * These values are the counts stored in the filter options that onItemClick switches on;
     * DAILY_RED selects a 7-day range and OTHER_RED opens the custom-time picker.
     */
    private static final int DAILY_RED = 3;
    private static final int MONTHLY_RED = 4;
    private static final int QUARTERLY_RED = 5;
    private static final int OTHER_RED = 6;

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_already_settled_a_bonus_num)
    TextView txvAlreadySettledABonusNum;
    @BindView(R.id.rel_settled)
    RelativeLayout relSettled;
    @BindView(R.id.txv_un_settled_a_bonus_num)
    TextView txvUnSettledABonusNum;
    @BindView(R.id.rel_un_settled)
    RelativeLayout relUnSettled;
    @BindView(R.id.recycler_view_my_bonus)
    RecyclerView recyclerViewMyBonus;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_already_settled_a_bonus_hint)
    TextView txvAlreadySettledABonusHint;
    @BindView(R.id.txv_un_settled_a_bonus_hint)
    TextView txvUnSettledABonusHint;
    @BindView(R.id.rel_a_bonus_head)
    RelativeLayout relABonusHead;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Null until the first list page arrives; load-more sends no request while it is null.
     */
    private Integer pageIndex;
    /**
     * Null start and end dates send the list request with no range, which is what the "whole"
     * filter option sets.
     */
    private String startDate;// 开始日期
    private String endDate;// 结束日期
    /**
     * The default of 1 matches relSettled being marked selected in onCreate.
     */
    private Integer settledState = 1;// 0 未结算，1 已结算 默认已结算
    private AgencyABonusAdapter bonusAdapter;
    private int userType;// 用户类型
    /**
     * Stays null without a launch bundle; otherwise it is read from the bundle with -1L as the
     * given default.
     */
    private Long agencyId;
    /**
     * Position of the last filter option picked, handed back to the dialog so it opens with that
     * option selected.
     */
    private int screenIndex;// 筛选

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_abonus);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        // The header's right image is swapped for a text button that opens the filter dialog.
        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
        userType = UserPrefs.getUserType(this);
        txvIncHeadCenterTitle.setText(userType == SHARE_TYPE ? "股东分红" : "员工分红");
        txvRight.setText(R.string.screen);
        refreshLayout.a((d) this);
        refreshLayout.a(this);
        refreshLayout.b(false);
        bonusAdapter = new AgencyABonusAdapter(this);
        recyclerViewMyBonus.setNestedScrollingEnabled(false);
        recyclerViewMyBonus.setLayoutManager(new LinearLayoutManager(this));
        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(2, ContextCompat.getColor(this, R.color.color_f8f8f8));
        linearDividerDecoration.setDrawTailEdge(true);
        recyclerViewMyBonus.addItemDecoration(linearDividerDecoration);
        recyclerViewMyBonus.setAdapter(bonusAdapter);
        // Marks the settled tab as selected so the UI agrees with the default settledState of 1.
        relSettled.setSelected(true);
        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            // With dateType 1 the range is fixed to today: the day-only string for today and the
            // one for tomorrow are re-formatted to the date-time pattern the list request uses,
            // and the filter button is hidden so the range cannot be changed. If formatting
            // throws, the filter button stays visible and the title keeps no "today" suffix. No
            // request is sent here; loading waits for markLoaded.
            int dateType = bundle.getInt("dateType", 0);
            agencyId = BundleUtils.getLong(bundle, "agencyId", -1L);
            if (dateType == 1) {// 今日分红
                try {
                    startDate = DateUtils.formatDate(DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                    endDate = DateUtils.formatDate(DateUtils.formatAfterDays(1, DateUtils.YEAR_MONTH_DAY), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                    txvRight.setVisibility(View.GONE);
                    txvIncHeadCenterTitle.setText((userType == SHARE_TYPE ? "股东分红" : "员工分红") + "（今日）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 请求分红
     */
    private void requestBonusList(Integer pageIndex, int requestCode) {
        String url = ApiUrl.getApiUrl(GET_REBATE_LIST);
        // Shareholder users query with type 0 and all other users with type 1.
        int rebateQueryType = userType == SHARE_TYPE ? 0 : 1;
        // A null pageIndex is passed through unchanged; every caller uses null to ask for a fresh
        // list and pageIndex + 1 only for load-more.
        JSONObject jsonObject = RequestParams.bonusList(UserPrefs.getUserId(this), rebateQueryType, settledState, startDate, endDate, pageIndex, null, agencyId);
        // The activity is passed as the listener, so the reply comes back through onSuccess or
        // showMessage under requestCode.
        RequestManager.getInstance(this).request(this, requestCode, url, jsonObject, this);
    }

    @Override
    protected void onDestroy() {
        // Pending requests tagged with this activity are cancelled before teardown, so no reply
        // reaches the views after destruction.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // Progress is shown before the requests go out; it is dismissed by the profile reply or by
        // a failed totals request.
        showEmptyProgress();
        loadData();
    }

    @Override
    public void onErrorResponse(Object data, VolleyError error) {
        super.onErrorResponse(data, error);
    }

    private void loadData() {
        // Three independent requests go out back to back, so their replies can arrive in any
        // order.
        requestBonusList(null, AGENCY_BONUS_REFRESH);
        String url = ApiUrl.getApiUrl(GET_PROFILE);
        JSONObject jsonObject = RequestParams.profile(UserPrefs.getUserId(this));
        RequestManager.getInstance(this).request(this, GET_PROFILE, url, jsonObject, this);
        String rebateStatUrl = ApiUrl.getApiUrl(GET_REBATE_STAT);
        JSONObject rebateStatParams = RequestParams.bonusStat(UserPrefs.getUserId(this));
        RequestManager.getInstance(this).request(this, GET_REBATE_STAT, rebateStatUrl, rebateStatParams, this);
    }

    @Override
    public void onSuccess(int requestId, String string) {
        super.onSuccess(requestId, string);
        switch (requestId) {
            case AGENCY_BONUS_REFRESH:
            case AGENCY_BONUS_MORE:
                SettlementPagePayload settlementPagePayload = JsonHelper.getInstance().fromJson(string, SettlementPagePayload.class);
                // A null payload leaves the rows untouched and only ends the refresh or load-more.
                if (settlementPagePayload != null) {
                    // The list page also carries totals, written unformatted; the totals request
                    // writes the same views with NumberUtils formatting, so whichever of the two
                    // replies arrives last decides the text.
                    txvAlreadySettledABonusNum.setText(String.valueOf(settlementPagePayload.getSettled()));
                    txvUnSettledABonusNum.setText(String.valueOf(settlementPagePayload.getUnsettlement()));
                    // Stores the server's page number, so after page 2 a load-more asks for page
                    // 3.
                    pageIndex = settlementPagePayload.getPageNo();
                    refreshLayout.b(settlementPagePayload.hasMore());
                    // A load-more reply appends its rows; a refresh reply replaces them.
                    if (requestId == AGENCY_BONUS_MORE) {
                        bonusAdapter.addItems(settlementPagePayload.getDataList());
                        refreshLayout.h();
                    } else {
                        bonusAdapter.setItems(settlementPagePayload.getDataList());
                        refreshLayout.g();
                    }
                } else if (requestId == AGENCY_BONUS_MORE) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
                break;
            case GET_REBATE_STAT:
                SettlementPayload settlementPayload = JsonHelper.getInstance().fromJson(string, SettlementPayload.class);
                if (settlementPayload != null) {
                    txvAlreadySettledABonusNum.setText(NumberUtils.format(settlementPayload.getSettled(), 2, false, ""));
                    txvUnSettledABonusNum.setText(NumberUtils.format(settlementPayload.getUnsettlement(), 2, false, ""));
                }
                break;
            case GET_PROFILE:
                UserProfilePayload userProfilePayload = JsonHelper.getInstance().fromJson(string, UserProfilePayload.class);
                // Progress ends on the profile reply even when it cannot be parsed.
                dismissProgress();
                if (userProfilePayload != null) {
                    // The same drawable serves as placeholder and error image, and the picture is
                    // cut to a circle.
                    ImageLoader2.with(this).load(userProfilePayload.getAvatar()).placeholder(R.drawable.ic_account_circle_write_24dp).error(R.drawable.ic_account_circle_write_24dp).transform(new CircleTransform()).into(imvHeadPicture);
                }
                break;
        }
    }

    /**
     * These ids are wired to onClick by the generated binding class, which passes the clicked
     * view.
     */
    @OnClick({R.id.txv_right, R.id.rel_settled, R.id.rel_un_settled, R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_right:
                showScreenDialog();
                break;
            case R.id.rel_settled:// 已结算
                // The state is set before the request because requestBonusList reads it, and the
                // list restarts from the first page.
                settledState = 1;
                v.setSelected(true);
                relUnSettled.setSelected(false);
                requestBonusList(null, AGENCY_BONUS_REFRESH);
                break;
            case R.id.rel_un_settled:// 未结算
                // Same as the settled case with state 0 and the selection flipped.
                settledState = 0;
                relSettled.setSelected(false);
                v.setSelected(true);
                requestBonusList(null, AGENCY_BONUS_REFRESH);
                break;

        }
    }

    // 下拉刷新
    @Override
    public void a(j refreshLayout) {
        // Reloads all three requests, so the totals and the avatar update along with the list.
        loadData();
    }

    // 上拉加载更多
    @Override
    public void b(j refreshLayout) {
        // Asks for the page after the last one received; with no page yet it only calls j on the
        // parameter, which shadows the refreshLayout field.
        if (pageIndex != null) {
            requestBonusList(pageIndex + 1, AGENCY_BONUS_MORE);
        } else refreshLayout.j();
    }

    @Override
    public void showMessage(int requestId, String message) {
        super.showMessage(requestId, message);
        // For the two list ids this makes the same layout call that onSuccess makes for that id.
        switch (requestId) {
            case AGENCY_BONUS_REFRESH:
                refreshLayout.g();
                break;
            case AGENCY_BONUS_MORE:
                refreshLayout.h();
                break;
            case GET_REBATE_STAT:
                // A totals failure dismisses progress and leaves the screen; a profile failure is
                // left to the base class.
                dismissProgress();
                onBackPressed();
                break;
        }
    }

    /**
     * 显示建筛选内容
     */
    public void showScreenDialog() {
        ScreenListDialogFragment dialogFragment = ScreenListDialogFragment.getInstance(this, getSupportFragmentManager());
        // When getInstance returns null, no dialog is shown.
        if (dialogFragment != null) {
            // Placing the dialog at the header's bottom edge keeps the header visible above it.
            dialogFragment.setTopOffset(relIncHeadContent.getBottom());
            dialogFragment.setItems(buildScreenOptions());
            dialogFragment.setSelectedPosition(screenIndex);
            dialogFragment.setOnItemClickListener(new ScreenDialogAdapter.OnScreenItemClickListener() {
                @Override
                public void onItemClick(int position, Object screenItem) {
                    // The position is saved before the item is checked, so the next opening
                    // selects it even if the item is null.
                    screenIndex = position;
                    NameCount nameCount = (NameCount) screenItem;
                    if (nameCount != null) {
                        // A null count is the "whole" option: the range is cleared, the title is
                        // reset and the first page is reloaded.
                        if (nameCount.getCount() == null) {
                            txvIncHeadCenterTitle.setText(userType == SHARE_TYPE ? "股东分红" : "员工分红");
                            startDate = null;
                            endDate = null;
                            requestBonusList(null, AGENCY_BONUS_REFRESH);
                        } else if (nameCount.getCount() == OTHER_RED) { // 自定义
                            // The custom option only opens the picker; the range, title and list
                            // change later in onActivityResult.
                            startForResultWithAction(OtherActivity.class, BONUS_CUSTOM_TIME, CustomTimeFragment.class.getName(), null);
                        } else {
                            // The option name is set first and then replaced by the case's own
                            // title; a count outside the switch would keep the name and the
                            // previous range.
                            txvIncHeadCenterTitle.setText(nameCount.getName());
                            switch (nameCount.getCount()) {
                                case DAILY_RED:
                                    // Each range runs from a point in the past up to now: 7 days,
                                    // 1 month or 3 months back.
                                    startDate = DateUtils.formatAfterDays(-7, DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);// 前7天
                                    endDate = DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);// 现在
                                    txvIncHeadCenterTitle.setText(userType == SHARE_TYPE ? "股东分红（7天）" : "员工分红（7天）");
                                    break;
                                case MONTHLY_RED:
                                    startDate = DateUtils.formatAfterMonths(-1, DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);// 前1个月
                                    endDate = DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);// 现在
                                    txvIncHeadCenterTitle.setText(userType == SHARE_TYPE ? "股东分红（1月）" : "员工分红（1月）");
                                    break;
                                case QUARTERLY_RED:
                                    startDate = DateUtils.formatAfterMonths(-3, DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);// 前3个月
                                    endDate = DateUtils.formatNow(DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);// 现在
                                    txvIncHeadCenterTitle.setText(userType == SHARE_TYPE ? "股东分红（3月）" : "员工分红（3月）");
                                    break;
                            }
                            requestBonusList(null, AGENCY_BONUS_REFRESH);
                        }
                        // Every non-null option closes the dialog, the custom one included.
                        dialogFragment.dismissDialog(isActivityResumed());
                    }
                }
            });
            dialogFragment.showFragment(getSupportFragmentManager(), ScreenListDialogFragment.class.getName(), isActivityResumed());
        }
    }

    /**
     * 构建筛选条件
     */
    private ArrayList<NameCount> buildScreenOptions() {
        // The order fixes the positions that screenIndex refers to: 0 whole, 1 seven days, 2 one
        // month, 3 three months, 4 custom.
        ArrayList<NameCount> nameCounts = new ArrayList<>();
        nameCounts.add(new NameCount(getString(R.string.whole), null));
        nameCounts.add(new NameCount(getString(R.string.seven_day_bonus), DAILY_RED));
        nameCounts.add(new NameCount(getString(R.string.one_month_bonus), MONTHLY_RED));
        nameCounts.add(new NameCount(getString(R.string.three_month_bonus), QUARTERLY_RED));
        nameCounts.add(new NameCount(getString(R.string.custom_time), OTHER_RED));
        return nameCounts;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the custom-time picker with data is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == BONUS_CUSTOM_TIME && data != null) {
            try {
                // Missing extras fall back to 0 millis. If formatting throws, the dates keep their
                // previous values, yet the title still changes and the list still reloads.
                startDate = DateUtils.formatMillis(data.getLongExtra("start_time", 0), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
                endDate = DateUtils.formatMillis(data.getLongExtra("end_time", 0), DateUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
            } catch (Exception e) {
                e.printStackTrace();
            }
            txvIncHeadCenterTitle.setText(userType == SHARE_TYPE ? "股东分红自定义" : "员工分红自定义");
            requestBonusList(null, AGENCY_BONUS_REFRESH);
        }
    }
}
