/*
 * Shows one level of a region hierarchy as a list and moves the user down that hierarchy, one
 * AreaFragment per level. markLoaded either shows a list passed in through the arguments or
 * requests the top-level regions with code 90. Picking a region records it with the host's
 * SelectAreaListener; while curLevel is below the listener's getLevel(), the children are
 * requested with code 110. A non-empty child list opens a new AreaFragment one level deeper; an
 * empty list submits. Back navigation and failed child loads call removeLast, so the listener's
 * recorded path stays in step with the fragment stack. The host must implement SelectAreaListener,
 * and adapter is created in onActivityCreated, before markLoaded and the callbacks use it.
 */
package com.android.administrator.learningdrops.act.mall.area.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.area.SelectAreaListener;
import com.android.administrator.learningdrops.act.mall.area.adapter.SelectAreaAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.entity.Region;
import com.android.administrator.learningdrops.response.FavoriteListResponse;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 * Acts as its own click handler and as the adapter's selection listener, so row taps arrive in
 * onAreaSelected.
 */
public class AreaFragment extends BaseFragment implements View.OnClickListener, SelectAreaAdapter.OnAreaSelectedListener {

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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder binder;

    private SelectAreaAdapter adapter;
    /**
     * The host activity, set in attachListener; it keeps the chosen regions across fragments and
     * supplies the target depth through getLevel().
     */
    private SelectAreaListener listener;

    /**
     * Depth of this fragment in the chain, 1 for the first; each child-list success passes
     * curLevel + 1 to the next fragment, so level 1 opens level 2.
     */
    private int curLevel = 1;

    @Override
    public void markLoaded() {
        super.markLoaded();
        // With no arguments, curLevel stays 1 and result stays null, which leads to the top-level
        // request below.
        String result = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            curLevel = bundle.getInt("curLevel", 1);
            result = bundle.getString("result");
        }

        // A non-empty result means the previous level already fetched this list, so it is parsed
        // directly; the return skips the progress and the network request.
        if (Validator.isNotEmpty(result)) {
            FavoriteListResponse response = JsonHelper.getInstance().fromJson(result, FavoriteListResponse.class);
            if (response != null) {
                adapter.setItems(response.getList());
            }
            return;
        }

        showDefaultProgress();
        // A null parent asks for the top-level regions; the answer comes back through onSuccess
        // with code 90.
        requestAreas(null, 90);
    }

    @Override
    public void onSuccess(int resultCode, String result) {
        super.onSuccess(resultCode, result);

        // The codes are the ones passed to requestAreas: 90 fills this list, and 110 carries the
        // children of the region just picked here.
        switch (resultCode) {
            case 90: {
                FavoriteListResponse response = JsonHelper.getInstance().fromJson(result, FavoriteListResponse.class);
                dismissProgress();
                if (response != null) {
                    adapter.setItems(response.getList());
                }
            }
            break;
            case 110:
                FavoriteListResponse response = JsonHelper.getInstance().fromJson(result, FavoriteListResponse.class);
                if (response != null) {
                    // With children present, the raw JSON goes to the new fragment, which shows it
                    // without fetching again; from curLevel 1 the new fragment gets curLevel 2.
                    if (response.getList() != null && response.getList().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("curLevel", curLevel + 1);
                        bundle.putString("result", result);
                        switchFragmentWithFlags(AreaFragment.class.getName(), bundle, true, true, true);
                    } else {
                        // An empty child list ends the selection here, even though curLevel is
                        // still below the target depth.
                        listener.submit();
                    }
                } else {
                    // A response that can't be parsed undoes the addArea made in onAreaSelected.
                    listener.removeLast();
                }
                dismissProgress();
                break;
        }
    }

    @Override
    public void showMessage(int resultCode, String message) {
        super.showMessage(resultCode, message);
        switch (resultCode) {
            case 90:
                dismissProgress();
                // The first-level load failed, so the list shows its error state instead of
                // staying empty.
                adapter.setError();
                ToastUtils.show(getContext(), message);
                break;
            case 110:
                // The child load failed, so the region added in onAreaSelected is dropped and this
                // fragment stays on screen.
                listener.removeLast();
                dismissProgress();
                ToastUtils.show(getContext(), message);
                break;
        }
    }

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        // Fails fast with a RuntimeException when the host context does not implement
        // SelectAreaListener.
        if (context instanceof SelectAreaListener) {
            listener = (SelectAreaListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SelectAreaListener");
        }
    }

    @Override
    public void onAreaSelected(Region region) {
        // A null region is ignored. Otherwise the region is recorded first and then either fetched
        // deeper or submitted: with getLevel() 3, curLevel 1 requests children, while curLevel 3
        // submits at once.
        if (region != null) {
            listener.addArea(region);
            if (curLevel < listener.getLevel()) {
                showDefaultProgress();
                requestAreas(region.getAdcode(), 110);
            } else {
                listener.submit();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Leaving this level drops the last recorded region, keeping the listener's path as deep
        // as the fragment stack.
        listener.removeLast();
        return super.onBackPressed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);

        adapter = new SelectAreaAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDividerDecoration(2, ContextCompat.getColor(getContext(), R.color.color_eeeeee)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("选择区域");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled before the views go, so no late
        // onSuccess or showMessage reaches unbound views.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left: {
                // The head-left icon closes this level through closeSelf, without the removeLast
                // call that onBackPressed makes.
                closeSelf();
            }
            break;
        }
    }

    // Always queries the area endpoint; the request code tells first-level loads (90) from sub-area loads (110)
    private void requestAreas(Long parentId, int requestCode) {
        String url = ApiUrl.getApiUrl(90);
        // A null parentId asks for the top-level list; a region's adcode asks for that region's
        // children.
        JSONObject params = RequestParams.getAreaParams(parentId);
        RequestManager.getInstance(getContext()).request(
                this,
                requestCode,
                url,
                params,
                this
        );
    }
}
