/*
 * Lets the user pick a category from a two-level tree and returns it to the activity that opened
 * this page. The api number is read from the "type" argument and is both the request sent and the
 * code that onSuccess receives. The loaded items fill the left list, and the first-level list is
 * kept in categories. Each selection on the left goes through onItemSelected, including the
 * automatic one made after loading, and refills the three-column grid with either all first-level
 * categories or the chosen category's children. The grid calls onClassificationSelected with the
 * tapped node, which is turned into JSON as the result before the activity closes.
 */
package com.android.administrator.learningdrops.act.selector.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.selector.adapter.ClassificationAdapter;
import com.android.administrator.learningdrops.act.selector.adapter.ClassificationGridAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.CategoryNode;
import com.android.administrator.learningdrops.model.response.ListPayload;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbevolley.request.RequestManager;

import java.util.Collections;
import java.util.List;

/**
 * 分类选择：左边是一级分类，右边格子是所选分类本身（"全部"）和它的子分类。参数 "type" 是分类列表的
 * api（1 机构/课程分类，21 活动分类）。选中的分类以 JSON（typeName、typeCode）放在
 * "specialty_entity" 里返回。
 */
public class ClassificationFragment extends BaseFragment implements View.OnClickListener,
        ClassificationAdapter.OnClassificationSelectedListener {

    /**
     * Left list of first-level categories; this fragment is its selection listener.
     */
    private ClassificationAdapter classificationAdapter;

    /**
     * Right grid; it is built with this fragment so it can call back onClassificationSelected.
     */
    private ClassificationGridAdapter gridAdapter;

    /**
     * The first-level categories, shown in the grid while "全部" is selected on the left.
     */
    private List<CategoryNode> categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), view.findViewById(R.id.rel_inc_head_content));
        view.findViewById(R.id.imv_inc_head_right).setVisibility(View.GONE);
        view.findViewById(R.id.imv_inc_head_left).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.txv_inc_head_center_title)).setText("分类");

        classificationAdapter = new ClassificationAdapter();
        classificationAdapter.setOnClassificationSelectedListener(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_classification);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(classificationAdapter);

        gridAdapter = new ClassificationGridAdapter(this);
        RecyclerView recyclerViewGrid = (RecyclerView) view.findViewById(R.id.recycler_view_classification_grid);
        // The grid shows three cells per row.
        recyclerViewGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewGrid.setAdapter(gridAdapter);

        // With no arguments, or with no "type" key, api 1 is used.
        int api = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        showDefaultProgress();
        // createWithType(null, 1) builds {"type":1}, because a null parentCode leaves that key
        // out. The body always carries type 1, whichever api is requested.
        RequestManager.getInstance(getContext()).request(this, api, ApiUrl.getApiUrl(api), RequestParams.createWithType(null, 1), this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // requestCode is not checked, since this fragment makes only the one list request.
        dismissProgress();
        ListPayload payload = JsonHelper.getInstance().fromJson(response, ListPayload.class);
        if (payload != null) {
            // Kept so that choosing row 0 later can show the first-level list in the grid again.
            categories = payload.getItems();
            classificationAdapter.setItems(categories);
            // The left list's own "全部" row; choosing it in the grid means no category.
            onItemSelected(0, classificationAdapter.getItem(0));
        }
    }

    @Override
    public void showMessage(int requestCode, String msg) {
        super.showMessage(requestCode, msg);
        dismissProgress();
    }

    @Override
    public void onItemSelected(int position, CategoryNode category) {
        // A null category leaves the grid as it was.
        if (category != null) {
            // Row 0 shows the first-level categories, and any other row shows its own children. A
            // node without children gets an empty list, so the grid clears instead of keeping the
            // previous cells.
            List<CategoryNode> list = position == 0 ? categories : category.getChildren();
            gridAdapter.setItems(category, list == null ? Collections.<CategoryNode>emptyList() : list);
        }
    }

    /**
     * Called by the grid with the tapped category; returns it to the page that opened this one.
     */
    public void onClassificationSelected(CategoryNode category) {
        // The whole tapped node is turned into JSON with JsonHelper and placed under
        // "specialty_entity".
        Intent intent = new Intent();
        intent.putExtra("specialty_entity", JsonHelper.getInstance().toJson(category));
        // The result is set before the activity is removed, so it reaches the caller.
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
        // view goes away.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
    }
}
