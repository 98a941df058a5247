/*
 * Shows the signed-in user's personal page: name, avatar, verification icons, collection counts,
 * two sets of order counts by status, a function menu chosen by role and purchase status, and a
 * badge on the info icon. Data flows from requestUserInfo, which sends request code 55 through
 * RequestManager with this fragment as the callback. The reply arrives in onSuccess, which parses
 * a UserDetailResponse and writes it into the views, the three adapters and the badge. showMessage
 * handles the other outcome for the same code. A fetch is started by markLoaded, by
 * pull-to-refresh, by the page becoming visible after initialization, and by onReload while
 * visible. onSuccess uses adapters and the badge that are created in onActivityCreated, and
 * onDestroyView cancels pending requests before the views are unbound.
 */
package com.android.administrator.learningdrops.act.index.frg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a.a.e;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.act.agency.order.OrderActivity;
import com.android.administrator.learningdrops.act.collect.MyCollectionActivity;
import com.android.administrator.learningdrops.act.index.adapter.MemberFunctionAdapter;
import com.android.administrator.learningdrops.act.mall.order.MallOrderActivity;
import com.android.administrator.learningdrops.act.mall.order.adapter.MallOrderOptionAdapter;
import com.android.administrator.learningdrops.act.news.NewsActivity;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.other.frg.OpinionFeedbackFragment;
import com.android.administrator.learningdrops.act.setup.SetUpActivity;
import com.android.administrator.learningdrops.act.url.UrlActivity;
import com.android.administrator.learningdrops.adapter.OrderOptionAdapter;
import com.android.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.OrderStatusCount;
import com.android.administrator.learningdrops.model.SalesChannelCount;
import com.android.administrator.learningdrops.model.UserInfo;
import com.android.administrator.learningdrops.entity.OrderCount;
import com.android.administrator.learningdrops.model.response.UserDetailResponse;
import com.android.administrator.learningdrops.transform.CircleTransform;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.shawbeframe.utils.ActionUtils;
import com.android.administrator.shawbeframe.utils.PrefUtils;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class IndexMyFragment extends IndexBasePagerFragment implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.imv_set)
    ImageView imvSet;
    @BindView(R.id.imv_info)
    ImageView imvInfo;
    /**
     * Passed to StatusBarUtils.fitStatusBar in onViewCreated.
     */
    @BindView(R.id.rel_head)
    LinearLayout relHead;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.imv_identity_icon)
    ImageView imvIdentityIcon;
    @BindView(R.id.imv_bankk_icon)
    ImageView imvBankkIcon;
    @BindView(R.id.rel_user_info)
    RelativeLayout relUserInfo;
    @BindView(R.id.rel_mechanism_collection_count)
    LinearLayout relMechanismCollectionCount;
    @BindView(R.id.txv_mechanism_collection_count)
    TextView txvMechanismCollectionCount;
    @BindView(R.id.rel_activity_collection_count)
    LinearLayout relActivityCollectionCount;
    @BindView(R.id.txv_activity_collection_count)
    TextView txvActivityCollectionCount;
    @BindView(R.id.rel_curriculum_collection_count)
    LinearLayout relCurriculumCollectionCount;
    @BindView(R.id.txv_curriculum_collection_count)
    TextView txvCurriculumCollectionCount;
    @BindView(R.id.rel_my_order)
    RelativeLayout relMyOrder;
    @BindView(R.id.recycler_order_option)
    RecyclerView recyclerOrderOption;
    @BindView(R.id.rel_mall_order)
    RelativeLayout relMallOrder;
    @BindView(R.id.recycler_view_mall_order)
    RecyclerView recyclerViewMallOrder;
    @BindView(R.id.recycler_view_my)
    RecyclerView recyclerViewMy;
    @BindView(R.id.txv_customer_service_center)
    TextView txvCustomerServiceCenter;
    @BindView(R.id.txv_common_problem)
    TextView txvCommonProblem;
    @BindView(R.id.txv_feedback_feedback)
    TextView txvFeedbackFeedback;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it exactly once per
     * created view.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Both order adapters are created in onActivityCreated, and onSuccess writes counts into their
     * items at indexes 0 to 3, so each must hold at least four entries after loadOptions or
     * addOptions.
     */
    private OrderOptionAdapter orderOptionAdapter;
    private MemberFunctionAdapter memberFunctionAdapter;
    private LinearDividerDecoration itemDecoration;

    /**
     * Created in initBadge with imvInfo as its argument; onSuccess passes the user's unread
     * message count to it.
     */
    private b.a.a.a_2 badge;
    @BindView(R.id.txv_mall_collect_count)
    TextView txvMallCollectCount;
    @BindView(R.id.lil_mall_collect)
    LinearLayout lilMallCollect;


    /**
     * Both stay null until the first successful code-55 reply, so an earlier click on customer
     * service or common problems passes null to dialPhone or into the url extra.
     */
    private String servicePhone;
    private String commonProblemUrl;
    private MallOrderOptionAdapter mallOrderOptionAdapter;


    /**
     * 创建角标
     */
    private void initBadge() {
        // imvInfo is passed in here, so this needs the bound views and a non-null context, which
        // holds once onCreateView has run and onActivityCreated reaches its last step.
        badge = new e(getContext())
                .a(imvInfo);

        badge.b(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_88fb0c0c));

        badge.c(Color.WHITE);

        badge.a(6.0F, true);

        badge.a(6.0F, 4.0F, true);

        badge.d(Gravity.TOP | Gravity.END);

        badge.a(0);
    }

    /**
     * With no stored user id, nothing is sent, so neither onSuccess nor showMessage runs for that
     * attempt.
     */
    private void requestUserInfo() {
        Long userId = UserPrefs.getUserId(getContext());
        if (userId != null) {
            String url = ApiUrl.getApiUrl(55);
            // Code 55 selects the URL and is also the request code, which is what onSuccess and
            // showMessage test to recognise this reply.
            JSONObject jsonObject = RequestParams.buildUserParams(UserPrefs.getUserId(getContext()));
            // The fragment is passed twice: as the first argument, which matches cancelAll(this)
            // in onDestroyView, and as the callback that receives onSuccess or showMessage.
            RequestManager.getInstance(getContext()).request(this, 55, url, jsonObject, this);
        }

    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        requestUserInfo();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == 55) {
            //解析个人信息
            UserDetailResponse userDetailResponse = JsonHelper.getInstance().fromJson(response, UserDetailResponse.class);
            // Runs for every code-55 reply before the parse result is checked, matching the same
            // call in showMessage, so success and failure both take this step on the refresh
            // layout.
            refreshLayout.g();
            // A null parse result leaves every view, adapter and stored value exactly as the
            // previous reply left it.
            if (userDetailResponse == null) {
                //没有获取数据
            } else {
                //获取个人信息
                UserInfo user = userDetailResponse.getUser();
                // roleType stays null when the response has no user, and buildMenu below still
                // runs, with a null role.
                Integer roleType = null;
                if (user != null) {
                    //赋值
                    //昵称
                    txvName.setText(user.getDisplayName());
                    //头像
                    ImageLoader2
                            .with(this)
                            .load(user.getAvatar())
                            .placeholder(R.drawable.ic_account_circle_write_24dp)
                            .error(R.drawable.ic_account_circle_write_24dp)
                            .transform(new CircleTransform())
                            .into(imvHeadPicture);
                    //是否实名
                    imvIdentityIcon.setSelected(user.getReal() != 0);
                    //是否绑定银行卡
                    imvBankkIcon.setSelected(user.getBank() != 0);
                    //保存角色类型
                    PrefUtils.saveInt(getContext(), BundleKeys.getKeyName(6), user.getRoleType());
                    // The same role value is also saved in preferences just above, so it survives
                    // after this fragment is gone.
                    roleType = user.getRoleType();
                    //赋值未读信息
                    badge.a(user.getUnreadMessageNum());
                }

                //根据购买状态显示对应功能
                memberFunctionAdapter.buildMenu(roleType, userDetailResponse.getBuyStatus());

                //收藏数量
                SalesChannelCount collect = userDetailResponse.getCollect();
                // A null collect block keeps the old counts; the four texts are agency, activity,
                // course and product counts in that order.
                if (collect != null) {
                    txvMechanismCollectionCount.setText(String.valueOf(collect.getAgency()));
                    txvActivityCollectionCount.setText(String.valueOf(collect.getActivity()));
                    txvCurriculumCollectionCount.setText(String.valueOf(collect.getCourse()));
                    txvMallCollectCount.setText(String.valueOf(collect.getProduct()));
                }

                //商城订单数量
                OrderCount mallOrder = userDetailResponse.getMallOrder();
                if (mallOrder != null) {
                    //待付款
                    mallOrderOptionAdapter.getOption(0).setPage(mallOrder.getWaitPayOrderNum());
                    mallOrderOptionAdapter.getOption(1).setPage(mallOrder.getWaitShipOrderNum());
                    mallOrderOptionAdapter.getOption(2).setPage(mallOrder.getWaitReceiptOrderNum());
                    mallOrderOptionAdapter.getOption(3).setPage(mallOrder.getWaitEvaluateOrderNum());
                    mallOrderOptionAdapter.notifyDataSetChanged();
                }

                //我的订单数量
                OrderStatusCount order = userDetailResponse.getOrder();
                if (order != null) {
                    // The indexes 0 to 3 receive waitp, already, complete and refund in that
                    // order, which must match the item order from loadOptions.
                    orderOptionAdapter.getItem(0).setPage(order.getWaitp());
                    orderOptionAdapter.getItem(1).setPage(order.getAlready());
                    orderOptionAdapter.getItem(2).setPage(order.getComplete());
                    orderOptionAdapter.getItem(3).setPage(order.getRefund());
                    orderOptionAdapter.notifyDataSetChanged();
                }
                //获取客服电话
                servicePhone = userDetailResponse.getGuestPhone();
                //常见问题网站
                commonProblemUrl = userDetailResponse.getCommonProblemUrl();


            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh issues the same request; the reply is handled in onSuccess or
        // showMessage.
        requestUserInfo();
    }

    @Override
    public void onPageVisibilityChanged(boolean isVisibleToUser, boolean isInitiated) {
        super.onPageVisibilityChanged(isVisibleToUser, isInitiated);
        // Both flags are needed: a visible page that is not yet initiated is left to markLoaded,
        // and after that each return to visibility fetches again.
        if (isVisibleToUser && isInitiated) {
            //如果显示了而且初始化化了那么就加载数据
            requestUserInfo();
        }
    }

    @Override
    public void showMessage(int requestCode, String desc) {
        super.showMessage(requestCode, desc);
        if (requestCode == 55) {
            refreshLayout.g();
        }
    }

    @Override
    public void onReload() {
        super.onReload();

        // The reload fetches only while the fragment is visible; a hidden page fetches again when
        // onPageVisibilityChanged fires.
        if (isVisible()) {
            requestUserInfo();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so the bound RecyclerViews exist; the adapters and badge
        // made here are used by every later onSuccess.
        super.onActivityCreated(savedInstanceState);

        /*刷新*/
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.b(false);

        /*订单*/
        orderOptionAdapter = new OrderOptionAdapter(this);
        // Nested scrolling is turned off on all three lists.
        recyclerOrderOption.setNestedScrollingEnabled(false);
        // Four grid columns hold the four order-status options in one row.
        recyclerOrderOption.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerOrderOption.setAdapter(orderOptionAdapter);
        // This fills the items that onSuccess later updates at indexes 0 to 3.
        orderOptionAdapter.loadOptions();

        mallOrderOptionAdapter = new MallOrderOptionAdapter(this);
        recyclerViewMallOrder.setNestedScrollingEnabled(false);
        recyclerViewMallOrder.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewMallOrder.setAdapter(mallOrderOptionAdapter);
        mallOrderOptionAdapter.addOptions();

        /*功能菜单*/
        memberFunctionAdapter = new MemberFunctionAdapter(this);
        recyclerViewMy.setNestedScrollingEnabled(false);
        recyclerViewMy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration is added once here, so it must not be added again on a reload or the
        // dividers would stack.
        itemDecoration = new LinearDividerDecoration(2, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        recyclerViewMy.addItemDecoration(itemDecoration);
        recyclerViewMy.setAdapter(memberFunctionAdapter);


        /*创建角标*/
        initBadge();
    }

    @Override
    @OnClick({R.id.lil_mall_collect, R.id.txv_common_problem, R.id.imv_set, R.id.txv_customer_service_center, R.id.imv_info, R.id.txv_mechanism_collection_count, R.id.rel_mechanism_collection_count, R.id.rel_activity_collection_count, R.id.rel_curriculum_collection_count, R.id.rel_my_order, R.id.rel_mall_order, R.id.txv_feedback_feedback})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            //我的界面菜单列表
            case R.id.imv_set:
                //设置
                startPage(SetUpActivity.class, null);
                break;
            case R.id.txv_customer_service_center:
                //客服
                ActionUtils.dialPhone(getContext(), servicePhone);
                break;
            case R.id.imv_info:
                //消息
                startPage(NewsActivity.class, null);
                break;
            case R.id.txv_common_problem:
                //常见问题
                bundle = new Bundle();
                // The page URL travels under the "url" key and is null if no reply has arrived
                // yet.
                bundle.putString("url", commonProblemUrl);
                //常见问题
                startPageAndFinish(UrlActivity.class, bundle, false);
                break;
            case R.id.txv_feedback_feedback:
                startPageWithTag(OtherActivity.class, OpinionFeedbackFragment.class.getName(), null);
                break;
            case R.id.lil_mall_collect:
                bundle = new Bundle();
                // collection_type picks the tab of the collection page: 3 here for mall items; the
                // cases below use 1 for agencies, 2 for activities and 0 for courses.
                bundle.putInt("collection_type", 3);
                startPageAndFinish(MyCollectionActivity.class, bundle, false);
                break;
            case R.id.rel_mechanism_collection_count:
                //收藏-机构
                bundle = new Bundle();
                bundle.putInt("collection_type", 1);
                startPageAndFinish(MyCollectionActivity.class, bundle, false);
                break;

            case R.id.rel_activity_collection_count:
                //收藏-活动
                bundle = new Bundle();
                bundle.putInt("collection_type", 2);
                startPageAndFinish(MyCollectionActivity.class, bundle, false);
                break;
            case R.id.rel_curriculum_collection_count:
                //收藏-课程
                bundle = new Bundle();
                bundle.putInt("collection_type", 0);
                startPageAndFinish(MyCollectionActivity.class, bundle, false);
                break;
            case R.id.rel_my_order:
                //我的订单
                bundle = new Bundle();
                bundle.putInt("state", 0);
                startPageAndFinish(OrderActivity.class, bundle, false);
                break;
            case R.id.rel_mall_order:
                //我的商城订单
                bundle = new Bundle();
                bundle.putInt("curItem", 0);
                startPage(MallOrderActivity.class, bundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_index_my, container, false);

        // bind fills the @BindView fields and wires the @OnClick ids; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        //取消请求
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists so relHead is bound when the status-bar adjustment is
        // applied.
        StatusBarUtils.fitStatusBar(getContext(), relHead);
    }
}
