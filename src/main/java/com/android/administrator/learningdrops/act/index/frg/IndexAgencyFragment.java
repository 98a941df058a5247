/*
 * Shows a paged list of agencies for the location held in ConfigManager, filtered by a chosen
 * specialty and ordered by the spinner. Every load goes through requestPage, which reads city and
 * county from ConfigManager when it is called and tags the request 234 for a fresh first page or
 * 235 for the next page. onSuccess and showMessage branch on those tags to replace or append rows
 * and to release the refresh layout. A good response copies the location back into cityId and
 * regionId and keeps the page number, so refreshIfConfigChanged can spot a later location change
 * and b can ask for the following page. City and specialty pickers are opened with
 * startPageForResultWithTag and answer in onActivityResult.
 */
package com.android.administrator.learningdrops.act.index.frg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.android.administrator.learningdrops.act.agency.search.SearchActivity;
import com.android.administrator.learningdrops.act.agency.search.frg.SearchFragment;
import com.android.administrator.learningdrops.act.index.adapter.IndexAgencyAdapter;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.android.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.ProductType;
import com.android.administrator.learningdrops.model.Region;
import com.android.administrator.learningdrops.model.response.CityAgencyPage;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.shawbeframe.utils.DrawableUtil;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

/**
 * The fragment itself is the click, spinner and both single-letter listeners, so the same instance
 * is registered with the header views, the spinner, the refresh layout and the request manager.
 */
