/*
 * Shows a paged list of customers, either for an agency (type 1) or for the current user, with the
 * user's avatar and a customer count. Loading starts in markLoaded. It calls loadCustomerInfo,
 * which requests the first customer page under key 234 and the profile under key 19, and onSuccess
 * routes each response by that key. The callback a reloads from the start. The callback b asks for
 * the page after pageCursor under key 235, and onSuccess appends those items instead of replacing
 * them. onDestroy cancels the requests queued with this activity as tag.
 */
package com.android.administrator.learningdrops.act.agency;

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
import com.android.administrator.learningdrops.act.agency.adapter.AgencyCustomerAdapter;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.response.LevelPagePayload;
import com.android.administrator.learningdrops.model.response.UserProfilePayload;
import com.android.administrator.learningdrops.transform.CircleTransform;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

public class AgencyCustomerActivity extends BaseActivity implements View.OnClickListener, d, e {

    @BindView(R.id.imv_inc_head_right)
    ImageView            imvIncHeadRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView             txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout       relIncHeadContent;
    @BindView(R.id.txv_my_customer_count)
    TextView             txvMyCustomerCount;
    @BindView(R.id.recycler_view_customer)
    RecyclerView         recyclerViewCustomer;
    @BindView(R.id.txv_my_fans_hint)
    TextView             txvMyFansHint;
    @BindView(R.id.imv_head_picture)
    ImageView            imvHeadPicture;
    @BindView(R.id.imv_inc_head_left)
    ImageView            imvIncHeadLeft;
    @BindView(R.id.txv_right)
    TextView             txvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout   refreshLayout;

    //分页
    private Integer pageCursor;
    private AgencyCustomerAdapter customerAdapter;
    //type 0 个人 1 代理人
    private int type;
    /**
     * Stays null when there is no extras bundle. Otherwise it is read with -1L as the default, and
     * it is sent with both kinds of customer request.
     */
    private Long agencyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_agency_customer);
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        // Registers this activity under both listener interfaces it implements, so the refresh
        // layout calls back into a and b below. b(false) is called here and is called again with
        // hasMore from each parsed page.
        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        refreshLayout.b(false);
        customerAdapter = new AgencyCustomerAdapter(this);
        recyclerViewCustomer.setNestedScrollingEnabled(false);
        recyclerViewCustomer.setLayoutManager(new LinearLayoutManager(this));
        // The divider gets 10 as its size argument and color_f8f8f8, and setDrawHeadEdge also
        // draws it before the first item.
        LinearDividerDecoration dividerDecoration = new LinearDividerDecoration(10, ContextCompat.getColor(this, R.color.color_f8f8f8));
        dividerDecoration.setDrawHeadEdge(true);
        recyclerViewCustomer.addItemDecoration(dividerDecoration);
        recyclerViewCustomer.setAdapter(customerAdapter);
        // Without extras, type stays 0, so the personal-customer endpoint and title are used,
        // agencyId stays null and the count text keeps its layout value.
        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            agencyId = BundleUtils.getLong(bundle, "agencyId", -1L);
            txvMyCustomerCount.setText(String.valueOf(bundle.getInt("CustomerCount", 0)));

        }
        // Title and hint get the same string, chosen by type: 1 picks agency_customer_num and any
        // other value picks my_customer_num.
        txvIncHeadCenterTitle.setText(type == 1 ? R.string.agency_customer_num : R.string.my_customer_num);
        txvMyFansHint.setText(type == 1 ? R.string.agency_customer_num : R.string.my_customer_num);
    }

    @Override
    @OnClick(R.id.imv_inc_head_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }

    }

    //234 首页客户，19 个人资料
    private void loadCustomerInfo() {
        // The customer page is sent with a null cursor and key 234, so onSuccess replaces the list
        // rather than appending to it.
        requestCustomers(null, 234);
        String url = ApiUrl.getApiUrl(19);
        JSONObject jsonObject = RequestParams.userParams(UserPrefs.getUserId(this));
        RequestManager.getInstance(this).addRequest(this, 19, url, jsonObject, this);
    }

    //57 代理人客户，66 个人客户
    private void requestCustomers(Integer cursor, int action) {
        // Endpoint and parameters follow type. For 1 it uses agencyCustomerParams with agencyId
        // and the cursor; otherwise it uses customerParams with the stored user id, agencyId and
        // the cursor. The action passed in (234 or 235) is the key that onSuccess and showMessage
        // later switch on.
        String url = ApiUrl.getApiUrl(type == 1 ? 57 : 66);
        JSONObject jsonObject = type == 1 ? RequestParams.agencyCustomerParams(agencyId, cursor, null) :
                RequestParams.customerParams(UserPrefs.getUserId(this), agencyId, cursor, (Integer) null);
        RequestManager.getInstance(this).addRequest(this, action, url, jsonObject, this);
        ApiRequest.sendNullable(this, this, type == 1 ? 57 : 66,
                jsonObject, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // Shows progress before loading. Only the key-19 profile response, success or failure,
        // dismisses it.
        showEmptyProgress();
        loadCustomerInfo();
    }

    @Override
    public void onSuccess(int ctrlKey, String payload) {
        super.onSuccess(ctrlKey, payload);
        switch (ctrlKey) {
            case 19:
                UserProfilePayload userProfile = JsonHelper.getInstance().fromJson(payload, UserProfilePayload.class);
                dismissProgress();
                // A null parse result leaves the previous avatar in place. The same drawable
                // serves as placeholder and as error image.
                if (userProfile != null) {
                    ImageLoader2.with(this).load(userProfile.getAvatar()).placeholder(R.drawable.ic_account_circle_write_24dp)
                            .error(R.drawable.ic_account_circle_write_24dp).transform(new CircleTransform()).into(imvHeadPicture);
                }
                break;
            case 234:
            case 235:
                LevelPagePayload pagePayload = JsonHelper.getInstance().fromJson(payload, LevelPagePayload.class);
                if (pagePayload != null) {
                    // The returned page number becomes pageCursor, so pageNo 3 makes the next b
                    // call request page 4. The count label is refreshed from totalNum on every
                    // page, first or later.
                    pageCursor = pagePayload.getPageNo();
                    txvMyCustomerCount.setText(String.valueOf(pagePayload.getTotalNum()));
                    refreshLayout.b(pagePayload.hasMore());
                    // Key 235 is a next-page load, so its items are appended and h() is called;
                    // key 234 replaces all items and calls g().
                    if (ctrlKey == 235) {
                        customerAdapter.addItems(pagePayload.getDataList());
                        refreshLayout.h();
                    } else {
                        customerAdapter.setItems(pagePayload.getDataList());
                        refreshLayout.g();
                    }

                } else if (ctrlKey == 235) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
                break;
        }
    }

    @Override
    public void showMessage(int resultCode, String payload) {
        super.showMessage(resultCode, payload);
        switch (resultCode) {
            // A failed profile request dismisses progress and closes the screen. Failed page
            // requests only get their matching g() or h() call.
            case 19:
                dismissProgress();
                onBackPressed();
                break;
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
        // Restarts from the first page and fetches the profile again, so the list is replaced, not
        // appended.
        loadCustomerInfo();
    }

    @Override
    public void b(j refreshLayout) {
        // pageCursor is null until a page response has been parsed. Before that no request is
        // sent, and j() is called on the passed layout, which here shadows the refreshLayout
        // field.
        if (pageCursor != null) {
            requestCustomers(pageCursor + 1, 235);
        } else {
            refreshLayout.j();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels the requests queued with this activity as tag before the activity is torn down.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
