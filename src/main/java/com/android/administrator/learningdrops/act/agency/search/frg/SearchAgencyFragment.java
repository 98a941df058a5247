/*
 * Shows a paged list of agencies, filtered by keyword, type, city/county and sort order, with
 * pull-to-refresh and load-more. Every fetch goes through requestAgencies, which builds the
 * parameters from this fragment's fields and ConfigManager's current city and county. Request code
 * 234 fetches the first page and replaces the list; 235 fetches the next page and appends to it.
 * onSuccess and showMessage close the refresh or load-more indicator that matches the code.
 * Picking a city or a type in OtherActivity comes back through onActivityResult, and changing the
 * sort spinner does too; each updates the filter state and then starts a refresh, so page one is
 * reloaded with the new filters.
 */
package com.android.administrator.learningdrops.act.agency.search.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.android.administrator.learningdrops.act.agency.search.adapter.SearchAgencyAdapter;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.android.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.ProductType;
import com.android.administrator.learningdrops.model.Region;
import com.android.administrator.learningdrops.model.response.CityAgencyPage;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

public class SearchAgencyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, d, e {
    /**
     * onActivityResult switches on the literals 3001 and 3002, so these values must stay equal to
     * them.
     */
    private final int cityRequestCode;
    private final int specialtyRequestCode;
    Unbinder unbinder;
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
    @BindView(R.id.recycler_view_agency)
    RecyclerView recyclerViewAgency;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private SearchAgencyAdapter adapter;

    private String keyword;
    private String typeCode;
    private String sortOrder;
    /**
     * Page number of the last successful response. It stays null until a page has loaded, and
     * while it is null load-more sends no request.
     */
    private Integer currentPage;

    public SearchAgencyFragment() {
        cityRequestCode = 3001;
        specialtyRequestCode = 3002;
    }

