/*
 * Shows the user's shipping addresses in a list. The user can add, edit, delete or set a default,
 * or, in choose mode, pick one to return to the caller. The list is requested under code 86 on
 * every onResume and again from a(j), so changes made in AddAddressActivity show up on return. Row
 * callbacks from AddressAdapter record the row in selectedPosition and post code 323 (set default)
 * or 424 (delete) to endpoint 87. onSuccess then changes that row in the adapter without
 * reloading, and showMessage hides progress and shows a toast on failure of any of the three
 * codes.
 */
package com.android.administrator.learningdrops.act.mall.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.address.adapter.AddressAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.entity.Address;
import com.android.administrator.learningdrops.response.GroupInfoListResponse;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;

import org.json.JSONObject;

/**
 * 收货地址管理
 */
public class AddressManagerActivity extends BaseActivity implements View.OnClickListener, AddressAdapter.OnAddressActionListener, d {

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
     @BindView(R.id.refresh_view)
     SmartRefreshLayout refreshView;
     @BindView(R.id.btn_add_address)
     Button btnAddAddress;

     private AddressAdapter adapter;

     /**
      * Row index shared between an action callback and its reply. onDelete or onSetDefault sets
      * it, and the 323 or 424 reply changes the adapter at whatever value it holds when the reply
      * arrives.
      */
     private int selectedPosition;

     /**
      * 选择模式
      */
     private boolean chooseMode = false;


     /**
      * The address id is read from the adapter at selectedPosition, not taken from the id passed
      * to onDelete, so the row must still sit at that position when the dialog is confirmed. The
      * reply comes back as 424 even though endpoint 87 is used: request code and endpoint index
      * differ here.
      */
     private void deleteSelectedAddress() {
          showEmptyProgress();
          String requestUrl = ApiUrl.getApiUrl(87);
          JSONObject param = RequestParams.handleAddress(9, adapter.getItem(selectedPosition).getAddressId());
          RequestManager.getInstance(this).request(this, 424, requestUrl, param, this);
     }

     @Override
     public void onDelete(int position, long addressId) {
          this.selectedPosition = position;
          // Deletion waits for the dialog's confirm action. Dismissing the dialog sends nothing,
          // but selectedPosition keeps the new value.
          DialogUtils.make(refreshView, "您确定要删除该收货地址?").applyStyle().setAction("确定", new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    deleteSelectedAddress();
               }
          }).show();
     }

     @Override
     public void onSetDefault(int position, int isDefault, long addressId) {
          this.selectedPosition = position;
          // Tapping an address that is already default (isDefault 1) sends no request and shows no
          // progress.
          if (isDefault != 1) {
               showEmptyProgress();
               String requestUrl = ApiUrl.getApiUrl(87);
               JSONObject param = RequestParams.handleAddress(1, addressId);
               RequestManager.getInstance(this).request(this, 323, requestUrl, param, this);
          }
     }

     @Override
     protected void onDestroy() {
          // Pending requests tagged with this activity are cancelled before teardown, so no reply
          // reaches destroyed views.
          RequestManager.getInstance(this).cancelAll(this);
          super.onDestroy();
     }

     @Override
     protected void onResume() {
          // Reloading on every resume, including the first one after onCreate, is what refreshes
          // the list after returning from AddAddressActivity. No progress is shown for this
          // request, which is why the code-86 branches never dismiss one.
          super.onResume();
          String requestUrl = ApiUrl.getApiUrl(86);
          RequestManager.getInstance(this).request(this, 86, requestUrl, null, this);
     }

     @Override
     public void onEdit(int position, long addressId) {
          Bundle bundle = new Bundle();
          bundle.putLong("addressId", addressId);
          // Only the id is passed; AddAddressActivity fetches the full address itself.
          navigateTo(AddAddressActivity.class, bundle);
     }

     @Override
     public void onItemClick(int position, Address address) {
          // Outside choose mode, a row tap does nothing here.
          if (chooseMode) {
               Intent intent = new Intent();
               // The caller receives the whole Address as JSON under "result", with RESULT_OK.
               intent.putExtra("result", JsonHelper.getInstance().toJson(address));
               setResult(RESULT_OK, intent);
               onBackPressed();
          }
     }

     @Override
     public void onSuccess(int requestCode, String response) {
          super.onSuccess(requestCode, response);

          switch (requestCode) {
               case 86:
                    // A null parse skips both the refreshView call and the adapter update, so the
                    // old list stays.
                    GroupInfoListResponse groupInfoListResponse = JsonHelper.getInstance().fromJson(response, GroupInfoListResponse.class);
                    if (groupInfoListResponse != null) {
                         refreshView.g();
                         adapter.setItems(groupInfoListResponse.getList());
                    }
                    break;
               case 323:
                    dismissProgress();
                    // The adapter is changed in place at selectedPosition instead of reloading the
                    // list.
                    adapter.setDefaultItem(selectedPosition);
                    break;
               case 424:
                    dismissProgress();
                    adapter.removeItem(selectedPosition);
                    break;
               default:
                    break;
          }
     }

     @Override
     public void showMessage(int requestCode, String message) {
          super.showMessage(requestCode, message);
          switch (requestCode) {
               case 86:
                    // Failure of the list request also calls refreshView.g(), as success does, and
                    // shows the server message.
                    refreshView.g();
                    ToastUtils.show(this, message);
                    break;
               case 323:
               case 424:
                    dismissProgress();
                    ToastUtils.show(this, message);
                    break;
               default:
                    break;
          }
     }

     @Override
     @OnClick({R.id.imv_inc_head_left, R.id.btn_add_address})
     public void onClick(View view) {

          switch (view.getId()) {
               case R.id.imv_inc_head_left:
                    onBackPressed();
                    break;
               case R.id.btn_add_address:
                    navigateTo(AddAddressActivity.class, null);
                    break;
               default:
                    break;
          }
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_address_manager);
          ButterKnife.bind(this);

          StatusBarUtils.setTranslucent(this);
          StatusBarUtils.fitStatusBar(this, relIncHeadContent);

          imvIncHeadLeft.setVisibility(View.VISIBLE);
          txvIncHeadCenterTitle.setText("管理收货地址");
          txvIncHeadCenterTitle.setVisibility(View.VISIBLE);
          imvIncHeadRight.setVisibility(View.GONE);

          refreshView.b(false);
          refreshView.a(this);

          Bundle extraBundle = getExtraBundle();
          if (extraBundle != null) {
               // chooseMode stays false when no extras are passed or the extra is absent, and the
               // title follows it.
               chooseMode = extraBundle.getBoolean("chose", false);
               txvIncHeadCenterTitle.setText(chooseMode ? "选择收货地址" : "管理收货地址");
          }

          // The adapter gets this activity as its listener, so row actions reach onDelete,
          // onSetDefault, onEdit and onItemClick.
          adapter = new AddressAdapter();
          adapter.setListener(this);

          recyclerView.setLayoutManager(new LinearLayoutManager(this));
          recyclerView.addItemDecoration(new LinearDividerDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), 0));
          recyclerView.setAdapter(adapter);
     }

     @Override
     public void a(j refreshLayout) {
          String requestUrl = ApiUrl.getApiUrl(86);
          RequestManager.getInstance(this).request(this, 86, requestUrl, null, this);
     }
}
