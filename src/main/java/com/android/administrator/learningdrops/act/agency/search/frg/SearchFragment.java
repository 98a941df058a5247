/*
 * Runs the search entry screen, which has a keyword box, a course/institution toggle, stored
 * search records for the selected type, and a grid of hot words from the server. recordType is the
 * shared state. It decides which records are loaded, saved or cleared, and whether a search opens
 * SearchCourseFragment or SearchAgencyFragment. SearchRecords database work runs in AsyncTasks.
 * Each of the three ways to search (typed keyword, record click, hot word) ends in switchFragment
 * with arguments under keys that SearchCourseFragment reads. Running tasks and requests are
 * cancelled in onDestroyView before unbinding.
 */
package com.android.administrator.learningdrops.act.agency.search.frg;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.search.adapter.HotSearchAdapter;
import com.android.administrator.learningdrops.act.agency.search.adapter.SearchHistoryAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.GridDividerDecoration;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.database.SearchRecords;
import com.android.administrator.learningdrops.model.CategoryType;
import com.android.administrator.learningdrops.model.response.ItemListPayload;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.controls.ClearAutoCompleteTextView;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import java.util.List;

import org.json.JSONObject;

public class SearchFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener, SearchHistoryAdapter.OnHistoryClickListener, HotSearchAdapter.OnHotWordClickListener {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.radio_btn_course)
    RadioButton radioBtnCourse;
    @BindView(R.id.radio_btn_mechanism)
    RadioButton radioBtnMechanism;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.edt_auto_search)
    ClearAutoCompleteTextView edtAutoSearch;
    @BindView(R.id.txv_search)
    TextView txvSearch;
    @BindView(R.id.rel_hot_search_hint)
    TextView relHotSearchHint;
    @BindView(R.id.recycler_view_hot_search)
    RecyclerView recyclerViewHotSearch;
    @BindView(R.id.txv_clean_history_record)
    TextView txvCleanHistoryRecord;
    @BindView(R.id.recycler_view_history_record)
    RecyclerView recyclerViewHistoryRecord;
    @BindView(R.id.lil_search)
    LinearLayout lilSearch;

    Unbinder unbinder;

    /**
     * 0:培训课程 1:培训机构
     */
    private int recordType = 0;
    private SearchHistoryAdapter historyAdapter;
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Held so that onDestroyView can cancel them. Each run creates a new instance because an
     * AsyncTask can execute only once.
     */
    private LoadHotSearchTask loadHotSearchTask;
    private ClearHistoryTask clearHistoryTask;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), lilSearch);
        //为输入框设置监听事件
        edtAutoSearch.setOnEditorActionListener(this);

        hotSearchAdapter = new HotSearchAdapter(this);
        hotSearchAdapter.setOnHotWordClickListener(this);
        recyclerViewHotSearch.setNestedScrollingEnabled(true);
        // Hot words are laid out in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerViewHotSearch.setLayoutManager(gridLayoutManager);

        GridDividerDecoration decoration = new GridDividerDecoration(getContext(), getResources().getDimensionPixelSize(R.dimen.dimen_14dp), ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        recyclerViewHotSearch.addItemDecoration(decoration);
        recyclerViewHotSearch.setAdapter(hotSearchAdapter);

        historyAdapter = new SearchHistoryAdapter(this);
        historyAdapter.setOnItemClickListener(this);
        recyclerViewHistoryRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(2, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        linearDividerDecoration.setDrawHeadEdge(true);
        linearDividerDecoration.setDrawTailEdge(true);
        recyclerViewHistoryRecord.setNestedScrollingEnabled(true);
        recyclerViewHistoryRecord.addItemDecoration(linearDividerDecoration);
        recyclerViewHistoryRecord.setAdapter(historyAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            recordType = bundle.getInt("curRecordType", 0);
        }
        // The button is checked before the listener is attached, so this initial check does not
        // start a record load; markLoaded starts it instead.
        radioGroup.check(recordType == 0 ? R.id.radio_btn_course : R.id.radio_btn_mechanism);
        radioGroup.setOnCheckedChangeListener(this);

    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        loadHotSearchTask = new LoadHotSearchTask();
        // Loads stored records for the current type, then requests hot words with code 1, which
        // onSuccess handles.
        loadHotSearchTask.execute(recordType);
        // 请求热门搜索列表
        String apiUrl = ApiUrl.getApiUrl(1);
        // The cast selects the String overload of build for the null argument.
        JSONObject jsonObject = RequestParams.build((String) null, 1);
        RequestManager.getInstance(getContext()).request(this, 1, apiUrl, jsonObject, this);
    }

    /**
     * 保存关键词
     */
    private class SaveKeywordTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            // recordType is read when the background thread runs, not when execute is called.
            // There is no onPostExecute, so the returned value is unused.
            SearchRecords.saveRecord(getContext(), strings[0], recordType);
            return null;
        }
    }

    /**
     * 加载历史搜索记录
     */
    private class LoadHotSearchTask extends AsyncTask<Integer, Integer, List<String>> {
        @Override
        protected List<String> doInBackground(Integer... params) {
            int type = params[0];
            int pageIndex = 0;
            int pageSize = 9;
            // Asks SearchRecords for page index 0 with a page size of 9 for the given type.
            List<String> strings = SearchRecords.queryRecords(getContext(), type, pageIndex, pageSize, true);
            // Null when cancelled; onPostExecute skips a null list.
            return isCancelled() ? null : strings;
        }

        public void cancelTask() {
            // Only a task in the RUNNING state is cancelled, and cancel(true) also interrupts its
            // worker thread.
            if (getStatus() == Status.RUNNING) {
                cancel(true);
            }
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            if (strings != null) {
                historyAdapter.setRecords(strings);
            }
        }
    }

    /**
     * 清除历史记录
     */
    private class ClearHistoryTask extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... params) {
            // Deletes records of the type passed to execute, and returns null if the task was
            // cancelled meanwhile.
            Integer integer = SearchRecords.deleteRecords(getContext(), params[0]);
            return isCancelled() ? null : integer;
        }

        public void cancelTask() {
            if (getStatus() == Status.RUNNING) {
                cancel(true);
            }
        }

        @Override
        protected void onPostExecute(Integer aInteger) {
            super.onPostExecute(aInteger);
            // Only a non-null result empties the record list and closes the loading dialog opened
            // in onPreExecute.
            if (aInteger != null) {
                historyAdapter.setRecords(null);
                dismissProgress();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the deletion starts.
            showLoading("正在清除历史数据");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each switch sets the type and starts a new task, since a finished task cannot be
        // executed again.
        switch (checkedId) {
            case R.id.radio_btn_course:
                recordType = 0;
                loadHotSearchTask = new LoadHotSearchTask();
                loadHotSearchTask.execute(recordType);
                break;
            case R.id.radio_btn_mechanism:
                recordType = 1;
                loadHotSearchTask = new LoadHotSearchTask();
                loadHotSearchTask.execute(recordType);
                break;
        }

    }

    @OnClick({R.id.imv_back, R.id.txv_clean_history_record, R.id.txv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                closeAll();
                break;
            case R.id.txv_clean_history_record:
                clearHistoryTask = new ClearHistoryTask();
                // Clears records for the currently selected type only.
                clearHistoryTask.execute(recordType);
                break;
            case R.id.txv_search:
                // The search text view becomes the anchor for the empty-keyword dialog.
                performSearch(v);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the IME search action is consumed. Other actions return false and keep their
        // default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                performSearch(v);
                handled = true;
                break;
        }
        return handled;
    }

    /**
     * 执行搜索动作
     *
     * @param v
     */
    private void performSearch(View v) {
        String keyword = edtAutoSearch.getText().toString();
        // Empty input shows a hint anchored to v, and neither saves the keyword nor navigates.
        if (Validator.isEmpty(keyword)) {
            DialogUtils.make(v, "请输入关键字").applyStyle().show();
        } else {
            // The keyword is saved in the background while the screen switches, so navigation does
            // not wait for the save.
            new SaveKeywordTask().execute(keyword);
            Bundle args = new Bundle();
            args.putString("keyword", keyword);
            // Passes only keyword, so SearchCourseFragment reads it in onActivityCreated and
            // leaves typeCode null.
            switchFragment(recordType == 0 ? SearchCourseFragment.class.getName() : SearchAgencyFragment.class.getName(), args, true, true);
        }
    }

    @Override
    public void onItemClick(String content) {
        // A record click opens the same target as a typed search but does not save the keyword
        // again.
        Bundle args = new Bundle();
        args.putString("keyword", content);
        switchFragment(recordType == 0 ? SearchCourseFragment.class.getName() : SearchAgencyFragment.class.getName(), args, true, true);
    }

    @Override
    public void onSuccess(int requestCode, String entity) {
        super.onSuccess(requestCode, entity);
        switch (requestCode) {
            case 1:
                // Code 1 is the hot-word request sent by markLoaded; a null payload leaves the
                // grid unchanged.
                ItemListPayload payload = JsonHelper.getInstance().fromJson(entity, ItemListPayload.class);
                if (payload != null) {
                    hotSearchAdapter.setHotWords(payload.getList());
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String msg) {
        super.showMessage(requestCode, msg);
    }

    @Override
    public void onDestroyView() {
        // Tasks are cancelled and requests dropped before the base class and unbind tear down the
        // view.
        if (loadHotSearchTask != null) {
            loadHotSearchTask.cancelTask();
        }
        if (clearHistoryTask != null) {
            clearHistoryTask.cancelTask();
        }
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHotWordClick(int position, CategoryType content) {
        Bundle args = new Bundle();
        // A hot word opens results by category, passing typeCode and typeName instead of keyword.
        // SearchCourseFragment uses these for its filter and its left label, and nothing is saved
        // to the records.
        args.putString("typeCode", content.getTypeCode());
        args.putString("typeName", content.getTypeName());
        switchFragment(recordType == 0 ? SearchCourseFragment.class.getName() : SearchAgencyFragment.class.getName(), args, true, true);
    }
}
