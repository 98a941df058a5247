/*
 * Form screen that collects a name, sex, phone, city, age band and interest category and submits
 * them to the server as a custom-service request. markLoaded fires two requests, api 69 for a
 * hotline number and api 1 for the interest list. onSuccess branches on the api id, storing the
 * hotline in telephone and filling the grid adapter. The radio groups, the adapter callback and
 * the city selector result fill age, sex, userId and the city label as the user picks. onClick
 * validates the fields in order and sends api 70, and pending requests are cancelled in onDestroy.
 */
package com.android.administrator.learningdrops.act.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.android.administrator.learningdrops.adapter.CheckClassiAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.model.CategoryNode;
import com.android.administrator.learningdrops.model.Region;
import com.android.administrator.learningdrops.response.TextContentResponse;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.ListPayload;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.learningdrops.util.SoftKeyboardHelper;
import com.android.administrator.shawbeframe.controls.ClearEditText;
import com.android.administrator.shawbeframe.utils.ActionUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import org.json.JSONObject;

/**
 * 定制服务
 */
public class CustomServiceActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, CheckClassiAdapter.OnItemCheckedListener {


    private static final String TAG = CustomServiceActivity.class.getName();
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.edt_name)
    ClearEditText edtName;
    @BindView(R.id.radio_group_sex)
    RadioGroup radioGroupSex;
    @BindView(R.id.edt_phone)
    ClearEditText edtPhone;
    @BindView(R.id.txv_city)
    TextView txvCity;
    @BindView(R.id.recycler_view_interest)
    RecyclerView recyclerViewInterest;
    @BindView(R.id.btn_submit_information)
    Button btnSubmitInformation;
    @BindView(R.id.radio_group_age)
    RadioGroup radioGroupAge;

    /**
     * Request code for the city selector. onActivityResult matches against this field while
     * onClick passes the literal 3001, so the two must stay equal.
     */
    private final int cityRequestCode = 3001;
    /**
     * Set in onItemChecked from the checked node's type id and sent as the last argument of
     * createCustomService; it stays 0 until some node is reported.
     */
    private long userId;
    /**
     * Lower bound of the chosen age band (3, 6 or 12), written by onCheckedChanged.
     */
    private int age;
    /**
     * 1 when rb_male is checked, 0 for any other choice.
     */
    private int sex;

    private CheckClassiAdapter interestAdapter;
    /**
     * Hotline number from api 69. It is null until that response parses, and onClick shows a
     * maintenance dialog while it is empty.
     */
    private String telephone;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.scroll_view_custom_service)
    NestedScrollView scrollViewCustomService;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    @Override
    public void markLoaded() {
        super.markLoaded();


        //请求客服热线
        showEmptyProgress();
        String url = ApiUrl.getApiUrl(69);
        JSONObject params = RequestParams.createEmpty();
        RequestManager.getInstance(this)
                .addRequest(this, 69, url, params, this);

        //请求兴趣列表
        String typeListUrl = ApiUrl.getApiUrl(1);
        // Both requests are registered against this activity, the same object later passed to
        // cancelAll in onDestroy.
        JSONObject typeListParams = RequestParams.createWithType(null, 1);
        RequestManager.getInstance(this)
                .addRequest(this, 1, typeListUrl, typeListParams, this);

    }

    @Override
    public void onSuccess(int api, String result) {
        super.onSuccess(api, result);

        // The api ids 69, 1 and 70 are the ids passed to addRequest in markLoaded and onClick.
        switch (api) {
            //客服热线
            case 69:
                TextContentResponse hotline = JsonHelper.getInstance().fromJson(result, TextContentResponse.class);
                // A null parse leaves telephone unchanged, so the call button keeps showing the
                // maintenance dialog.
                if (hotline != null) {
                    telephone = hotline.getContent();
                }
                break;

            //兴趣列表
            case 1:
                ListPayload listPayload = JsonHelper.getInstance().fromJson(result, ListPayload.class);
                dismissProgress();
                if (listPayload != null) {
                    // setItems runs even when the payload has no items; index 0 is preselected
                    // only when there is at least one item, so no out-of-range index is toggled.
                    interestAdapter.setItems(listPayload.getItems());
                    if (listPayload.getItems() != null && listPayload.getItems().size() > 0) {
                        interestAdapter.toggleSelection(0);
                    }
                }
                break;

            //提交
            case 70:
                BaseResponse baseResponse = JsonHelper.getInstance().fromJson(result, BaseResponse.class);
                dismissProgress();
                // Any non-null BaseResponse is treated as success without inspecting its fields,
                // and the title, hint and reply strings are handed to SuccessfulPaymentFragment
                // through the bundle.
                if (baseResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "定制服务");
                    bundle.putString("hint", "提交完成");
                    bundle.putString("reply", "提交成功，我们将尽快与您联系!");
                    navigateWithActionOptionalFinish(OtherActivity.class,
                            SuccessfulPaymentFragment.class.getName(), bundle, true);
                }
                break;
        }

    }

    @Override
    public void onItemChecked(CategoryNode node, int depth) {
        // Only the node is used and depth is ignored; each check overwrites the previous value.
        userId = node.getTypeId();
    }

    @Override
    public void showMessage(int api, String message) {
        super.showMessage(api, message);
        // Only the list and submit requests leave a progress indicator that an error must clear; a
        // failed hotline request just shows its message.
        if (api == 1
                || api == 70) {
            dismissProgress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, and a RESULT_OK from the selector is expected to carry an Intent,
        // since data is read directly.
        if (resultCode == RESULT_OK && requestCode == cityRequestCode) {
            //重新获取地市
            String countyEntity = data.getStringExtra("city_county_entity");
            if (countyEntity != null) {
                Region cityCounty = JsonHelper.getInstance().fromJson(countyEntity, Region.class);
                if (cityCounty != null) {
                    // A region with a null county code shows the city name, otherwise the county
                    // name; this label text is what onClick later submits as the city.
                    String areaName = cityCounty.getCountyCode() == null ? cityCounty.getCityName()
                            : cityCounty.getCountyName();
                    txvCity.setText(areaName);
                }
            }
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            // Mapping example: rb_age_6_12 gives 6, rb_age_12_18 gives 12, and any other id,
            // including rb_age_3_6, gives 3.
            case R.id.radio_group_age:
                if (checkedId == R.id.rb_age_6_12) {
                    age = 6;
                } else {
                    age = checkedId == R.id.rb_age_12_18 ? 12 : 3;
                }
                break;

            case R.id.radio_group_sex:
                sex = checkedId == R.id.rb_male ? 1 : 0;
                break;
        }
    }

    @Override
    @OnClick(value = {R.id.txv_city, R.id.btn_telephone_consultation, R.id.btn_submit_information, R.id.imv_inc_head_left})
    public void onClick(View v) {
        // Reached through the click bindings for these four ids.
        switch (v.getId()) {
            case R.id.txv_city:
                // The literal 3001 must equal cityRequestCode or onActivityResult will ignore the
                // chosen city.
                startForResultWithAction(OtherActivity.class, 3001, CitySelectorFragment.class.getName(), null);
                break;

            case R.id.imv_inc_head_left:
                onBackPressed();
                break;

            case R.id.btn_telephone_consultation:
                if (!Validator.isEmpty(telephone)) {
                    ActionUtils.dialPhone(this, telephone);
                } else {
                    //服务器维护中...
                    DialogUtils.make(v, getString(R.string.platform_maintenance))
                            .applyStyle()
                            .show();
                }
                break;

            case R.id.btn_submit_information:
                // Checks run in order name, phone, city; the first failure shows its message and
                // break leaves the switch, so no request is sent.
                int toastRes;
                String name = edtName.getText().toString();
                if (Validator.isEmpty(name)) {
                    toastRes = R.string.input_name_please;
                    DialogUtils.make(v, getString(toastRes))
                            .applyStyle()
                            .show();
                    break;
                }
                String phone = edtPhone.getText().toString();
                // An empty phone is rejected before the mobile-format check; either failure shows
                // the same message.
                if (Validator.isEmpty(phone) || Validator.isNotMobile(phone)) {
                    toastRes = R.string.input_correct_phone_number_please;
                    DialogUtils.make(v, getString(toastRes))
                            .applyStyle()
                            .show();
                    break;
                }
                String city = txvCity.getText().toString();
                // The city is read back from the label, so only an empty label fails here.
                if (Validator.isEmpty(city)) {
                    toastRes = R.string.selection_region_please;
                    DialogUtils.make(v, getString(toastRes))
                            .applyStyle()
                            .show();
                    break;
                }

                //service:提交定制服务
                showEmptyProgress();
                String apiUrl = ApiUrl.getApiUrl(70);
                // sex and age always hold a value because onCreate preselects both radio groups;
                // userId is whatever the interest grid last reported.
                JSONObject params = RequestParams.createCustomService(UserPrefs.getUserId(this),
                        name, sex, phone, city, age, userId);
                RequestManager.getInstance(this)
                        .addRequest(this, 70, apiUrl, params, this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_custom);
        // Binding must follow setContentView so the bound ids can be found in the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        SoftKeyboardHelper.applyKeyboardOffset(this, scrollViewCustomService);
        txvIncHeadCenterTitle.setText(R.string.custom_service);
        radioGroupAge.setOnCheckedChangeListener(this);
        radioGroupSex.setOnCheckedChangeListener(this);

        // The listeners are attached before these check calls, so the defaults run
        // onCheckedChanged and set age to 3 and sex to 1.
        radioGroupAge.check(R.id.rb_age_3_6);
        radioGroupSex.check(R.id.rb_male);

        interestAdapter = new CheckClassiAdapter();
        interestAdapter.setItemCheckedListener(this);
        // Nested scrolling is turned off so the three-column grid scrolls with the outer
        // NestedScrollView instead of on its own.
        recyclerViewInterest.setNestedScrollingEnabled(false);
        recyclerViewInterest.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewInterest.setAdapter(interestAdapter);
    }

    @Override
    protected void onDestroy() {
        // Pending requests for this activity are cancelled before teardown so none of their
        // callbacks reach a destroyed screen.
        RequestManager.getInstance(this)
                .cancelAll(this);
        super.onDestroy();
    }
}
