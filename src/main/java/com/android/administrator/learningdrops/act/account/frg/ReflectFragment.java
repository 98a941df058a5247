/*
 * Runs a withdrawal screen: the user enters an amount, picks a bank card and submits. The
 * available balance comes from the "over" argument and is shown as the input hint. The card list
 * is re-requested with code 23 on every onResume, so it refreshes whenever the screen returns to
 * the foreground. Submitting validates the input, then sends request 46 and, when it succeeds,
 * opens SuccessfulPaymentFragment with the formatted amount.
 */
package com.android.administrator.learningdrops.act.account.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.act.setup.frg.AddBankCardFragment;
import com.android.administrator.learningdrops.adapter.BankCardListAdapter;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.BankCard;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.ListResponse;
import com.android.administrator.shawbeframe.controls.ClearEditText;
import com.android.administrator.shawbeframe.tools.AmountInputFilter;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that onClick can be bound by annotation.
 */
public class ReflectFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.edt_reflect_total)
    ClearEditText edtReflectTotal;
    @BindView(R.id.recycler_view_bank_card)
    RecyclerView recyclerViewBankCard;
    @BindView(R.id.txv_add_a_bank_card)
    TextView txvAddABankCard;
    @BindView(R.id.btn_reflect)
    Button btnReflect;
    /**
     * Kept from submit until the reply to request 46 so the amount can be formatted into the
     * success screen's bundle.
     */
    private Double withdrawAmount;
    /**
     * Stays 0 when no arguments are passed; with a balance of 0, any positive amount exceeds it
     * and is rejected as insufficient.
     */
    private double balance = 0;
    private BankCardListAdapter bankCardAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.reflect);
        bankCardAdapter = new BankCardListAdapter(this);
        recyclerViewBankCard.setNestedScrollingEnabled(false);
        recyclerViewBankCard.setLayoutManager(new LinearLayoutManager(getContext()));
        // setDrawTailEdge(true) also draws a divider after the last card.
        LinearDividerDecoration decoration = new LinearDividerDecoration(2,
                ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setDrawTailEdge(true);
        recyclerViewBankCard.addItemDecoration(decoration);
        recyclerViewBankCard.setAdapter(bankCardAdapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "over" key leaves the balance at 0. The hint shows the balance formatted
            // with 2 as the digits argument.
            balance = arguments.getDouble("over",0);
            edtReflectTotal.setHint(getString(R.string.balance_f, NumberUtils.format(balance,2,false,"")));
        }
    }

    /**
     * The back image closes the screen. The add-card text opens AddBankCardFragment. The withdraw
     * button validates the input and submits.
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_add_a_bank_card, R.id.btn_reflect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeAll();
                break;
            case R.id.txv_add_a_bank_card:
                switchFragment(AddBankCardFragment.class.getName(), null,
                        true, true);
                break;
            case R.id.btn_reflect:
                // The selected card is read first but checked last, so errors about the amount are
                // reported before "请选择银行卡".
                BankCard bankCard = bankCardAdapter.getSelectedItem();
                String input = edtReflectTotal.getText().toString();
                if (Validator.isEmpty(input)) {
                    ToastUtils.show(getContext(), "请输入提现金额");
                    break;
                } else {
                    // The checks run in order: empty, not positive, more than the balance, no
                    // card. With a balance of 100, an input of 150 stops at "您的余额不足请充值", and an
                    // input of 0 stops at "提现金额需大于0元".
                    withdrawAmount = Double.valueOf(input);
                    if (withdrawAmount <= 0) {
                        ToastUtils.show(getContext(), "提现金额需大于0元");
                        break;
                    } else if (withdrawAmount > balance) {
                        ToastUtils.show(getContext(), "您的余额不足请充值");
                        break;
                    } else if (bankCard == null) {
                        ToastUtils.show(getContext(), "请选择银行卡");
                        break;
                    }
                    showDefaultProgress();
                    // Unlike request 23, this request builds the URL through ApiUrl and calls
                    // RequestManager directly, with 46 as the request code.
                    String associatedUrl = ApiUrl.getApiUrl(46);
                    JSONObject params = RequestParams.withdrawParams(UserPrefs.getUserId(getContext()), withdrawAmount,
                            4, bankCard.getId(),
                            null);
                    RequestManager.getInstance(getContext()).request(this,
                            46,
                            associatedUrl,
                            params,
                            this);
                    break;
                }
        }
    }

    /**
     * Code 23 replaces the card list when the reply parses. Code 46 dismisses the progress
     * indicator and moves to the success screen only when the reply parses; otherwise the user
     * stays on this screen with no message.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 23:
                ListResponse listResponse = JsonHelper.getInstance().fromJson(result,
                        ListResponse.class);
                if (listResponse != null) {
                    bankCardAdapter.setItems(listResponse.getList());
                }
                break;
            case 46: {
                BaseResponse baseResponse = JsonHelper.getInstance().fromJson(result,
                        BaseResponse.class);
                dismissProgress();
                if (baseResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("hint", "已提交申请");
                    bundle.putString("title", "提现申请");
                    bundle.putString("reply", NumberUtils.format(withdrawAmount, 2, false, ""));
                    switchFragment(SuccessfulPaymentFragment.class.getName(), bundle,true, true);
                }
            }
            break;
        }
    }

    /**
     * Only code 46 shows a progress indicator, so only it needs dismissing; code 23 has nothing to
     * undo.
     */
    @Override
    public void showMessage(int requestCode, String showMessage) {
        super.showMessage(requestCode, showMessage);
        switch (requestCode) {
            case 23:
                break;
            case 46: {
                dismissProgress();
            }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reflect, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Cancels requests registered against this fragment before the views are unbound.
     */
    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs on every resume, including the first, and shows no progress while the card list loads.
     */
    @Override
    public void onResume() {
        super.onResume();
        JSONObject params = RequestParams.bankCardListParams(UserPrefs.getUserId(getContext()));
        ApiRequest.sendNullable(getContext(),
                this,
                23,
                params,
                this);
    }

    /**
     * Makes the status bar translucent and pads the header to fit it, hides the right header icon,
     * and restricts the amount field with AmountInputFilter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        InputFilter[] inputFilters = new InputFilter[]{new AmountInputFilter()};
        edtReflectTotal.setFilters(inputFilters);
    }
}
