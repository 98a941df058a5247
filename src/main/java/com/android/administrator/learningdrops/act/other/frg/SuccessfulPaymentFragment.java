/*
 * Shows a result page whose header, hint and reply line the caller can set through fragment
 * arguments. The back icon closes only this fragment. Without arguments the header keeps the
 * successful_payment string, and the other texts stay as the layout defines them.
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.os.Bundle;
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
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;

/**
 * 支付成功
 */
public class SuccessfulPaymentFragment extends BaseFragment implements View.OnClickListener {

  Unbinder unbinder;
  @BindView(R.id.imv_inc_head_left) ImageView imvIncHeadLeft;
  @BindView(R.id.txv_inc_head_center_title) TextView txvIncHeadCenterTitle;
  @BindView(R.id.imv_inc_head_right) ImageView imvIncHeadRight;
  @BindView(R.id.rel_inc_head_content) RelativeLayout relIncHeadContent;
  @BindView(R.id.imv_icon) ImageView imvIcon;
  @BindView(R.id.txv_success_pay_hint) TextView txvSuccessPayHint;
  @BindView(R.id.txv_amount_of_money) TextView txvAmountOfMoney;

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    txvIncHeadCenterTitle.setText(R.string.successful_payment);
    Bundle bundle = getArguments();
    // When arguments are present, their title replaces the default header text. For example, the
    // feedback page sends title 意见反馈, hint 反馈成功 and a reply sentence.
    if (bundle!=null){
      String hint = bundle.getString("hint");
      txvSuccessPayHint.setText(hint);
      String title = bundle.getString("title");
      txvIncHeadCenterTitle.setText(title);
      // A missing reply reads as empty and leaves the lower text blank. Otherwise the reply fills
      // the successful_reply format string.
      String reply = bundle.getString("reply","");
      txvAmountOfMoney.setText(Validator.isEmpty(reply)?"":getString(R.string.successful_reply,reply));
    }
  }

  @OnClick(R.id.imv_inc_head_left) @Override public void onClick(View view) {
    switch (view.getId()){
      case R.id.imv_inc_head_left:
        closeSelf();
        break ;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layoutView = inflater.inflate(R.layout.fragment_successful_payment, container, false);
    unbinder = ButterKnife.bind(this, layoutView);
    return layoutView ;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The right header icon is hidden, and the header container is adjusted for the translucent
    // status bar.
    imvIncHeadRight.setVisibility(View.GONE);
    StatusBarUtils.setTranslucent(getActivity());
    StatusBarUtils.fitStatusBar(getContext(),relIncHeadContent);
  }
}
