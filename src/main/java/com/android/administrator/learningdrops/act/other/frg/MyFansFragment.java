/*
 * Shows the user's fans in two tabs, one per fan level, with a header avatar, a total count and a
 * paged list that supports refresh and load-more. markLoaded requests the profile (code 19), the
 * fan counts (41) and the first list page (234); load-more requests use code 235. onSuccess and
 * showMessage branch on these codes to fill the views or end the matching refresh state. pageIndex
 * (the level) and totalPages (the last page number received) are shared between the tab listener,
 * the request builders and the response handler. Pending requests are cancelled in onDestroyView
 * before the views are unbound.
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.adapter.FansListAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.response.LevelPagePayload;
import com.android.administrator.learningdrops.model.response.SumPayload;
import com.android.administrator.learningdrops.model.response.UserProfilePayload;
import com.android.administrator.learningdrops.transform.CircleTransform;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

/**
 * 我的粉丝
 */
public class MyFansFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener, d, e {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_my_fans_hint)
    TextView txvMyFansHint;
    @BindView(R.id.txv_my_fans_count)
    TextView txvMyFansCount;
    @BindView(R.id.tab_layout_fans)
    TabLayout tabLayoutFans;
    @BindView(R.id.recycler_view_fans)
    RecyclerView recyclerViewFans;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts at 1. It is set to 1 or 2 by tab selection and overwritten by getLevel() on every
     * successful list response, and it is sent as the second argument of ofLevelPage.
     */
    private int pageIndex = 1;
    private FansListAdapter fansAdapter;
    /**
     * Null until the first list response succeeds. After that it holds that response's
     * getPageNo(), and load-more asks for the page after it: once page 3 has arrived, the next
     * request is for page 4.
     */
    private Integer totalPages;
    Unbinder unbinder;

    /**
     * pageNo is null for the first page. requestCode 234 (first page) or 235 (more) is echoed back
     * and decides in onSuccess whether the items replace or extend the list.
     */
    private void loadFans(Integer pageNo, int requestCode) {
        Long userId= UserPrefs.getUserId(getContext());
        JSONObject params=RequestParams.ofLevelPage(userId,pageIndex,pageNo,null);
        String fansUrl=ApiUrl.getApiUrl(35);
        RequestManager.getInstance(getContext()).addRequest(this,requestCode,fansUrl,params,this);
    }

    /**
     * Sends the count request and the first-page request independently. Nothing here assumes which
     * answer arrives first.
     */
    private void loadInitialData(){
        Long userId= UserPrefs.getUserId(getContext());
        JSONObject paramsSum= RequestParams.ofUser(userId);
        String mItSumUrl=ApiUrl.getApiUrl(41);
        RequestManager.getInstance(getContext()).addRequest(this,41,mItSumUrl,paramsSum,this);

        loadFans(null,234);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // The progress indicator shown here is dismissed only when the code-41 count request
        // succeeds or fails.
        showDefaultProgress();
        //查询用户信息
        JSONObject params=RequestParams.ofUser(UserPrefs.getUserId(getContext()));
        String url=ApiUrl.getApiUrl(19);
        RequestManager.getInstance(getContext()).addRequest(this,19,url,params,this);

        loadInitialData();
    }

    @Override
    public void onSuccess(int requestCode, String object) {
        super.onSuccess(requestCode, object);
        switch (requestCode){
            case 19://用户信息
                UserProfilePayload profile= JsonHelper.getInstance().fromJson(object,UserProfilePayload.class);
                // When the payload is null, no image load starts and the header picture is left as
                // it is.
                if (profile!=null){
                    ImageLoader2.with(this).load(profile.getAvatar())
                            .placeholder(R.drawable.ic_account_circle_write_24dp)
                            .error(R.drawable.ic_account_circle_write_24dp)
                            .transform(new CircleTransform()).into(imvHeadPicture);
                }
                break;
            case 41://粉丝数量
                SumPayload sumPayload=JsonHelper.getInstance().fromJson(object,SumPayload.class);
                // Progress is dismissed before the null check, so it also ends when the payload
                // fails to parse.
                dismissProgress();
                if (sumPayload!=null) {

                    // The tab labels replace the placeholder counts set in onActivityCreated. The
                    // header count shows sum() of the counts.
                    tabLayoutFans.getTabAt(0).setText(getString(R.string.first_degree_fans_num, String.valueOf(sumPayload.getNum1())));
                    tabLayoutFans.getTabAt(1).setText(getString(R.string.second_degree_fans_num, String.valueOf(sumPayload.getNum2())));

                    txvMyFansCount.setText(String.valueOf(sumPayload.sum()));
                }
                break;
            case 234://粉丝列表首页
            case 235://粉丝列表加载更多
                LevelPagePayload levelPage=JsonHelper.getInstance().fromJson(object,LevelPagePayload.class);
                if (levelPage!=null){
                    // The server's page number and level overwrite local state, so the next
                    // load-more continues from what the server last returned.
                    totalPages=levelPage.getPageNo();
                    pageIndex=levelPage.getLevel();

                    refreshLayout.b(levelPage.hasMore());

                    // Code 235 appends items and 234 replaces them. Each code calls its own
                    // refresh-layout finishing method (h for 235, g for 234), including when the
                    // payload is null, so the state that started the request is always ended.
                    if (requestCode==235){
                        fansAdapter.addItems(levelPage.getDataList());
                        refreshLayout.h();
                    }else {
                        fansAdapter.setItems(levelPage.getDataList());
                        refreshLayout.g();
                    }
                }else if (requestCode==235){
                    refreshLayout.h();
                }else {
                    refreshLayout.g();
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        switch (requestCode){
            case 19:
                break;
            case 41:
                dismissProgress();
                closeSelf();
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
        loadInitialData();
    }

    @Override
    public void b(j refreshLayout) {
        // Before any list page has succeeded there is no page number to continue from, so no
        // request is sent and refreshLayout.j() is called instead.
        if (totalPages!=null){
            loadFans(totalPages+1,235);
        }else {
            refreshLayout.j();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.my_fans);
        //初始化刷新组件
        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        refreshLayout.b(false);
        //初始化tabLayout
        tabLayoutFans.addTab(tabLayoutFans.newTab().setText(getString(R.string.first_degree_fans_num, "10")));
        tabLayoutFans.addTab(tabLayoutFans.newTab().setText(getString(R.string.second_degree_fans_num, "20")));
        tabLayoutFans.getTabAt(0).select();
        tabLayoutFans.addOnTabSelectedListener(this);

        fansAdapter=new FansListAdapter(this);

        // Nested scrolling is off for the list. The divider is 10 wide in the f8f8f8 color and is
        // also drawn before the first item.
        recyclerViewFans.setNestedScrollingEnabled(false);
        recyclerViewFans.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerDecoration dividerDecoration=new LinearDividerDecoration(10,ResourceUtils.getColor(getContext(),R.color.color_f8f8f8));
        dividerDecoration.setDrawHeadEdge(true);
        recyclerViewFans.addItemDecoration(dividerDecoration);
        recyclerViewFans.setAdapter(fansAdapter);
    }

    @Override
    @OnClick(R.id.imv_inc_head_left)
    public void onClick(View v){
        // Only the back arrow is bound to this handler, so any other id is ignored.
        if (v.getId()==R.id.imv_inc_head_left){
            closeSelf();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_my_fans,container,false);
        unbinder=ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before the views are unbound, so their
        // responses are not handled against the nulled view fields.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 selects level 1 and tab 1 selects level 2; any other position returns without
        // reloading. totalPages is not reset here and keeps its previous value until the next list
        // response.
        switch (tab.getPosition()){
            case 0:
                pageIndex=1;
                break;
            case 1:
                pageIndex=2;
                break;
            default:
                return;
        }

        refreshLayout.i();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(),relIncHeadContent);

        // This screen has no right header action, so the right icon is hidden.
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
