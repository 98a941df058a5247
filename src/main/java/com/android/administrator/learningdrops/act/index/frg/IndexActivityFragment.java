/*
 * Runs a paged, filterable list of activities with a header, three filters, pull-to-refresh and
 * load-more. Each filter change, region result and refresh ends in loadActivities, which sends a
 * request tagged 234 for a first page or 235 for a following page. onSuccess and showMessage
 * receive the outcome and either replace or extend the adapter's list. Shared state is the
 * specialty and sort filters, the last page number loaded and the region recorded at the last
 * successful load, which refreshLocation checks against ConfigManager to decide whether to reload.
 * Pending requests are cancelled before the views are unbound.
 */
package com.android.administrator.learningdrops.act.index.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.search.SearchActivity;
import com.android.administrator.learningdrops.act.agency.search.frg.SearchFragment;
import com.android.administrator.learningdrops.act.index.adapter.IndexActivityAdapter;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.android.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.ProductType;
import com.android.administrator.learningdrops.model.response.CityCoursePage;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.DrawableUtil;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

/**
 * Activity list page with three filters: specialty on the left, region in the center and sort on
 * the right. Callback a reloads through checkLocationPermission, and b requests the next page.
 */
public class IndexActivityFragment extends IndexBasePagerFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        d, e {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_index_left)
    TextView txvIndexLeft;
    @BindView(R.id.rel_index_left)
    RelativeLayout relIndexLeft;
    @BindView(R.id.txv_index_center)
    TextView txvIndexCenter;
    @BindView(R.id.rel_index_center)
    RelativeLayout relIndexCenter;
    @BindView(R.id.spinner_index_right)
    Spinner spinnerIndexRight;
    @BindView(R.id.recycler_view_index_activity)
    RecyclerView recyclerViewIndexActivity;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * Created in onActivityCreated; onSuccess adds to or replaces its activities.
     */
    private IndexActivityAdapter adapter;

    /**
     * 请求码
     */
    private final int classificationRequestCode = 3002;
    /**
     * 请求的条件
     */
    private String specialtyId;
    /**
     * cityId, countyId and cityName record the region of the last successful load and are passed
     * to ConfigManager.hasChanged in refreshLocation. All three stay null until the first load
     * succeeds.
     */
    private Long cityId;
    private Long countyId;
    private String cityName;
    /**
     * Null for the first spinner entry, otherwise the sort key chosen in onItemSelected.
     */
    private String sortType;
    /**
     * Page number from the last successful response. It stays null until one arrives, and while it
     * is null load-more does not send a request.
     */
    private Integer pageNumber;

    /**
     * 获取活动
     *
     * @param pageNumber 页码
     */
    private void loadActivities(Integer pageNumber, final int requestCode) {
        // City and county come straight from ConfigManager, not from the cityId and countyId
        // fields, which serve only as the record refreshLocation compares. A first-page load sends
        // a null pageNumber.
        String url = ApiUrl.getApiUrl(40);
        JSONObject params = RequestParams.build(pageNumber, null, specialtyId,
                ConfigManager.getInstance().getCityId(), ConfigManager.getInstance().getCountyId(), sortType);
        // The fragment is both the request tag, which cancelAll in onDestroyView uses, and the
        // listener that receives onSuccess or showMessage with the same requestCode.
        RequestManager.getInstance(getContext()).request(this, requestCode, url, params, this);
    }

    /**
     * 地理位置信息发生改变时刷新。
     */
    private void refreshLocation() {
        final ConfigManager configManager = ConfigManager.getInstance();
        // Nothing happens unless hasChanged reports a difference. When it does, the header shows
        // the new display name before checkLocationPermission runs.
        if (configManager.hasChanged(cityId, countyId, cityName)) {
            txvIndexCenter.setText(configManager.getDisplayName());
            checkLocationPermission();
        }
    }

    /**
     * 由数组资源生成适配器
     *
     * @param strResource 字符资源
     * @return
     */
    public ArrayAdapter<String> createSortAdapter(int strResource) {
        String[] strings = getResources().getStringArray(strResource);
        // The closed spinner uses spinner_station_screen_bg and the open list uses
        // spinner_station_screen_list_item.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_station_screen_bg, strings);
        adapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return adapter;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 235:
            case 234:
                // Both codes share one parse: 234 replaces the list with a first page and 235
                // appends the next page.
                CityCoursePage cityCoursePage = JsonHelper.getInstance().fromJson(response, CityCoursePage.class);
                // The loading view is hidden even when parsing returns null. In that case the list
                // stays as it was and only the refresh or load-more is ended.
                dismissProgress();
                if (cityCoursePage != null) {
                    // The ids are read back from ConfigManager after saveRegion runs and are
                    // stored with the region name. A later refreshLocation then compares against
                    // the region this page was loaded for.
                    cityCoursePage.saveRegion();
                    cityId = ConfigManager.getInstance().getCityId();
                    countyId = ConfigManager.getInstance().getCountyId();
                    // pageNumber follows the server's page number, so after page 3 arrives,
                    // load-more asks for page 4.
                    pageNumber = cityCoursePage.getPageNo();
                    txvIndexCenter.setText(cityCoursePage.getCurrentRegionName());
                    cityName = cityCoursePage.getCurrentRegionName();
                    refreshLayout.b(cityCoursePage.hasNextPage());
                    if (requestCode == 235) {
                        adapter.addActivities(cityCoursePage.getDataList());
                        refreshLayout.h();
                    } else {
                        adapter.setActivities(cityCoursePage.getDataList());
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
    public void a(j refreshlayout) {
        // Pull-to-refresh goes through the same permission check as a region change instead of
        // calling loadActivities directly.
        checkLocationPermission();
    }

    @Override
    public void onResult(Object object) {
        super.onResult(object);
        // Reloads from the first page (code 234) with the current filters. No progress view is
        // shown here, unlike the filter paths.
        txvIndexCenter.setText(ConfigManager.getInstance().getDisplayName());
        loadActivities(null, 234);
    }

    @Override
    public void onPageVisibilityChanged(boolean isPageVisible, boolean isVisibleToUser) {
        super.onPageVisibilityChanged(isPageVisible, isVisibleToUser);
        // Both flags must be true, so a page that is laid out but not selected does not recheck
        // the region.
        if (isPageVisible && isVisibleToUser) {
            refreshLocation();
        }
    }

    @Override
    public void showMessage(int requestCode, String message) {
        // For code 235 only the load-more state is ended. For 234 the progress view shown by
        // filter changes is hidden too, matching onSuccess. Other codes reach only the base class.
        super.showMessage(requestCode, message);
        switch (requestCode) {
            case 235:
                refreshLayout.h();
                break;
            case 234:
                refreshLayout.g();
                dismissProgress();
                break;
        }
    }

    @Override
    public void b(j refreshlayout) {
        // A null page number means no page has loaded, so load-more is ended instead. Otherwise
        // the next page follows, e.g. pageNumber 2 requests page 3 with code 235.
        if (pageNumber != null) {
            loadActivities(pageNumber + 1, 235);
        } else {
            refreshlayout.j();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Only a visible fragment rechecks the region; a hidden page waits for
        // onPageVisibilityChanged.
        if (isVisible()) {
            refreshLocation();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //设置搜索图标
        imvIncHeadRight.setImageDrawable(DrawableUtil.tint(getContext(), R.drawable.ic_search_black_24dp, -1, false));
        txvIncHeadCenterTitle.setText(R.string.wonderful_activities);

        txvIndexLeft.setText(R.string.whole);
        spinnerIndexRight.setAdapter(createSortAdapter(R.array.sort));
        // Item 0 is selected before the listener is attached, so this call cannot reach
        // onItemSelected.
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);
        // A fixed default region name, shown until a successful load or a region change replaces
        // it.
        txvIndexCenter.setText("龙岩");

        // The casts choose which overload of a receives the fragment, once as d and once as e.
        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        refreshLayout.b(false);

        adapter = new IndexActivityAdapter(this);
        recyclerViewIndexActivity.setAdapter(adapter);
        recyclerViewIndexActivity.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewIndexActivity.addItemDecoration(new LinearDividerDecoration(2
                , ResourceUtils.getColor(getContext(), R.color.color_f8f8f8)));
    }

    /**
     * 页面回调
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled; a cancelled pick leaves the filters
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    // classificationRequestCode can serve as a case label only because it is final
                    // with a constant initializer. Removing final would break compilation.
                    case classificationRequestCode:
                        String specialtyJson = data.getStringExtra("specialty_entity");
                        ProductType productType = JsonHelper.getInstance().fromJson(specialtyJson, ProductType.class);
                        // A JSON string that does not parse into a ProductType is ignored, and
                        // nothing reloads.
                        if (productType != null) {
                            // Progress shows before the new specialty filter is requested from
                            // page one.
                            showDefaultProgress();
                            txvIndexLeft.setText(productType.getTypeName());
                            // The type code becomes the specialty filter for this load and every
                            // later one, load-more pages included.
                            specialtyId = productType.getTypeCode();
                            loadActivities(null, 234);
                        }
                        break;
                    case 130:
                        String cityCountyJson = data.getStringExtra("city_county_entity");
                        if (Validator.isNotEmpty(cityCountyJson)) {
                            // An empty result is skipped. saveConfig is inherited, and the list is
                            // not reloaded here directly.
                            saveConfig(cityCountyJson);
                        }
                        break;
                }
            }
        }
    }

    @OnClick({R.id.imv_inc_head_right, R.id.rel_index_left, R.id.rel_index_center})
    public void onClick(View v) {
        Bundle bundle;
        // Search opens without expecting a result. The specialty and region pages open for a
        // result that onActivityResult matches by request code.
        switch (v.getId()) {
            case R.id.imv_inc_head_right:
                startPageWithTag(SearchActivity.class, SearchFragment.class.getName(), null);
                break;
            case R.id.rel_index_left:
                bundle = new Bundle();
                bundle.putInt("type", 21);
                startPageForResultWithTag(OtherActivity.class, classificationRequestCode,
                        ClassificationFragment.class.getName(), bundle);
                break;
            case R.id.rel_index_center:
                startPageForResultWithTag(OtherActivity.class, 130, CitySelectorFragment.class.getName(),
                        null);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_activity, container, false);
        // Binding here makes every @BindView field usable from onViewCreated and onActivityCreated
        // onward.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before unbind because onSuccess and showMessage write to bound
        // views that unbind sets to null.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the sort spinner is handled; other parents fall through.
        switch (parent.getId()) {
            case R.id.spinner_index_right:
                String sortType = null;
                // Position 0 and any position past 2 leave sortType null; 1 gives "active" and 2
                // gives "money".
                switch (position) {
                    case 1:
                        sortType = "active";
                        break;
                    case 2:
                        sortType = "money";
                        break;
                }
                this.sortType = sortType;
                showDefaultProgress();
                // A new sort restarts from page one with progress shown, and onSuccess or
                // showMessage for code 234 hides it.
                loadActivities(null, 234);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header content is fitted to the status bar before the left icon is hidden.
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);

        //隐藏无用按钮
        imvIncHeadLeft.setVisibility(View.GONE);
    }
}