    //创建Spinner的ArrayAdapter
    public ArrayAdapter<String> createSpinnerAdapter(int arrayResId) {
        // The closed spinner uses spinner_station_screen_bg and each dropdown row uses
        // spinner_station_screen_list_item.
        String[] arrays = getResources().getStringArray(arrayResId);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, arrays);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return arrayAdapter;
    }

    /**
     * Loads the first page once the base fragment marks itself loaded.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        requestAgencies(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String jsonBody) {
        super.onSuccess(requestCode, jsonBody);
        switch (requestCode) {
            // Both codes share the parsing. The region is saved, the page number is kept for the
            // next load-more, and the layout's b flag follows hasNextPage.
            case 234:
            case 235: {
                CityAgencyPage page = JsonHelper.getInstance().fromJson(jsonBody, CityAgencyPage.class);
                if (page != null) {
                    page.saveRegion();
                    this.currentPage = page.getPageNo();
                    txvIndexCenter.setText(page.getCurrentRegionName());
                    refreshLayout.b(page.hasNextPage());
                    // 235 appends and closes the load-more state with h; 234 replaces the list and
                    // closes the refresh state with g.
                    if (requestCode == 235) {
                        adapter.addAgencies(page.getAgencyList());
                        refreshLayout.h();
                    } else {
                        adapter.setAgencies(page.getAgencyList());
                        refreshLayout.g();
                    }
                } else if (requestCode == 235) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
            }
            // Any other request code is ignored here.
            break;
        }
    }

    // pull to refresh: reload the first page
    @Override
    public void a(j refreshlayout) {
        requestAgencies(null, 234);
    }

    /**
     * A null page asks for the first page. For example, after page 3 has loaded, load-more calls
     * this with 4 and code 235.
     */
    public void requestAgencies(Integer page, int requestCode) {
        String apiUrl = ApiUrl.getApiUrl(9);
        // City and county are read from ConfigManager at call time, so a region chosen in
        // onActivityResult applies to the next request.
        JSONObject params = RequestParams.buildAgencyListParams(page, null, typeCode, ConfigManager.getInstance().getCityId(),
                ConfigManager.getInstance().getCountyId(), sortOrder, keyword, UserPrefs.getUserId(getContext()));
        // The fragment is passed as the request tag, so onDestroyView's cancelAll(this) can drop
        // these requests.
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, apiUrl, params, this);
    }

    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        // On an error the matching indicator is closed; for other codes the base class alone
        // handles the message.
        switch (requestCode) {
            case 234:
                refreshLayout.g();
                break;
            case 235:
                refreshLayout.h();
                break;
        }
    }

    // load more: request the next page if one is known
    @Override
    public void b(j refreshlayout) {
        // With currentPage 2, this requests page 3 under code 235. With no page known, j ends the
        // load-more gesture and no request is sent.
        if (currentPage != null) {
            requestAgencies(currentPage + 1, 235);
        } else {
            refreshlayout.j();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.mechanism_list);
        txvIndexLeft.setText(R.string.whole);
        // This placeholder city is overwritten by ConfigManager's display name at the end of this
        // method.
        txvIndexCenter.setText("龙岩");
        spinnerIndexRight.setAdapter(createSpinnerAdapter(R.array.mechanism_sort));
        // The initial selection is made before the listener is attached.
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);
        // The casts pick the overloads that register this fragment for refresh (d) and load-more
        // (e).
        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        // Load-more stays off until a response reports a next page.
        refreshLayout.b(false);
        adapter = new SearchAgencyAdapter(this);
        recyclerViewAgency.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAgency.setNestedScrollingEnabled(false);
        recyclerViewAgency.addItemDecoration(new LinearDividerDecoration(2, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerViewAgency.setAdapter(adapter);

        Bundle args = getArguments();
        // Arguments are optional. Without them keyword and typeCode stay null, and when typeName
        // is absent the left label shows "全部".
        if (args != null) {
            keyword = args.getString("keyword");
            typeCode = args.getString("typeCode");
            txvIndexLeft.setText(getArguments().getString("typeName", "全部"));
        }
        txvIndexCenter.setText(ConfigManager.getInstance().getDisplayName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Region JSON from the city selector is written into ConfigManager. A missing
                // extra or failed parse returns without refreshing.
                case 3001: {
                    String extra = data.getStringExtra("city_county_entity");
                    if (extra != null) {
                        Region region = JsonHelper.getInstance().fromJson(extra, Region.class);
                        if (region != null) {
                            ConfigManager.getInstance().setCityName(region.getCityName());
                            ConfigManager.getInstance().setCityId(region.getCityCode());
                            ConfigManager.getInstance().setCountyName(region.getCountyName());
                            ConfigManager.getInstance().setCountyId(region.getCountyCode());
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                break;
                case 3002: {
                    // The extra is handed to fromJson directly, and a null result returns without
                    // changing the type or refreshing.
                    ProductType productType = JsonHelper.getInstance().fromJson(data.getStringExtra("specialty_entity"), ProductType.class);
                    if (productType != null) {
                        txvIndexLeft.setText(productType.getTypeName());
                        typeCode = productType.getTypeCode();
                    } else {
                        return;
                    }
                }
                break;
                // Only the two selector codes go on to trigger the refresh.
                default:
                    return;
            }
            // Starting the refresh in code leads to the pull-to-refresh handler a, which reloads
            // page one with the updated filters.
            refreshLayout.i(); // 窗口返回时自动刷新
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.rel_index_left, R.id.rel_index_center})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_index_center:
                // OtherActivity hosts the named selector fragment, and its result returns to
                // onActivityResult under cityRequestCode.
                startPageForResultWithTag(OtherActivity.class, cityRequestCode, CitySelectorFragment.class.getName(), null);
                break;
            case R.id.rel_index_left:
                Bundle bundle = new Bundle();
                // The classification screen is opened with type 1, and its result comes back under
                // specialtyRequestCode.
                bundle.putInt("type", 1);
                startPageForResultWithTag(OtherActivity.class, specialtyRequestCode, ClassificationFragment.class.getName(), bundle);
                break;
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_search_agency, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the views are unbound, so no response callback
        // reaches a refreshLayout or adapter that has been cleared.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinner_index_right) {
            // Position 0 sorts by "active" and every other position by "score".
            sortOrder = position == 0 ? "active" : "score";
            refreshLayout.i(); // 排序规则变化时，自动刷新
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the status bar's appearance, fits the header content to the status bar, and hides
        // the right header icon.
        StatusBarUtils.setLightStatusBar(getActivity(), false);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
