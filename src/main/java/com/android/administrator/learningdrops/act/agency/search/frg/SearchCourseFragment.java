/*
 * Shows a paged list of courses filtered by category, city and county, search keyword and sort
 * order. The filter fields are set from the fragment arguments, from the spinner, and from the
 * category and city pickers opened in OtherActivity. requestCourses combines these fields with the
 * city and county stored in ConfigManager. It sends a request tagged 234 for a first page or 235
 * for a following page. onSuccess either replaces or appends adapter rows according to that code
 * and records the page number used for the next page. onErrorResponse and showMessage finish the
 * same two codes, and onDestroyView cancels pending requests before the views are unbound.
 */
package com.android.administrator.learningdrops.act.agency.search.frg;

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
import com.android.administrator.learningdrops.act.agency.search.adapter.SearchCourseAdapter;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.android.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.ProductType;
import com.android.administrator.learningdrops.model.Region;
import com.android.administrator.learningdrops.model.response.CityCoursePayload;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.volley.VolleyError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

public class SearchCourseFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, d, e {
    /**
     * 选择城市的请求码
     */
    private final int requestCityCode = 3001;
    /**
     * 选择分类专业的请求码
     */
    private final int requestSpecialtyCode = 3002;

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
    @BindView(R.id.recycler_view_course)
    RecyclerView recyclerViewCourse;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and used in onDestroyView, where unbind nulls every bound view field.
     */
    Unbinder unbinder;

