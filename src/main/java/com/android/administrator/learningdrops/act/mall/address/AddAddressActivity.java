/*
 * Lets the user create a new shipping address or edit an existing one, and sends it to the server.
 * When an addressId arrives in the extras, onCreate stores it and switches the title. markLoaded
 * then requests that address under code 88, and onSuccess fills the form and the three region ids
 * from the reply. Tapping the area text opens SelectAreaActivity for request 838, and
 * onActivityResult turns the returned region list back into ids and a display name. Saving
 * validates the form, posts it under code 89 and leaves the screen on success; showMessage handles
 * only failures of that save.
 */
package com.android.administrator.learningdrops.act.mall.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.area.SelectAreaActivity;
import com.android.administrator.learningdrops.act.mall.area.frg.AreaFragment;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.entity.Address;
import com.android.administrator.learningdrops.entity.Region;
import com.android.administrator.learningdrops.response.GroupDetailResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * 添加或编辑地址
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

     /**
      * Region ids for province, city and district, where null means not chosen. Only provinceId is
      * checked before saving, so city and district may be sent as null.
      */
     private Long provinceId;
     private Long cityId;
     private Long districtId;
     /**
      * Null when adding; when set, it is passed to both the detail request and the save request.
      */
     private Long addressId;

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
     @BindView(R.id.edt_name)
     EditText edtName;
     @BindView(R.id.edt_phone)
     EditText edtPhone;
     @BindView(R.id.txv_area)
     TextView txvArea;
     @BindView(R.id.lil_area)
     LinearLayout lilArea;
     @BindView(R.id.txv_hint)
     TextView txvHint;
     @BindView(R.id.edt_address)
     EditText edtAddress;
     @BindView(R.id.lil_content)
     LinearLayout lilContent;
     @BindView(R.id.scroll_view)
     ScrollView scrollView;

     @Override
     public void markLoaded() {
          super.markLoaded();

          // Detail is fetched only in edit mode, so a new address starts with an empty form. The
          // number 88 both picks the endpoint and is the request code that onSuccess switches on.
          if (addressId != null) {
               String url=ApiUrl.getApiUrl(88);
               JSONObject param= RequestParams.addressDetail(addressId);
               RequestManager.getInstance(this).request(this, 88,url,param,this);
          }
     }

     @Override
     public void onSuccess(int requestCode, String response) {
          super.onSuccess(requestCode, response);
          switch (requestCode) {
               // Save reply: the progress shown in onClick is hidden and the screen closes. If it
               // was opened from AddressManagerActivity, that screen's onResume then reloads the
               // list.
               case 89:
                    dismissProgress();
                    onBackPressed();
                    break;
               case 88:
                    // The reply is parsed as GroupDetailResponse, whose getData yields an Address.
                    // The progress is hidden before the null checks, so a null parse or null data
                    // leaves the form unchanged but still clears it.
                    GroupDetailResponse addressResponse = JsonHelper.getInstance().fromJson(response, GroupDetailResponse.class);
                    dismissProgress();
                    if (addressResponse != null) {
                         Address address = addressResponse.getData();
                         if (address != null) {
                              // The id from the reply replaces the one from the extras. The stored
                              // region ids let a save pass without reopening the area picker,
                              // because the area check in onClick looks only at provinceId.
                              addressId=address.getAddressId();
                              edtName.setText(address.getConsigneeName());
                              edtPhone.setText(address.getConsigneePhone());
                              edtAddress.setText(address.getAddress());
                              txvArea.setText(address.getPpcName());
                              provinceId=address.getAddressProvince();
                              districtId=address.getAddressCounty();
                              cityId=address.getAddressCity();
                         }
                    }
               default:
                    break;
          }
     }

     @Override
     public void showMessage(int requestCode, String message) {
          super.showMessage(requestCode, message);

          switch (requestCode) {
               case 89:
                    dismissProgress();
                    ToastUtils.show(this, message);
                    break;
               default:
                    break;
          }
     }

     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);

          // 838 matches the request code used to open SelectAreaActivity in onClick. A pick that
          // ends with any other resultCode keeps the previous ids and area text.
          if (resultCode == RESULT_OK && requestCode == 838) {
               if (data != null) {
                    String result = data.getStringExtra("result");
                    // The "result" extra is read as a JSON array of Region. The loop below treats
                    // position 0 as province, 1 as city and 2 as district.
                    List<Region> regions = JsonHelper.getInstance().fromJson(result, new TypeToken<List<Region>>() {
                    }.getType());
                    //重置区域ID
                    provinceId = null;
                    cityId = null;
                    districtId = null;
                    StringBuffer areaName = new StringBuffer();
                    if (regions != null && regions.size() > 0) {
                         // The index, not the count of non-null entries, picks the level. For [P,
                         // null, D], provinceId and districtId are set, cityId stays null, and the
                         // text becomes the two names joined with no separator. Entries past index
                         // 2 add to the name but set no id.
                         for (int i = 0; i < regions.size(); i++) {
                              Region region = regions.get(i);
                              if (region != null) {
                                   switch (i) {
                                        case 0:
                                             provinceId = region.getAdcode();
                                             break;
                                        case 1:
                                             cityId = region.getAdcode();
                                             break;
                                        case 2:
                                             districtId = region.getAdcode();
                                             break;
                                        default:
                                             break;
                                   }
                                   areaName.append(region.getName());
                              }
                         }
                    }
                    // A null or empty list ends with all three ids null and blank area text, so a
                    // later save stops at the area check.
                    txvArea.setText(areaName.length() > 0 ? areaName.toString() : "");
               }
          }
     }

     @Override
     @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.txv_area})
     public void onClick(View view) {

          switch (view.getId()) {
               case R.id.imv_inc_head_left:
                    onBackPressed();
                    break;
               case R.id.txv_area:
                    // Level 3 is passed to the area picker, matching the three ids the result
                    // handler fills.
                    Bundle bundle = new Bundle();
                    bundle.putInt("level", 3);
                    startForResultWithAction(SelectAreaActivity.class, 838, AreaFragment.class.getName(), bundle);
                    break;
               case R.id.txv_right://保存
                    // Checks run in the order name, phone, area, detail address. The first failure
                    // shows a toast and returns before any progress is shown or request is sent.
                    String name = edtName.getText().toString().trim();
                    if (Validator.isEmpty(name)) {
                         ToastUtils.show(this, "收货人不能为空");
                         return;
                    }

                    String phone = edtPhone.getText().toString().trim();
                    if (!Validator.isPhoneNumber(phone)) {
                         ToastUtils.show(this, "请输入正确联系号码");
                         return;
                    }

                    if (Validator.isNull(provinceId)) {
                         ToastUtils.show(this, "请选择区域");
                         return;
                    }

                    String detailAddress = edtAddress.getText().toString().trim();
                    if (Validator.isEmpty(detailAddress)) {
                         ToastUtils.show(this, "详细地址不能为空");
                         return;
                    }

                    // Progress is shown before the request and is hidden only in the code-89
                    // branches of onSuccess or showMessage.
                    showEmptyProgress();
                    String requestUrl = ApiUrl.getApiUrl(89);
                    // addressId is null when adding. cityId and districtId may be null when the
                    // picker returned fewer than three levels.
                    JSONObject param = RequestParams.saveAddress(addressId, name, phone, provinceId, cityId, districtId, detailAddress,0);
                    RequestManager.getInstance(this).request(this, 89, requestUrl, param, this);

                    break;
               default:
                    break;
          }
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_add_address);
          ButterKnife.bind(this);

          StatusBarUtils.setTranslucent(this);
          StatusBarUtils.fitStatusBar(this, relIncHeadContent);

          imvIncHeadLeft.setVisibility(View.VISIBLE);
          txvIncHeadCenterTitle.setText("添加新地址");
          txvIncHeadCenterTitle.setVisibility(View.VISIBLE);
          imvIncHeadRight.setVisibility(View.GONE);
          txvRight.setVisibility(View.VISIBLE);
          txvRight.setText("保存");

          // With no extras, addressId stays null and the screen stays in add mode. A non-null
          // value read here puts the screen in edit mode, because the title below and markLoaded
          // both test addressId.
          Bundle extraBundle = getExtraBundle();
          if (extraBundle != null) {
               addressId = BundleUtils.getLong(extraBundle, "addressId", -1L);

          }
          // The add title set earlier is replaced by the edit title whenever addressId is
          // non-null.
          txvIncHeadCenterTitle.setText(addressId != null ? "编辑地址" : "添加新地址");
     }
}
