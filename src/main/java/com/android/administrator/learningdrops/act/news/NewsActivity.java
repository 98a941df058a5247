/*
 * Lists news messages in a RecyclerView with paged loading and a multi-select delete mode.
 * markLoaded and the a callback request the first page under id 234, b requests the page after
 * nextPage under id 235, and the delete button sends the selected ids under id 32. Replies come
 * back through onSuccess and, on failure, through showMessage; both switch on those ids to update
 * the adapter and then call refreshLayout.g for 234 or h for 235. The txv_right toggle puts the
 * adapter into edit mode and shows the delete bar. onCreate must run first, because every callback
 * uses adapter and the bound views.
 */
package com.android.administrator.learningdrops.act.news;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.news.adapter.NewsAdapter;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.NewsMessage;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.SubjectPage;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

import org.json.JSONObject;

public class NewsActivity extends BaseActivity implements View.OnClickListener, NewsAdapter.OnItemEventListener, d, e {
    @BindView(R.id.txv_inc_head_center_title) TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right) ImageView imvIncHeadRight;
    @BindView(R.id.txv_right) TextView txvRight;
    @BindView(R.id.rel_inc_head_content) RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_news_list) RecyclerView recyclerViewNewsList;
    @BindView(R.id.btn_cancel) Button btnCancel;
    @BindView(R.id.btn_delete) Button btnDelete;
    @BindView(R.id.rel_del_edit) RelativeLayout relDelEdit;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;

    private NewsAdapter adapter;
    /** 当前已加载的页码 */
    private Integer nextPage;

    @Override
    public void markLoaded() {
        super.markLoaded();
        // A null page asks for the first page; under id 234, onSuccess replaces the adapter
        // contents rather than appending.
        requestNews(null, 234);
    }

    private void requestNews(Integer targetPage, int requestId) {
        String path = ApiUrl.getApiUrl(30);
        JSONObject param = RequestParams.build(UserPrefs.getUserId(this),targetPage,null, null ,null);
        // The activity is passed first and again as the callback; onDestroy cancels through
        // cancelAll(this) with the same object.
        RequestManager.getInstance(this).request(this, requestId, path, param, this);
    }

    @Override
    public void onSelectedCountChanged(int selectedCount) {
        // Shows "全选" while any item is unselected and "取消全选" once all are, matching what
        // btn_cancel does on its next click; for example, 3 of 5 selected shows "全选".
        btnCancel.setText(selectedCount != adapter.getItemCount() ? "全选" : "取消全选");
    }

    @Override
    public void onItemClicked(int position, NewsMessage item) {
        if (item != null) {
            Bundle bundle = new Bundle();
            // The item travels as JSON under the key "news", which NewsDetailActivity parses back
            // in onCreate.
            bundle.putString("news", JsonHelper.getInstance().toJson(item, NewsMessage.class));
            navigateTo(NewsDetailActivity.class, bundle);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 234:
            case 235: {
                SubjectPage resp = JsonHelper.getInstance()
                        .fromJson(result, SubjectPage.class);
                if (resp != null) {
                    // Holds the page number reported by this reply, not the next one; b adds 1 to
                    // it, so a reply with page 2 makes the next load ask for page 3.
                    nextPage = resp.getPageNo();
                    // hasNextPage is passed to refreshLayout.b, which onCreate first sets with
                    // false.
                    refreshLayout.b(resp.hasNextPage());
                    // Id 235 appends a further page, and id 234 replaces the whole list.
                    if (requestCode == 235) {
                        adapter.addItems(resp.getDataList());
                        refreshLayout.h();
                    } else {
                        adapter.setItems(resp.getDataList());
                        refreshLayout.g();
                    }
                } else if (requestCode == 235) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
                break;
            }
            case 32: {
                BaseResponse resp = JsonHelper.getInstance().fromJson(
                        result, BaseResponse.class);
                // Closes the loading shown in onClick. Selected items are removed from the adapter
                // only when the reply parses.
                dismissProgress();
                if (resp != null) {
                    adapter.deleteSelected();
                    ToastUtils.show(this, resp.getMessage());
                }
            }
        }
    }

    @Override
    public void a(j refreshLayout) {
        // Always reloads from the first page under id 234.
        requestNews(null, 234);
    }

    @Override
    public void showMessage(int requestId, String message) {
        super.showMessage(requestId, message);
        // On failure each id gets the same closing call as on success; for a failed delete the
        // selection stays in place.
        switch (requestId) {
            case 234:
                refreshLayout.g();
                break;
            case 235:
                refreshLayout.h();
                break;
            case 32:
                dismissProgress();
                break;
        }
    }

    @Override
    public void b(j refreshLayout) {
        // A null nextPage means no page has loaded yet, so refreshLayout.j is called instead of a
        // request.
        if (nextPage != null) {
            requestNews(nextPage + 1, 235);
        } else {
            refreshLayout.j();
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_delete, R.id.imv_inc_head_left, R.id.txv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_right: {
                TextView txvRight = (TextView) view;
                // The selected state of txv_right is the edit-mode flag, and the next three lines
                // derive the bar, the label and the adapter mode from it.
                txvRight.setSelected(!txvRight.isSelected());
                relDelEdit.setVisibility(txvRight.isSelected() ? View.VISIBLE : View.GONE);
                txvRight.setText(txvRight.isSelected() ? "取消" : "编辑");
                adapter.setEditMode(txvRight.isSelected());
                break;
            }
            case R.id.btn_cancel:
                // Acts as a toggle with the same test as onSelectedCountChanged, so the label
                // always names this action.
                if (adapter.getSelectedCount() != adapter.getItemCount()) {
                    adapter.selectAll();
                } else {
                    adapter.clearSelection();
                }
                break;
            case R.id.btn_delete: {
                String ids = adapter.getSelectedIds();
                // With nothing selected, neither the loading nor the request is started.
                if (Validator.isNotEmpty(ids)) {
                    showLoading(null);
                    JSONObject param = RequestParams.build(UserPrefs.getUserId(this), ids);
                    // The reply arrives in case 32 of onSuccess or showMessage.
                    ApiRequest.sendNullable(this, this, 32, param, this);
                }
                break;
            }
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_news_list);
        // Binding has to follow setContentView, since it looks the views up in that layout.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);

        txvIncHeadCenterTitle.setText(R.string.news_list);
        txvRight.setText(R.string.edit);

        btnCancel.setText("全选");

        // The casts choose the a overload for each of the d and e interfaces this class
        // implements.
        refreshLayout.a((d) this);
        refreshLayout.a((e) this);
        refreshLayout.b(false);

        adapter = new NewsAdapter(this);
        adapter.setListener(this);
        recyclerViewNewsList.setAdapter(adapter);
        recyclerViewNewsList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewNewsList.addItemDecoration(new LinearDividerDecoration(2,
                ContextCompat.getColor(this, R.color.color_f8f8f8)));
    }

    @Override
    protected void onDestroy() {
        // Cancels the list and detail requests issued with this activity before super.onDestroy
        // runs.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