    /**
     * Read from the arguments, and both stay null when no arguments are given. typeCode is
     * replaced by a category picker result, while keyword only ever comes from the arguments.
     */
    private String typeCode, keyword;
    /**
     * Null for the first spinner entry and a sort key otherwise; the mapping is in onItemSelected.
     */
    private String sortOrder;
    private SearchCourseAdapter adapter;
    /**
     * Page number from the last successful response. It stays null until one arrives, and while it
     * is null b calls j on the layout instead of sending a request.
     */
    private Integer currentPage;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //标题
        txvIncHeadCenterTitle.setText(R.string.wonderful_course_selection);
        //初始化分类专业选择
        txvIndexLeft.setText(R.string.whole);
        //初始化排序选项
        ArrayAdapter<String> sortAdapter = createSpinnerAdapter(R.array.sort);
        spinnerIndexRight.setAdapter(sortAdapter);
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);

        // Registers this fragment under both interfaces it implements, d and e. Its overrides a
        // and b send the 234 and 235 requests.
        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        refreshLayout.b(false);

        adapter = new SearchCourseAdapter(this);
        recyclerViewCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCourse.addItemDecoration(new LinearDividerDecoration(2, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerViewCourse.setAdapter(adapter);

        // The keys match what SearchFragment puts. A typed or history search supplies keyword, and
        // a hot word supplies typeCode and typeName.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            typeCode = bundle.getString("typeCode");
            txvIndexLeft.setText(bundle.getString("typeName", "全部"));
        }
        // Shows the stored city name until a successful response replaces it with
        // payload.getCurrentName().
        txvIndexCenter.setText(ConfigManager.getInstance().getDisplayName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setLightStatusBar(getActivity(), false);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.rel_index_left, R.id.rel_index_center})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.imv_inc_head_left:
                closeSelf();
                break;
            //跳转分类专业
            case R.id.rel_index_left:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The chosen category returns through onActivityResult under requestSpecialtyCode
                // as a specialty_entity extra.
                startPageForResultWithTag(OtherActivity.class, requestSpecialtyCode, ClassificationFragment.class.getName(), bundle);
                break;
            //选择城市
            case R.id.rel_index_center:
                // Opened with no arguments; the chosen region returns under requestCityCode as a
                // city_county_entity JSON extra.
                startPageForResultWithTag(OtherActivity.class, requestCityCode, CitySelectorFragment.class.getName(), null);
                break;
        }
    }

    /**
     * 排序切换
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_index_right:
                // Maps spinner position to a sort key: 0 gives null, 1 gives "active", and any
                // other position, for example 2, gives "money".
                sortOrder = (position == 0) ? null : ((position == 1) ? "active" : "money");
                refreshLayout.i();
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //下拉刷新
    @Override
    public void a(j refreshlayout) {
        // First-page request with a null page number and code 234, so onSuccess replaces the whole
        // list.
        requestCourses(null, 234);
    }

    //加载更多
    @Override
    public void b(j refreshlayout) {
        // Asks for one past the page the server last reported; for example, pageNo 3 leads to a
        // request for page 4 with code 235.
        if (currentPage != null) {
            requestCourses(currentPage + 1, 235);
        } else {
            refreshlayout.j();
        }
    }

    /**
     * 请求课程列表
     *
     * @param pageNumber
     */
    public void requestCourses(Integer pageNumber, int requestCode) {
        // The query combines typeCode, keyword and sortOrder with ConfigManager's getCityId and
        // getCountyId. onActivityResult stores the city and county codes there.
        String apiUrl = ApiUrl.getApiUrl(2);
        JSONObject jsonObject = RequestParams.build(pageNumber, null, typeCode, ConfigManager.getInstance().getCityId(), ConfigManager.getInstance().getCountyId(), sortOrder, null, keyword, 0);
        // The fragment is passed as the first argument, the same object onDestroyView later passes
        // to cancelAll. requestCode routes the reply in onSuccess, onErrorResponse and
        // showMessage.
        RequestManager.getInstance(getContext()).request(this, requestCode, apiUrl, jsonObject, this);
    }

    @Override
    public void onSuccess(int requestCode, String entity) {
        super.onSuccess(requestCode, entity);
        switch (requestCode) {
            case 234:
            case 235:
                // Both codes parse the same payload type.
                CityCoursePayload payload = JsonHelper.getInstance().getGson().fromJson(entity, CityCoursePayload.class);
                if (payload != null) {
                    // The payload writes itself to the configuration first. The page number, label
                    // and more-flag are then read from that same payload.
                    payload.saveToConfig();
                    // b uses this value plus one for the next request.
                    currentPage = payload.getPageNo();
                    txvIndexCenter.setText(payload.getCurrentName());
                    // hasMore from the response is passed to the layout on every success, for both
                    // codes.
                    refreshLayout.b(payload.hasMore());
                    // Code 235 appends rows after the existing ones. Code 234 replaces the whole
                    // list, so results loaded after a filter change do not mix with old rows.
                    if (requestCode == 235) {
                        adapter.addCourses(payload.getCourseList());
                        refreshLayout.h();
                    } else {
                        adapter.setCourses(payload.getCourseList());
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
    public void markLoaded() {
        super.markLoaded();
        // Sends the first-page request with code 234 after the base class handling.
        requestCourses(null, 234);
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // The tag is cast and unboxed to an int and matched against the same two codes. Each
        // failed request therefore makes the finishing call of its success path: g for 234, h for
        // 235.
        switch ((int) tag) {
            case 234:
                refreshLayout.g();
                break;
            case 235:
                refreshLayout.h();
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String message) {
        super.showMessage(requestCode, message);
        // Uses the same code-to-call mapping as onErrorResponse, after the base class has handled
        // the message.
        switch (requestCode) {
            case 234:
                refreshLayout.g();
                break;
            case 235:
                refreshLayout.h();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, and results without data, leave every filter unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case requestCityCode:
                    String entityStr = data.getStringExtra("city_county_entity");
                    // A missing extra or a null Region leaves ConfigManager untouched and skips
                    // the call to i.
                    if (entityStr != null) {
                        Region region = JsonHelper.getInstance().fromJson(entityStr, Region.class);
                        if (region != null) {
                            // City and county are stored in ConfigManager. requestCourses then
                            // reads the two codes back through getCityId and getCountyId.
                            ConfigManager.getInstance().setCityName(region.getCityName());
                            ConfigManager.getInstance().setCityId(region.getCityCode());
                            ConfigManager.getInstance().setCountyName(region.getCountyName());
                            ConfigManager.getInstance().setCountyId(region.getCountyCode());
                            refreshLayout.i();
                        }
                    }
                    break;
                case requestSpecialtyCode:
                    String specialtyStr = data.getStringExtra("specialty_entity");
                    ProductType productType = JsonHelper.getInstance().fromJson(specialtyStr, ProductType.class);
                    // The label and typeCode change together, so the visible category and the
                    // query filter stay in step.
                    if (productType != null) {
                        txvIndexLeft.setText(productType.getTypeName());
                        typeCode = productType.getTypeCode();
                        refreshLayout.i();
                    }
                    break;
            }
        }
    }

    /**
     * 创建spinner的数据适配器
     *
     * @param id
     * @return
     */
    public ArrayAdapter<String> createSpinnerAdapter(int id) {
        // The closed spinner uses spinner_station_screen_bg and the opened list uses
        // spinner_station_screen_list_item; both show the same strings.
        String[] strings = getResources().getStringArray(id);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_station_screen_bg, strings);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return arrayAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_course, container, false);
        // Binding happens here, before onViewCreated and onActivityCreated read the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests registered with this fragment are cancelled before unbind nulls the
        // views. onSuccess and the error callbacks write to refreshLayout, txvIndexCenter and the
        // adapter.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
