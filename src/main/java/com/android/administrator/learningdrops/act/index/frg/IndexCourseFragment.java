/*
 * Shows a paged course list on one page of a pager, filtered by a specialty, a location from
 * ConfigManager and the spinner's sort choice. The first time the page becomes visible, and on
 * each reload while it is visible, refreshIfConfigChanged hands the last loaded city, county and
 * name to ConfigManager.hasChanged. requestPage tags requests 234 for a fresh first page and 235
 * for the next page, and onSuccess and showMessage branch on those tags to replace or append
 * courses. A good response records the location, name and page number that later change checks and
 * b rely on. Specialty choices arrive through onActivityResult or onResult.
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
import com.android.administrator.learningdrops.act.index.adapter.IndexCourseAdapter;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.android.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.entity.Classification;
import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.ProductType;
import com.android.administrator.learningdrops.model.response.CityCoursePayload;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.DrawableUtil;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

/**
 * Takes the same listener roles as the agency list, and also overrides the visibility, reload and
 * onResult hooks of IndexBasePagerFragment.
 */
public class IndexCourseFragment extends IndexBasePagerFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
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
    @BindView(R.id.recycler_view_curriculum_selection)
    RecyclerView recyclerViewCurriculumSelection;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txv_right)
    TextView txvRight;

    /**
     * Set in onCreateView and released in onDestroyView; the bound views are only usable in
     * between.
     */
    Unbinder binder;
    private String specialtyId, sortOrder;
    /**
     * Location from the last successful load, read back from ConfigManager in onSuccess; all null
     * before the first success.
     */
    private Long  regionId, cityId;
    private IndexCourseAdapter adapter;
    private Integer page;
    /**
     * Region name from the last successful load; hasChanged compares it along with the two ids.
     */
    private String cityName;
    /**
     * Request code for the classification picker; onActivityResult matches it through the literal
     * 2002.
     */
    private final int requestCode = 2002;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.GONE);
    }

    @Override
    public void onPageVisibilityChanged(boolean visible, boolean isFirst) {
        super.onPageVisibilityChanged(visible, isFirst);
        // Only the first visible transition checks here; later reloads go through onReload.
        if (visible && isFirst) {
            refreshIfConfigChanged();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // A reload while the fragment is not visible does nothing, so the check waits for the page
        // to show.
        if (isVisible()) {
            refreshIfConfigChanged();
        }
    }

    /**
     * 监测配置中的地址是否变化，若有变化，则刷新列表数据。
     */
    private void refreshIfConfigChanged() {
        ConfigManager config = ConfigManager.getInstance();
        // When a change is reported the label is refreshed from ConfigManager at once, then
        // checkLocationPermission is called, the same call that a makes.
        if (config.hasChanged(cityId, regionId, cityName)) {
            txvIndexCenter.setText(config.getDisplayName());
            checkLocationPermission();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.wonderful_course_selection);
        txvIndexLeft.setText(R.string.whole);
        imvIncHeadRight.setImageDrawable(DrawableUtil.tint(getContext(), R.drawable.ic_search_black_24dp, Color.WHITE, false));
        spinnerIndexRight.setAdapter(createSpinnerAdapter(R.array.sort));
        // Index 0 is selected, which onItemSelected maps to a null sortOrder.
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);
        // Placeholder text until onSuccess or refreshIfConfigChanged writes the real name.
        txvIndexCenter.setText("龙岩");
        // The cast chooses the overload taking d; the next line passes this again for the other
        // overload.
        refreshLayout.a((d) this);
        refreshLayout.a(this);
        refreshLayout.b(false);
        adapter = new IndexCourseAdapter(this);
        recyclerViewCurriculumSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCurriculumSelection.addItemDecoration(new LinearDividerDecoration(2, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerViewCurriculumSelection.setAdapter(adapter);
    }

    /**
     * 创建Spinner的适配器
     */
    public ArrayAdapter<String> createSpinnerAdapter(int resArrays) {
        String[] rights = getResources().getStringArray(resArrays);
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, rights);
        adapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return adapter;
    }

    @Override
    public void showMessage(int id, String message) {
        super.showMessage(id, message);
        switch (id) {
            // Tag 2 is handled like 234: g() is called and the progress dialog hidden. A 235
            // failure only calls h(), since b shows no progress.
            case 234:
            case 2:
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
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Code 129 is the one onClick uses for the city selector; the JSON reaches
                // saveConfig only when it is not empty, and this case sends no request itself.
                case 129:
                    // 定位那边选择了区域进行回调
                    String json = data.getStringExtra("city_county_entity");
                    if (Validator.isNotEmpty(json)) {
                        saveConfig(json);
                    }
                    break;
                case 2002:
                    String value = data.getStringExtra("specialty_entity");
                    // No change is made when the JSON does not parse to a ProductType.
                    ProductType productType = JsonHelper.getInstance().fromJson(value, ProductType.class);
                    if (productType != null) {
                        txvIndexLeft.setText(productType.getTypeName());
                        specialtyId = productType.getTypeCode();
                        // Progress is shown before the request so that the 234 branch of onSuccess
                        // or showMessage can dismiss it.
                        showDefaultProgress();
                        requestPage(null, 234);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.rel_index_center, R.id.rel_index_left, R.id.imv_inc_head_right})
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rel_index_center:
                // Opened with code 129 and no arguments; the choice returns to onActivityResult.
                startPageForResultWithTag(OtherActivity.class, 129, CitySelectorFragment.class.getName(), null);
                break;
            case R.id.rel_index_left:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                startPageForResultWithTag(OtherActivity.class, requestCode, ClassificationFragment.class.getName(), bundle);
                break;
            case R.id.imv_inc_head_right:
                bundle = new Bundle();
                bundle.putInt("curRecordType", 0);
                // The search screen is started with curRecordType 0 and no result is expected
                // back.
                startPageWithTag(SearchActivity.class, SearchFragment.class.getName(), bundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_curriculum, container, false);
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
                // Position 0 maps to null, 1 to active, and 2 or any later index to money; a null
                // sortOrder is passed to RequestParams.build as it is.
                sortOrder = position == 0 ? null : position == 1 ? "active" : "money";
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
        // Does not call requestPage directly; it goes through checkLocationPermission, as
        // refreshIfConfigChanged does.
        checkLocationPermission();
    }

    /***
     * 分页请求课程列表，requestCode 为 234 时刷新，为 235 时加载更多
     */
    public void requestPage(Integer page, int requestCode) {
        // City and county come from ConfigManager at call time, not from cityId and regionId,
        // which only record the last success; page is null for the first page.
        String url = ApiUrl.getApiUrl(2);
        JSONObject params = RequestParams.build(page, null, specialtyId, ConfigManager.getInstance().getCityId(), ConfigManager.getInstance().getCountyId(), sortOrder, null, null, null);
        RequestManager.getInstance(getContext()).request(this, requestCode, url, params, this);
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        switch (id) {
            case 234:
            case 235:
                // Parsed with the Gson instance from JsonHelper; the progress dialog is dismissed
                // for both tags.
                CityCoursePayload data = JsonHelper.getInstance().getGson().fromJson(result, CityCoursePayload.class);
                dismissProgress();
                if (data != null) {
                    // saveToConfig runs before the reads below, so cityId and regionId hold what
                    // ConfigManager holds after it, and hasChanged later compares against them.
                    data.saveToConfig();
                    cityId = ConfigManager.getInstance().getCityId();
                    regionId = ConfigManager.getInstance().getCountyId();
                    // Kept for b: a response with pageNo 2 makes the next b call request page 3.
                    page = data.getPageNo();
                    txvIndexCenter.setText(data.getCurrentName());
                    // The same name shown in the label is kept for hasChanged.
                    cityName = data.getCurrentName();
                    refreshLayout.b(data.hasMore());
                    // Tag 234 replaces the adapter's courses and calls g(); tag 235 appends them
                    // and calls h().
                    if (id == 234) {
                        adapter.setCourses(data.getCourseList());
                        refreshLayout.g();
                    } else {
                        adapter.addCourses(data.getCourseList());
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
        // With no good response yet, j() is called on the layout passed in instead of sending a
        // request.
        if (page != null) {
            requestPage(page + 1, 235);
        } else {
            refreshlayout.j();
        }
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // A non-null result is cast to Classification without a check and sets the specialty; a
        // null result only refreshes the location label from ConfigManager.
        if (result != null) {
            Classification classification = (Classification) result;
            txvIndexLeft.setText(classification.getName());
            specialtyId = classification.getId();
        } else {
            txvIndexCenter.setText(ConfigManager.getInstance().getDisplayName());
        }
        // Either way the first page is requested again with tag 234, without a progress dialog.
        requestPage(null, 234);
    }
}
