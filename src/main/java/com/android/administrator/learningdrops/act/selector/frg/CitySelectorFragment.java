/*
 * Lets the user pick a city, and optionally one of its areas, and returns the pick to the activity
 * that opened this page. onViewCreated sets up two lists and requests the open cities with api 8
 * and an empty JSON body. onSuccess hands the parsed list to the city adapter, which reports the
 * chosen city back through onCitySelected. That method fills the area list with the city itself in
 * row 0, followed by its areas. A tap there reaches onItemSelected, which packs the city and area
 * into the result Intent and closes the activity; the city field carries the choice between these
 * two callbacks.
 */
package com.android.administrator.learningdrops.act.selector.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.selector.adapter.AreaSelectorAdapter;
import com.android.administrator.learningdrops.act.selector.adapter.CitySelectorAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.response.CityListPayload;
import com.android.administrator.learningdrops.model.response.Region;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbevolley.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：左边是开通的城市（api 8），右边是所选城市的地区。选中地区后把城市和地区以
 * model.Region 的 JSON 放在 "city_county_entity" 里返回；第一行"全部"表示整个城市，地区为空。
 */
public class CitySelectorFragment extends BaseFragment implements View.OnClickListener,
        CitySelectorAdapter.OnCitySelectedListener, AreaSelectorAdapter.OnAreaSelectedListener {

    /**
     * Left list of cities; it is built with this fragment, and this fragment is also its selection
     * listener.
     */
    private CitySelectorAdapter cityAdapter;

    private AreaSelectorAdapter areaAdapter;

    /**
     * The city whose areas are listed on the right.
     */
    private Region city;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_city_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), view.findViewById(R.id.rel_inc_head_content));
        // The right header icon is hidden on this page, and only the left icon gets a click
        // handler.
        view.findViewById(R.id.imv_inc_head_right).setVisibility(View.GONE);
        view.findViewById(R.id.imv_inc_head_left).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.txv_inc_head_center_title)).setText(R.string.selection_region_please);

        cityAdapter = new CitySelectorAdapter(this);
        cityAdapter.setOnCitySelectedListener(this);
        RecyclerView recyclerViewCity = (RecyclerView) view.findViewById(R.id.recycler_view_city);
        recyclerViewCity.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCity.setAdapter(cityAdapter);

        areaAdapter = new AreaSelectorAdapter(this);
        areaAdapter.setOnAreaSelectedListener(this);
        RecyclerView recyclerViewArea = (RecyclerView) view.findViewById(R.id.recycler_view_area);
        recyclerViewArea.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewArea.setAdapter(areaAdapter);

        // The progress shown here is dismissed either in onSuccess for code 8 or in showMessage.
        // RequestParams.createEmpty() sends an empty object, and 8 is both the api number and the
        // request code that onSuccess matches.
        showDefaultProgress();
        RequestManager.getInstance(getContext()).request(this, 8, ApiUrl.getApiUrl(8), RequestParams.createEmpty(), this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // Only the city list is requested here, but the check keeps any other code passed to this
        // listener away from the adapters.
        if (requestCode == 8) {
            dismissProgress();
            CityListPayload payload = JsonHelper.getInstance().fromJson(response, CityListPayload.class);
            // A response that does not parse gives null here, so both lists stay empty and no city
            // is selected.
            if (payload != null) {
                // Selects the stored city, or the first one, and reports it to onCitySelected.
                cityAdapter.setItems(payload.getCityList());
            }
        }
    }

    @Override
    public void showMessage(int requestCode, String msg) {
        super.showMessage(requestCode, msg);
        dismissProgress();
    }

    @Override
    public void onCitySelected(Region city) {
        // Kept for onItemSelected, which reads this city's name and code when a row on the right
        // is tapped.
        this.city = city;
        // Row 0 is the city itself, shown as "全部".
        List<Region> areas = new ArrayList<>();
        areas.add(city);
        // A city without areas still gets its row 0, so the whole city can always be chosen; a
        // city with areas A and B gives the rows [city, A, B].
        if (city.getList() != null) {
            areas.addAll(city.getList());
        }
        areaAdapter.setItems(areas);
    }

    @Override
    public void onItemSelected(int position, Region area) {
        // The result is a model.Region, which is a different type from the response Region held by
        // the lists.
        com.android.administrator.learningdrops.model.Region result = new com.android.administrator.learningdrops.model.Region();
        result.setCityName(city.getName());
        result.setCityCode(city.getCode());
        // For row 0 the county name and code stay unset, so only the city goes into the JSON. In
        // [city, A, B], row 2 returns B as the county.
        if (position > 0) {
            result.setCountyName(area.getName());
            result.setCountyCode(area.getCode());
        }
        Intent intent = new Intent();
        intent.putExtra("city_county_entity", JsonHelper.getInstance().toJson(result));
        // The result is set before the activity is removed, so the caller gets RESULT_OK together
        // with the extra.
        getActivity().setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().removeActivity(getActivity());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_inc_head_left) {
            closeAll();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending requests made with this fragment as their first argument, before the
        // view is torn down.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
    }
}