public class IndexAgencyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, d, e {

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
    @BindView(R.id.recycler_view_index_mechanism)
    RecyclerView recyclerViewIndexMechanism;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields below are only
     * usable between those two calls.
     */
    Unbinder binder;
    /**
     * Both start null; requestPage passes whatever they hold at call time, so a null specialty or
     * sort goes to RequestParams.build as null.
     */
    private String specialtyId, sortOrder;
    /**
     * Location of the last successful load, read back from ConfigManager in onSuccess; a null
     * cityId means nothing has loaded yet, which refreshIfConfigChanged treats as a change.
     */
    private Long regionId, cityId;
    private IndexAgencyAdapter adapter;
    /**
     * Page number of the last good response; it stays null until one arrives, and while null b
     * sends no request.
     */
    private Integer page;
    /**
     * Request code for the specialty picker; onClick sends it and onActivityResult matches it.
     */
    private final int specialtyRequestCode = 4002;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.GONE);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Checked on each reload so that a location changed elsewhere in ConfigManager is noticed
        // here.
        refreshIfConfigChanged();
    }

    /**
     * 如果地址改变了，就刷新数据。
     */
    private void refreshIfConfigChanged() {
        // Reload when nothing has loaded yet, when the stored city differs, or when the county
        // differs. The county is tested both ways so that a change to or from null counts. For
        // example, regionId 5 with countyId null trips the third test, countyId 5 with regionId null
        // trips the second, and both null pass.
        if (cityId == null || !cityId.equals(ConfigManager.getInstance().getCityId()) ||
                (ConfigManager.getInstance().getCountyId() != null && !ConfigManager.getInstance().getCountyId().equals(regionId)) ||
                (regionId != null && !regionId.equals(ConfigManager.getInstance().getCountyId()))) {
            // The label updates from ConfigManager at once, but the list itself only changes when
            // a 234 response reaches onSuccess.
            txvIndexCenter.setText(ConfigManager.getInstance().getDisplayName());
            refreshLayout.i();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.mechanism_list);
        txvIndexLeft.setText(R.string.whole);
        // Placeholder text, overwritten by the region name from the first good response or by
        // refreshIfConfigChanged.
        txvIndexCenter.setText("龙岩");
        imvIncHeadRight.setImageDrawable(DrawableUtil.tint(getContext(), R.drawable.ic_search_black_24dp, Color.WHITE, false));
        spinnerIndexRight.setAdapter(createSpinnerAdapter(R.array.mechanism_sort));
        // Index 1 maps to score order in onItemSelected; the listener is attached only after this
        // call.
        spinnerIndexRight.setSelection(1, true);
        spinnerIndexRight.setOnItemSelectedListener(this);
        // The cast chooses the overload taking d; the next line passes this again for the other
        // overload.
        refreshLayout.a((d) this);
        refreshLayout.a(this);
        // Called with false here; onSuccess calls it again with each response's hasNextPage value.
        refreshLayout.b(false);
        adapter = new IndexAgencyAdapter(this);
        recyclerViewIndexMechanism.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewIndexMechanism.setNestedScrollingEnabled(false);
        recyclerViewIndexMechanism.addItemDecoration(new LinearDividerDecoration(2, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerViewIndexMechanism.setAdapter(adapter);
    }

    /**
     * 创建Spinner的适配器
     */
    public ArrayAdapter<String> createSpinnerAdapter(int resArrays) {
        // Builds a fresh adapter from a string-array resource, with one layout for the closed
        // spinner and another for the drop-down rows.
        String[] rights = getResources().getStringArray(resArrays);
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, rights);
        adapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return adapter;
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // After the base class marks the fragment loaded, the first page is fetched with tag 234
        // and no page number.
        requestPage(null, 234);
    }

    @Override
    public void showMessage(int id, String message) {
        super.showMessage(id, message);
        // A 234 failure calls g() and hides the progress dialog that the spinner and specialty
        // paths show; a 235 failure only calls h(), since b shows no progress. Other ids are left
        // to the base class.
        switch (id) {
            case 234:
                refreshLayout.g();
                dismissProgress();
                break;
            case 235:
                refreshLayout.h();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes need RESULT_OK and an intent, so a cancelled picker leaves location
        // and specialty as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Code 11 is the one onClick uses for the city selector.
                case 11:
                    String value = data.getStringExtra("city_county_entity");
                    // The location is stored only when the extra is present and parses. cityId
                    // takes the city code and countyId the county code; requestPage and
                    // refreshIfConfigChanged read them back.
                    if (value != null) {
                        // Nothing is stored when the JSON does not parse to a Region.
                        Region region = JsonHelper.getInstance().fromJson(value, Region.class);
                        if (region != null) {
                            ConfigManager.getInstance().setCityName(region.getCityName());
                            ConfigManager.getInstance().setCityId(region.getCityCode()); // 存储cityId
                            ConfigManager.getInstance().setCountyName(region.getCountyName());
                            ConfigManager.getInstance().setCountyId(region.getCountyCode()); // 存储regionId(对应Config中countyId)
                            refreshLayout.i();
                        }
                    }
                    break;
                // Specialty picker result: the label and specialtyId change together, then the
                // first page is reloaded.
                case specialtyRequestCode:
                    String json = data.getStringExtra("specialty_entity");
                    ProductType productType = JsonHelper.getInstance().fromJson(json, ProductType.class);
                    if (productType != null) {
                        // Progress is shown before the request so that the 234 branch of onSuccess
                        // or showMessage can dismiss it.
                        showDefaultProgress();
                        txvIndexLeft.setText(productType.getTypeName());
                        specialtyId = productType.getTypeCode();
                        requestPage(null, 234);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.rel_index_center, R.id.rel_index_left, R.id.imv_inc_head_right})
    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.rel_index_center:
                // Opened with code 11 and no arguments; the choice returns to onActivityResult.
                startPageForResultWithTag(OtherActivity.class, 11, CitySelectorFragment.class.getName(), null);
                break;
            case R.id.rel_index_left:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                // The classification screen gets type 1 and answers under specialtyRequestCode.
                startPageForResultWithTag(OtherActivity.class, specialtyRequestCode, ClassificationFragment.class.getName(), bundle);
                break;
            case R.id.imv_inc_head_right:
                bundle = new Bundle();
                bundle.putInt("curRecordType", 1);
                // The search screen is started with curRecordType 1 and no result is expected
                // back.
                startPageWithTag(SearchActivity.class, SearchFragment.class.getName(), bundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_mechanism, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled while the views still exist, because
        // onSuccess and showMessage use the bound views that unbind sets to null.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_index_right:
                // Position 0 maps to active and every other position to score, so with three
                // entries in R.array.mechanism_sort both index 1 and index 2 would sort by score.
                sortOrder = position == 0 ? "active" : "score";
                showDefaultProgress();
                requestPage(null, 234);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void a(j refreshlayout) {
        // Always restarts from the first page with tag 234; unlike the spinner and specialty paths
        // it shows no progress dialog.
        requestPage(null, 234);
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        switch (id) {
            case 234:
            case 235:
                // The progress dialog is dismissed for both tags, even though only 234 requests
                // may have shown it.
                CityAgencyPage data = JsonHelper.getInstance().fromJson(result, CityAgencyPage.class);
                dismissProgress();
                if (data != null) {
                    // saveRegion runs before the reads below, so cityId and regionId hold what
                    // ConfigManager holds after it; these are the values refreshIfConfigChanged
                    // later compares.
                    data.saveRegion();
                    cityId = ConfigManager.getInstance().getCityId();
                    regionId = ConfigManager.getInstance().getCountyId();
                    // Kept for b: a response with pageNo 3 makes the next b call request page 4.
                    page = data.getPageNo();
                    txvIndexCenter.setText(data.getCurrentRegionName());
                    refreshLayout.b(data.hasNextPage());
                    // Tag 234 replaces the adapter's rows and calls g(); tag 235 appends them and
                    // calls h().
                    if (id == 234) {
                        adapter.setAgencies(data.getAgencyList());
                        refreshLayout.g();
                    } else {
                        adapter.addAgencies(data.getAgencyList());
                        refreshLayout.h();
                    }
                } else if (id == 234) {
                    refreshLayout.g();
                } else {
                    refreshLayout.h();
                }
                break;
        }
    }

    @Override
    public void b(j refreshlayout) {
        // With no good response yet, j() is called on the layout passed in instead of guessing a
        // page number.
        if (page != null) {
            requestPage(page + 1, 235);
        } else {
            refreshlayout.j();
        }
    }

    /**
     * 分页请求机构列表，requestCode 为 234 时刷新，为 235 时加载更多
     */
    public void requestPage(Integer page, int requestCode) {
        // City and county come from ConfigManager at call time, not from cityId and regionId,
        // which only record the last success; page is null for the first page.
        String url = ApiUrl.getApiUrl(9);
        JSONObject params = RequestParams.build(page, null, specialtyId, ConfigManager.getInstance().getCityId(), ConfigManager.getInstance().getCountyId(), sortOrder, null, null);
        // The fragment is passed twice, once as the same object onDestroyView hands to cancelAll.
        RequestManager.getInstance(getContext()).request(this, requestCode, url, params, this);
    }
}
