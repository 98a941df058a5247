/*
 * Lets the user add a new bank card or edit an existing one, then save it to the server.
 * onActivityCreated starts the bank list load for the spinner (request 22) and reads an optional
 * userBankId argument. markLoaded titles the form for adding or, given an id, loads that card
 * (request 24). Requests 22 and 24 can answer in either order, so both success branches try to
 * select the card's bank, and whichever arrives second has both the bank list and selectedBankId.
 * Submitting validates the fields and sends request 25; onDestroyView cancels pending requests
 * before unbinding.
 */
package com.android.administrator.learningdrops.act.setup.frg;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.adapter.BankListAdapter;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.BankInfo;
import com.android.administrator.learningdrops.model.UserBank;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.CourseList;
import com.android.administrator.learningdrops.model.response.UserBankResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.learningdrops.util.SoftKeyboardHelper;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.util.LogHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import java.util.List;

import org.json.JSONObject;

public class AddBankCardFragment extends BaseFragment
    implements View.OnClickListener, AdapterView.OnItemSelectedListener, TextView.OnEditorActionListener {
  Unbinder unbinder;
  @BindView(R.id.txv_inc_head_center_title)
  TextView txvIncHeadCenterTitle;
  @BindView(R.id.imv_inc_head_right)
  ImageView imvIncHeadRight;
  /**
   * 头部布局
   */
  @BindView(R.id.rel_inc_head_content)
  RelativeLayout relIncHeadContent;
  /**
   * 银行卡号
   */
  @BindView(R.id.edt_bank_no)
  EditText edtBankNo;
  /**
   * 银行名称
   */
  @BindView(R.id.spinner_bank_name)
  Spinner spinnerBankName;
  /**
   * 银行卡开户名
   */
  @BindView(R.id.edt_account_name)
  EditText edtAccountName;
  /**
   * 开户行
   */
  @BindView(R.id.edt_opening_bank)
  EditText edtOpeningBank;
  /**
   * scrollView
   */
  @BindView(R.id.scroll_view_add_bank)
  NestedScrollView scrollViewAddBank;

  private BankListAdapter bankAdapter;

  /**
   * Null while adding a card; set from the arguments when editing, and sent with the save request
   * in both cases.
   */
  private Long userBankId;

  /**
   * The bank to save under, written by the spinner's onItemSelected and by the card loaded in
   * request 24; submitting refuses while it is null.
   */
  private Long selectedBankId;
  /**
   * Returns the trimmed card number, or an empty string after a toast when it fails the
   * check-digit test; the caller repeats the test to decide whether to stop.
   */
  private String validateBankNo() {
    String bankNo = edtBankNo.getText().toString().trim();
    if (!Validator.hasValidCheckDigit(bankNo)) {
      ToastUtils.show(getContext(), "请输入正确银行卡");
      bankNo = "";
    }
    return bankNo;
  }

  private String validateOpeningBank() {
    String openingBank = edtOpeningBank.getText().toString().trim();
    if(Validator.isEmpty(openingBank)) {
      ToastUtils.show(getContext(), "开户行不能为空");
      openingBank = "";
    }
    return openingBank;
  }

  private String validateAccountName() {
    String accountName = edtAccountName.getText().toString().trim();
    if(Validator.isEmpty(accountName)) {
      ToastUtils.show(getContext(), "开户名不能为空");
      accountName = "";
    }
    return accountName;
  }

  /**
   * Checks card number, chosen bank, account name and opening bank in that order and stops at the
   * first failure, so at most one toast shows. Code 25 both picks the API URL and tags the
   * request, and onSuccess and showMessage switch on that same tag.
   */
  private void submitBankCard() {
    String bankNo = validateBankNo() ;
    if (!Validator.hasValidCheckDigit(bankNo)) {
      return;
    }
    if (!Validator.isNotNull(selectedBankId)) {
      ToastUtils.show(getContext(), "请选择银行");
      return;
    }
    String accountName = validateAccountName() ;
    if (!Validator.isNotEmpty(accountName)) {
      return;
    }
    String openingBank = validateOpeningBank() ;
    if (!Validator.isNotEmpty(openingBank)) {
      return;
    }
    showDefaultProgress();
    String api = ApiUrl.getApiUrl(25);
    JSONObject params = RequestParams.saveBankCard(UserPrefs.getUserId(getContext()), userBankId, selectedBankId, bankNo, accountName, openingBank);
    RequestManager.getInstance(getContext()).addRequest(this, 25, api, params, this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    StatusBarUtils.setTranslucent(getActivity());
    StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
    imvIncHeadRight.setVisibility(View.GONE);
  }

  /**
   * Relies on userBankId, which onActivityCreated reads from the arguments; a null id means a new
   * card.
   */
  @Override public void markLoaded() {
    super.markLoaded();
    if (Validator.isNull(userBankId)) {
      txvIncHeadCenterTitle.setText(R.string.add_a_bank_card);
    } else {
      txvIncHeadCenterTitle.setText(R.string.edit_a_bank_card);
      showDefaultProgress();
      String api = ApiUrl.getApiUrl(24);
      JSONObject params = RequestParams.userBank(userBankId);
      RequestManager.getInstance(getContext()).addRequest(this, 24, api, params, this);
    }
  }

  @Override public void onSuccess(int requesetCode, String result) {
    super.onSuccess(requesetCode, result);
    switch (requesetCode) {
      case 22:
        CourseList banks = JsonHelper.getInstance().fromJson(result, CourseList.class);
        if (banks != null) {
          spinnerBankName.setOnItemSelectedListener(this);
          bankAdapter.setBanks(banks.getList());
          // Request 24 may already have set selectedBankId; if so, the matching bank is selected
          // now, with ids compared by equals since they are Long objects.
          if (selectedBankId != null) {
            spinnerBankName.setOnItemSelectedListener(this);
            List<BankInfo> bankInfoList = banks.getList();
            int bankIndex = bankInfoList.size();
            for(int i = 0; i<bankIndex; i++) {
              BankInfo bankInfo = bankInfoList.get(i);
              if (selectedBankId.equals(bankInfo.getBankId())) {
                spinnerBankName.setSelection(i, true);
                break;
              }
            }
          }
        }
        break;
      case 25:
        // The progress is dismissed whether or not the reply parsed, but the screen shows a
        // message and closes only for a parsed reply.
        BaseResponse response = JsonHelper.getInstance().fromJson(result, BaseResponse.class);
        dismissProgress();
        if (response != null) {
          ToastUtils.show(getContext(),response.getMessage());
          closeAll();
        }
        break;
      case 24:
        UserBankResponse userBankResponse = JsonHelper.getInstance().fromJson(result, UserBankResponse.class);
        dismissProgress();
        if (userBankResponse != null) {
          UserBank userBank =
              userBankResponse.getUserBank();
          if (userBank != null) {
            edtBankNo.setText(userBank.getBankNo());
            edtAccountName.setText(userBank.getAccountName());
            edtOpeningBank.setText(userBank.getOpeningBank());
            selectedBankId = userBank.getBankId();
            if (selectedBankId != null) {
              // If the bank list from request 22 has not arrived yet, the spinner has no entries
              // and the selection is left to that branch.
              if (bankAdapter.getCount() > 0) {
                int bankCount = bankAdapter.getCount();
                for(int i = 0; i<bankCount; i++) {
                  BankInfo bankInfo = bankAdapter.getBank(i);
                  if (selectedBankId.equals(bankInfo.getBankId())) {
                    spinnerBankName.setSelection(i, true);
                    break;
                  }
                }
              }
            }
            spinnerBankName.setOnItemSelectedListener(this);
          }
        }
        break;
    }
  }

  @Override public void showMessage(int requestCode, String message) {
    super.showMessage(requestCode, message);
    switch (requestCode) {
      case 22:
        spinnerBankName.setSelection(0, true);
        break;
      case 25:
        dismissProgress();
        break;
      // Editing cannot go on without the stored card, so the screen closes.
      case 24:
        dismissProgress();
        closeSelf();
        break;
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    SoftKeyboardHelper.applyKeyboardOffset(getActivity(), scrollViewAddBank);
    edtOpeningBank.setOnEditorActionListener(this);
    bankAdapter = new BankListAdapter();
    spinnerBankName.setAdapter(bankAdapter);
    // Starts the bank list load; the card itself is loaded by markLoaded.
    ApiRequest.sendNullable(getContext(), this, 22, new JSONObject(), this);
    Bundle bundle =  getArguments();
    if (bundle != null && bundle.containsKey("userBankId")) {
      // Set only when the key exists, so a missing argument leaves userBankId null and the form in
      // add mode.
      userBankId = BundleUtils.getLong(bundle, "userBankId", -1L);
    }
  }

  /**
   * The back arrow closes the screen without saving; the button submits.
   */
  @OnClick({R.id.imv_inc_head_left, R.id.btn_add_bank_card}) @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_add_bank_card:
        submitBankCard();
        break;
      case R.id.imv_inc_head_left:
        closeAll();
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_add_bank_card, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    // Pending requests are cancelled before the views are unbound, because their callbacks write
    // to the bound views.
    RequestManager.getInstance(getContext()).cancelAll(this);
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // 6 is EditorInfo.IME_ACTION_DONE: pressing done on the opening bank field hides the keyboard
    // and submits, just as the button does.
    if (actionId==6) {
      ScreenUtils.hideSoftInput(getActivity());
      submitBankCard();
      return true;
    }
    return false;
  }

  @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long
      id) {
    if (adapterView.getId() == R.id.spinner_bank_name) {
      // Keeps only the bank's id; the spinner position itself is not stored.
      selectedBankId = bankAdapter.getBank(position).getBankId();
      LogHelper.getInstance().debug(getClass().getName(), "" + selectedBankId);
    }
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {

  }
}
