/*
 * Shows the open groups for one course and lets the user join one of them. onCreate sets up the
 * header, the SmartRefreshLayout and a CourseGroupListAdapter, then reads courseId from the launch
 * extras. The first request is sent from markLoaded, and a(j) sends the same request again.
 * Replies reach onSuccess or showMessage, which both act only on tag 112; onSuccess hands the
 * parsed group list to the adapter. A tap on a row's join text reaches onItemClick, which opens
 * JoinGroupDialog with the chosen group number and the course id.
 */
package com.android.administrator.learningdrops.act.mall.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.group.adapter.CourseGroupListAdapter;
import com.android.administrator.learningdrops.act.mall.group.dialog.JoinGroupDialog;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.entity.GroupMember;
import com.android.administrator.learningdrops.response.GroupsResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;

import org.json.JSONObject;

public class CourseGroupListActivity extends BaseActivity implements View.OnClickListener, CourseGroupListAdapter.OnItemClickListener, d {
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
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set only when the launch extras carry a bundle. It is sent with every list request and
     * copied into the join dialog's arguments.
     */
    private Long courseId;
    private CourseGroupListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_group_list);
        // Binding must come before any use of the annotated view fields below, which stay null
        // until then.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        // Needs the bound header layout, so it comes after ButterKnife.bind.
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("拼单列表");
        // The activity is passed in as its own d implementation, whose a(j) below re-sends the
        // list request.
        refreshLayout.a(this);
        refreshLayout.b(false);
        // The activity serves as both the context and the OnItemClickListener that receives join
        // taps.
        adapter = new CourseGroupListAdapter(this, this);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new LinearDividerDecoration(2, 0));
        recycleView.setAdapter(adapter);
        // Without a bundle, courseId stays null.
        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            courseId = BundleUtils.getLong(bundle, "courseId", -1L);
        }
    }

    private void requestGroupList() {
        // The same tag 112 picks the URL here, labels the request and is checked in onSuccess and
        // showMessage, so every use of it must match.
        String apiUrl = ApiUrl.getApiUrl(112);
        JSONObject params = RequestParams.groupListParams(courseId);
        RequestManager.getInstance(this).request(this, 112, apiUrl, params, this);
    }

    @Override
    public void markLoaded() {
        // super runs first, then the list is fetched; no request is made until markLoaded is
        // called.
        super.markLoaded();
        requestGroupList();
    }

    @Override
    public void onSuccess(int requestTag, String response) {
        super.onSuccess(requestTag, response);
        if (requestTag == 112) {
            // A reply that does not parse to a GroupsResponse is ignored, so refreshLayout.g() is
            // not called on that path.
            GroupsResponse groupsResponse = JsonHelper.getInstance().fromJson(response, GroupsResponse.class);
            if (groupsResponse != null) {
                refreshLayout.g();
                // A null or empty group list makes the adapter switch to its no-data state instead
                // of showing rows.
                adapter.setItems(groupsResponse.getGroup());
            }
        }
    }

    @Override
    public void onItemClick(GroupMember item) {
        if (item != null) {
            Bundle bundle = new Bundle();
            // JoinGroupDialog receives the group number and the course id under these keys, and
            // isActivityResumed() is passed through to the show call.
            bundle.putLong("groupNum", item.getGroupNum());
            bundle.putLong("courseId", courseId);
            JoinGroupDialog.show(this, getSupportFragmentManager(), bundle, isActivityResumed());
        }
    }

    @Override
    public void a(j refreshlayout) {
        requestGroupList();
    }

    @Override
    public void showMessage(int requestTag, String msg) {
        super.showMessage(requestTag, msg);
        // Messages for any other request tag go only to the base class.
        if (requestTag == 112) {
            refreshLayout.g();
        }
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        // The click arrives through the debounced listener set in the generated binding, and only
        // the back button is handled here.
        int id = v.getId();
        if (id == R.id.imv_inc_head_left) {
            onBackPressed();
        }
    }
}
