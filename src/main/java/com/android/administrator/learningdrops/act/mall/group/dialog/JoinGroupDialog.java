/*
 * Shows a centered dialog for joining an existing group purchase. Once the activity is created it
 * reads groupNum and courseId from the arguments and requests the group detail (request type 114).
 * The response fills the organizer title and member list and starts a once-per-second countdown
 * through countdownHandler; when remainingTime goes negative, the join button is disabled.
 * Pressing join sends a logged-out user to login and anyone else to order confirmation, then
 * dismisses the dialog. onDestroyView cancels pending requests and countdown messages before the
 * views are unbound, because both callbacks write to bound views.
 */
package com.android.administrator.learningdrops.act.mall.group.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.agency.order.frg.OrderConfirmFragment;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.act.mall.group.adapter.PartnerGroupAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseDialogFragment;
import com.android.administrator.learningdrops.controls.SmoothRecyclerView;
import com.android.administrator.learningdrops.controls.SmoothScrollLayoutManager;
import com.android.administrator.learningdrops.response.GroupDataResponse;
import com.android.administrator.learningdrops.response.GroupDetail;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbeframe.utils.CountdownHandler;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

public class JoinGroupDialog extends BaseDialogFragment implements View.OnClickListener {
    Unbinder binder;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_hint)
    TextView txvHint;
    @BindView(R.id.smooth_recycler_view)
    SmoothRecyclerView smoothRecyclerView;
    @BindView(R.id.btn_join_group)
    Button btnJoinGroup;
    private PartnerGroupAdapter adapter;
    private Long groupNum;
    private Long courseId;
    /**
     * Milliseconds left, seeded from the group detail's over time; each countdown tick removes
     * 1000.
     */
    private long remainingTime;//倒计时时间
    /**
     * Group size from the detail's over number; it fills the hint text and is passed to the
     * adapter.
     */
    private int groupSize;//拼团人数
    /**
     * Each message redraws the hint, subtracts one second, then reschedules itself while time
     * remains. Trace: remainingTime 2500 shows 2500 and becomes 1500; then shows 1500 and becomes
     * 500; then shows 500 and becomes -500, so the chain stops and the button becomes disabled.
     */
    private CountdownHandler countdownHandler = new CountdownHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A negative start value is shown as 0, so an already expired group shows zero on the
            // first tick and is disabled at once.
            txvHint.setText(getString(R.string.over_quota_end_time, String.valueOf(groupSize), DateUtils.formatTime(remainingTime < 0 ? 0 : remainingTime)));
            remainingTime -= 1000;
            if (remainingTime >= 0) {
                // Skips scheduling when a message is already queued, so a second onSuccess cannot
                // start a parallel chain that would count down twice as fast.
                if (!countdownHandler.hasMessages(0)) {
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                btnJoinGroup.setEnabled(false);
                btnJoinGroup.setText("已过期");
            }
            return true;
        }
    });

    /**
     * Looks up a fragment registered under the class name so repeated calls reuse it instead of
     * stacking dialogs. In that case the args passed in are not applied. A new instance gets the
     * args, the no-title style and cancel on outside touch.
     */
    public static JoinGroupDialog getOrCreate(Context context, FragmentManager fragmentManager, Bundle args) {
        String tag = JoinGroupDialog.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            JoinGroupDialog dialog = (JoinGroupDialog) JoinGroupDialog.instantiate(context, tag, args);
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialog.setCancelOnTouchOutside(true);
            return dialog;
        } else {
            return (JoinGroupDialog) fragment;
        }
    }

    /**
     * Shows the dialog under the same tag that getOrCreate searches for, which keeps the lookup
     * and the show consistent.
     */
    public static void show(Context context, FragmentManager fragmentManager, Bundle args, boolean isForce) {
        JoinGroupDialog dialog = JoinGroupDialog.getOrCreate(context, fragmentManager, args);
        dialog.showFragment(fragmentManager, JoinGroupDialog.class.getName(), isForce);
    }

    @Override
    public void onSuccess(int requestType, String result) {
        super.onSuccess(requestType, result);
        switch (requestType) {
            // Response to the group detail request sent from onActivityCreated.
            case 114:
                GroupDataResponse response = JsonHelper.getInstance().fromJson(result, GroupDataResponse.class);
                if (response != null) {
                    GroupDetail detail = response.getData();
                    if (detail != null) {
                        groupSize = detail.getOverNum();
                        remainingTime = detail.getOverTime();
                        txvTitle.setText(getString(R.string.group_organizer, detail.getHeadName()));
                        // Needs the adapter created in onActivityCreated; the member list is
                        // paired with the group size.
                        adapter.setItems(detail.getMemberList(), detail.getOverNum());
                        // Sends the first tick immediately rather than after a delay, so the hint
                        // shows the remaining time straight away.
                        countdownHandler.sendEmptyMessage(0);
                    }
                }
                break;
        }
    }


    @Override
    public void showMessage(int requestType, String message) {
        super.showMessage(requestType, message);
        switch (requestType) {
            case 114:
                // When the detail request reports a message, the dialog closes because there is no
                // group to show.
                dismissDialog(isResumed());
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and the horizontal layout manager must be set before the request is sent,
        // since the response handler writes into the adapter.
        adapter = new PartnerGroupAdapter(getContext());
        SmoothScrollLayoutManager manager = new SmoothScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        smoothRecyclerView.setLayoutManager(manager);
        smoothRecyclerView.setAdapter(adapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When there are no arguments, groupNum and courseId stay null; BundleUtils falls back
            // to -1 for missing keys.
            groupNum = BundleUtils.getLong(arguments, "groupNum", -1L);
            courseId = BundleUtils.getLong(arguments, "courseId", -1L);
        }
        String url = ApiUrl.getApiUrl(114);
        JSONObject params = RequestParams.groupDetailParams(groupNum);
        // The request is tagged with this fragment so onDestroyView can cancel it by tag.
        RequestManager.getInstance(getContext()).request(this, Integer.valueOf(114), url, params, this);
    }

    @OnClick({R.id.btn_join_group})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_join_group:
                if (UserPrefs.isLoggedOut(getContext())) {
                    startPage(LoginActivity.class, LoginFragment.class.getName(), null);
                } else {
                    // Order confirmation for one unit of the course, marked as a group order and
                    // carrying this group's number so the order joins it.
                    Bundle bundle = new Bundle();
                    bundle.putLong("commodityId", courseId);
                    bundle.putInt("commodityNum", 1);
                    bundle.putInt("groupOrder", 1);
                    bundle.putInt("type", 0);
                    bundle.putLong("groupNum", groupNum);
                    startPage(WXPayEntryActivity.class, OrderConfirmFragment.class.getName(), bundle);
                }
                // Runs on both branches, so the dialog closes whether the user goes to login or to
                // payment.
                dismissDialog(isResumed());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_group_dialog, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests and countdown messages are cleared before unbind; a late response or tick would
        // otherwise write to views that are already nulled.
        RequestManager.getInstance(getContext()).cancelAll(this);
        countdownHandler.removeCallbacksAndMessages(null);
        smoothRecyclerView.stopAutoScroll();
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes four fifths of the screen width, e.g. 1080 px gives 864 px. The height
        // wraps the content.
        params.width = ScreenUtils.getScreenWidth(getContext()) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0F;
        params.dimAmount = 0.5F;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Auto-scroll of the member strip is started here and stopped in onStop and onDestroyView,
        // so it only runs while the dialog is visible.
        smoothRecyclerView.startAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        smoothRecyclerView.stopAutoScroll();
    }
}
