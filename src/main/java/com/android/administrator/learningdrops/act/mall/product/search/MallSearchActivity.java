/*
 * Lets the user enter a product search term or pick a stored one, saves it locally with LitePal,
 * and opens MallSearchResultActivity with the term under the "keyword" extra. The search text view
 * and the keyboard search action both read the trimmed edit text through getKeyword. Any non-empty
 * result goes through searchKeyword, which starts the save before it navigates.
 * adapter.loadRecentSearches is called in onResume and again after the history is cleared. The
 * delete button asks for confirmation in a dialog, then removes every SearchRecord row
 * asynchronously.
 */
package com.android.administrator.learningdrops.act.mall.product.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.search.adapter.MallSearchAdapter;
import com.android.administrator.learningdrops.act.mall.product.search.litepal.SearchRecord;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;

import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class MallSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, MallSearchAdapter.RecordSelectListener {

    @BindView(R.id.imb_left)
    ImageButton                 imbLeft;
    @BindView(R.id.edt_search)
    EditText                    edtSearch;
    @BindView(R.id.txv_search)
    TextView                    txvSearch;
    @BindView(R.id.rel_head)
    RelativeLayout              relHead;
    @BindView(R.id.imb_delete)
    ImageButton                 imbDelete;
    @BindView(R.id.recycler_view)
    RecyclerView                recyclerView;

    /**
     * Created in onCreate, so onResume and the delete callback can use it without a null check.
     */
    private MallSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        // onEditorAction handles only IME_ACTION_SEARCH; other actions return false and keep the
        // keyboard's default behaviour.
        edtSearch.setOnEditorActionListener(this);
        adapter = new MallSearchAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearDividerDecoration decoration = new LinearDividerDecoration(2, 0);
        decoration.setDrawHeadEdge(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.txv_search, R.id.imb_left, R.id.imb_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_search:
                // getKeyword returns an empty string after showing a toast when the field is
                // blank, so the check below skips the search instead of navigating with no term.
                String keyword = getKeyword();
                if (Validator.isNotEmpty(keyword)) {
                    searchKeyword(keyword);
                }
                break;
            case R.id.imb_left:
                onBackPressed();
                break;
            case R.id.imb_delete:
                // clearSearchHistory runs only when the dialog's action is pressed; dismissing the
                // dialog leaves the history unchanged.
                DialogUtils.make(recyclerView, "您确定要删除搜索记录?").applyStyle().setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearSearchHistory();
                    }
                }).show();
                break;
        }
    }

    private String getKeyword() {
        // Trimming makes input of only spaces count as empty, e.g. "  " becomes "" and is
        // rejected.
        String keyword = edtSearch.getText().toString().trim();
        if (Validator.isEmpty(keyword)) {
            ToastUtils.show(this, "搜索内容不能为空");
            keyword = "";
        }
        return keyword;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // The keyboard is hidden before validation, so it closes even when the empty-input
                // toast appears.
                ScreenUtils.hideSoftInput(this);
                String keyword = getKeyword();
                if (Validator.isNotEmpty(keyword)) {
                    searchKeyword(keyword);
                }
                // The action is reported as handled even for an empty keyword, so the IME does not
                // run its own action afterwards.
                handled = true;
                break;
        }
        return handled;
    }

    private void clearSearchHistory() {
        // The progress stays up until the delete callback fires, so the list reload and the count
        // toast only happen after the rows are gone; with three stored records the toast reports
        // 3.
        showEmptyProgress();
        LitePal.deleteAllAsync(SearchRecord.class).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                dismissProgress();
                adapter.loadRecentSearches();
                ToastUtils.show(MallSearchActivity.this, "已删除搜索记录" + rowsAffected + "条");
            }
        });
    }

    private void searchKeyword(String keyword) {
        // The save is asynchronous and the result screen opens without waiting for it to finish.
        saveSearchRecord(keyword);
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        navigateTo(MallSearchResultActivity.class, bundle);
    }

    private void saveSearchRecord(String keyword) {
        // Typed searches are already checked by the callers; this guard also covers
        // onRecordSelected, whose text comes from the adapter.
        if (Validator.isNotEmpty(keyword)) {
            SearchRecord record = new SearchRecord();
            record.setSearchText(keyword);
            // The time is set on every save, so repeating a search refreshes the stored time of
            // that text rather than adding a second row.
            record.setSearchTime(DateUtils.currentTimeMillis());
            // updates an existing record with the same text, otherwise saves a new one
            record.saveOrUpdateAsync("searchText = ?", keyword).listen(new SaveCallback() {
                // success is not checked, so a failed save gives the user no feedback.
                @Override
                public void onFinish(boolean success) {
                }
            });
        }
    }

    @Override
    public void onRecordSelected(String text) {
        searchKeyword(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume rather than once in onCreate, so records saved by searchKeyword
        // can show when the user comes back from the result screen.
        adapter.loadRecentSearches();
    }

}
