/*
 * Shows the current user's account balance and opens the bill list, recharge and ReflectFragment
 * screens. Every resume shows a progress indicator and sends request code 33 with the user id. A
 * reply of that code is parsed into OverAmount, and the amount is stored in balance and written to
 * txvBalance. A message reply of that code closes the screen instead. balance is the only state
 * shared between the reply handler and onClick, which hands it to ReflectFragment in a Bundle.
 */
package com.android.administrator.learningdrops.act.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.account.frg.BillListFragment;
import com.android.administrator.learningdrops.act.account.frg.RechargeFragment;
import com.android.administrator.learningdrops.act.account.frg.ReflectFragment;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.model.response.OverAmount;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Last amount parsed from a code 33 reply; it stays 0.0 until the first reply parses, so a tap
     * on btn_reflect before then passes 0.0.
     */
    private double balance;

    @Override
    public void onSuccess(int reqCode, String msg) {
        super.onSuccess(reqCode, msg);
        // Only replies to the request sent in onResume are handled. The progress is dismissed even
        // when parsing yields null, and in that case the label keeps its earlier text.
        if (reqCode == 33) {
            OverAmount tmp = JsonHelper.getInstance().fromJson(msg, OverAmount.class);
            dismissProgress();
            if (tmp != null) {
                // The unformatted value is kept for the Bundle, while the label gets the
                // NumberUtils.format text with 2 as its digit argument.
                balance = tmp.getOver();
                txvBalance.setText(getString(R.string.money_icon_num, NumberUtils.format(tmp.getOver(), 2, false, "")));
            }
        }
    }

    @Override
    public void showMessage(int reqCode, String msg) {
        super.showMessage(reqCode, msg);
        // A message for the balance request dismisses the progress from onResume and leaves the
        // screen, so no unconfirmed balance is left on display.
        if (reqCode == 33) {
            dismissProgress();
            onBackPressed();
        }
    }

    @Override
    @OnClick({R.id.txv_right, R.id.btn_recharge, R.id.imv_inc_head_left, R.id.btn_reflect})
    public void onClick(View view) {
        // Two cases set target and frg and fall through to the shared navigation call, while the
        // rest return early. An unknown id returns before frg.getName(), which would throw on a
        // null frg.
        Class target = null, frg = null;
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.txv_right:
                target = OtherActivity.class;
                frg = BillListFragment.class;
                break;
            case R.id.btn_reflect:
                // Only this path carries arguments: the balance goes under the key "over", and the
                // other destinations get a null Bundle.
                bundle = new Bundle();
                bundle.putDouble("over", balance);
                navigateWithAction(OtherActivity.class, ReflectFragment.class.getName(), bundle);
                return;
            case R.id.imv_inc_head_left:
                onBackPressed();
                return;
            case R.id.btn_recharge:
                // Recharge is hosted by WXPayEntryActivity, not by OtherActivity like the bill
                // list and ReflectFragment.
                target = WXPayEntryActivity.class;
                frg = RechargeFragment.class;
                break;
            default:
                return;
        }
        // Reached only from txv_right and btn_recharge, and both of them assign frg.
        navigateWithAction(target, frg.getName(), null);
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate, and the reply handlers depend on
     * txvBalance being set.
     */
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;

    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    @BindView(R.id.txv_balance)
    TextView txvBalance;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;

    @BindView(R.id.txv_right)
    TextView txvRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each required
        // id in the content view and fails if one is absent.
        setContentView(R.layout.fragment_account_balance);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
        // Placeholder shown until a code 33 reply parses.
        txvBalance.setText(getString(R.string.money_icon_num, "0.00"));
        txvIncHeadCenterTitle.setText(R.string.balance);
        txvRight.setText(R.string.detailed);

    }

    @Override
    protected void onDestroy() {
        // Cancelled with this activity, the same object passed to sendNullable, before
        // super.onDestroy runs.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent on each resume rather than once in onCreate, so the balance is asked
        // for again after returning from the screens opened by onClick. The progress shown here is
        // dismissed in onSuccess or showMessage for code 33.
        showEmptyProgress();
        JSONObject jsonObject = RequestParams.buildUserParams(com.android.administrator.learningdrops.api.UserPrefs.getUserId(this));
        ApiRequest.sendNullable(this, this, 33, jsonObject, this);
    }
}
