/*
 * Lets the user type feedback and send it, then opens a success page. Tapping submit checks the
 * text, shows a loading state and sends the user id and text under request code 62. The answer
 * returns through onSuccess or showMessage under the same code, and both end the loading state. A
 * parsed response switches to SuccessfulPaymentFragment, with a title, hint and reply in its
 * arguments.
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class OpinionFeedbackFragment extends BaseFragment implements View.OnClickListener {

  Unbinder unbinder;
  @BindView(R.id.edt_feedback) EditText edtFeedback;
  @BindView(R.id.btn_submit_feedback) Button btnSubmitFeedback;
  @BindView(R.id.imv_inc_head_left) ImageView imvIncHeadLeft;
  @BindView(R.id.txv_inc_head_center_title) TextView txvIncHeadCenterTitle;
  @BindView(R.id.imv_inc_head_right) ImageView imvIncHeadRight;
  @BindView(R.id.rel_inc_head_content) RelativeLayout relIncHeadContent;

  @Override public void onSuccess(int requestCode, String body) {
    super.onSuccess(requestCode, body);
    switch (requestCode){
      // Only code 62 is handled. onClick uses the same number to pick the URL and to tag the
      // request.
      case 62:
        BaseResponse result = JsonHelper.getInstance().fromJson(body, BaseResponse.class);
        dismissProgress();
        // If the body does not parse to a BaseResponse, the progress is still dismissed but the
        // page stays as it is.
        if (result!=null){
          // SuccessfulPaymentFragment.onActivityCreated reads these three keys. The title replaces
          // its header text, the hint fills its hint line, and the reply is formatted into its
          // lower text.
          Bundle bundle = new Bundle();
          bundle.putString("title","意见反馈");
          bundle.putString("hint","反馈成功");
          bundle.putString("reply","我们将尽快解决所提问题");
          switchFragment(SuccessfulPaymentFragment.class.getName(), bundle, false, true);
        }
        break;
    }
  }

  @Override public void showMessage(int requestCode, String body) {
    super.showMessage(requestCode, body);
    switch (requestCode){
      // On this path for code 62 the fragment only ends the loading state, after super.showMessage
      // has handled the body.
      case 62:
        dismissProgress();
        break ;
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    txvIncHeadCenterTitle.setText(R.string.feedback_feedback);
  }

  @OnClick({ R.id.imv_inc_head_left, R.id.btn_submit_feedback }) @Override public void onClick(View view) {
    switch (view.getId()){
      case R.id.imv_inc_head_left:
        closeAll();
        break ;
      case R.id.btn_submit_feedback:
        String feedback = edtFeedback.getText().toString();
        // Empty input shows a dialog anchored to the tapped view, and nothing is sent.
        if (Validator.isEmpty(feedback)){
          DialogUtils.make(view,"请输入反馈信息").applyStyle().show();
        }else{
          showLoading(null);
          String url = ApiUrl.getApiUrl(62);
          JSONObject params = RequestParams.createParams(UserPrefs.getUserId(getContext()),feedback);
          // The fragment is passed as the first argument, the same object later given to cancelAll
          // in onDestroyView. It is also passed as the callback that receives onSuccess or
          // showMessage.
          RequestManager.getInstance(getContext()).request(this,62,url,params,this);
        }
        break ;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layoutView = inflater.inflate(R.layout.fragment_opinion_feedback, container, false);
    unbinder = ButterKnife.bind(this, layoutView);
    return layoutView ;
  }

  @Override public void onDestroyView() {
    // Pending requests started with this fragment are cancelled before super runs and before
    // unbind clears the view fields.
    RequestManager.getInstance(getContext()).cancelAll(this);
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    StatusBarUtils.setTranslucent(getActivity());
    StatusBarUtils.fitStatusBar(getContext(),relIncHeadContent);
    // The right header icon has no role on this page, so it is hidden.
    imvIncHeadRight.setVisibility(View.GONE);
  }
}
