/*
 * Shows the shopping cart as a list and drives three server calls keyed by request id: 98 loads
 * the cart items, 94 changes one item's quantity and 99 deletes the checked items. Each call first
 * shows a progress overlay, and onSuccess or showMessage dismisses it and then either updates the
 * adapter or shows the error. The adapter is told about changes, and the bottom bar turns the
 * checked rows into a delete request or into a bundle for the order confirmation screen. Requests
 * are tagged with this activity so that onDestroy can cancel any that are still pending.
 */
package com.android.administrator.learningdrops.act.mall.order.cart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.order.ConfirmOrderActivity;
import com.android.administrator.learningdrops.act.mall.order.adapter.ShopCartAdapter;
import com.android.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.entity.CartItem;
import com.android.administrator.learningdrops.response.FavoriteItemsResponse;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

public class ShopCartActivity extends BaseActivity implements View.OnClickListener, ShopCartAdapter.OnCartChangeListener {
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
    @BindView(R.id.txv_checked_all)
    TextView txvCheckedAll;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_order)
    TextView txvOrder;
    /**
     * Created in onCreate and used by every callback; it holds the cart rows and knows which of
     * them are checked.
     */
    private ShopCartAdapter adapter;
    /**
     * Row index and new quantity of the last quantity change sent with id 94. onSuccess applies
     * them to the adapter because the response handler receives only the request id and body.
     */
    private int position;
    private int quantity;

    /**
     * Fetches the cart with request id 98 and no body. The progress stays up until onSuccess or
     * showMessage handles that id, and a failed load closes the screen.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        showEmptyProgress();
        String url = ApiUrl.getApiUrl(98);
        RequestManager.getInstance(this)
                .request(this, 98, url, null, this);
    }

    @Override
    public void onTotalChanged(double total, boolean checkAll) {
        txvPrice.setText(getString(R.string.cash_s, NumberUtils.format(total, 2, 4)));
        txvCheckedAll.setSelected(checkAll);
    }

    @Override
    public void onQuantityChanged(int position, Long specId, int quantity) {
        this.position = position;
        this.quantity = quantity;
        showEmptyProgress();
        String url = ApiUrl.getApiUrl(94);
        JSONObject object = RequestParams.cartQuantityParams(specId, quantity,
                (Long) null, (Long) null);
        RequestManager.getInstance(this)
                .request(this, 94, url, object, this);
    }

    @Override
    public void onSuccess(int requestId, String response) {
        super.onSuccess(requestId, response);
        switch (requestId) {
            case 98: // cart list loaded
                FavoriteItemsResponse r = JsonHelper.getInstance().fromJson(response, FavoriteItemsResponse.class);
                dismissProgress();
                // A null parse result leaves the list as it was; otherwise the rows are replaced
                // and the price text is reset to 0.
                if (r != null) {
                    adapter.setItems(r.getProductList());
                    String p = String.valueOf(0);
                    txvPrice.setText(getString(R.string.cash_s,p));
                }
                break;
            case 99: // checked items removed
                dismissProgress();
                // Rows are removed locally only after the server confirms the delete, using the
                // adapter's own checked state.
                adapter.removeChecked();
                break;
            case 94: // quantity updated
                dismissProgress();
                adapter.updateQuantity(position, quantity);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(CartItem item) {
        Bundle bundle = new Bundle();
        bundle.putLong("productId", item.getProductId());
        bundle.putLong("specId", item.getSpecId());
        navigateTo(ProductDetailActivity.class, bundle);
    }

    @Override
    public void showMessage(int requestId, String msg) {
        super.showMessage(requestId, msg);
        switch (requestId) {
            case 98:
                dismissProgress();
                ToastUtils.show(this, msg);
                onBackPressed();
                break;
            case 94:
            case 99:
                dismissProgress();
                ToastUtils.show(this, msg);
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.txv_checked_all, R.id.txv_order})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_right:
                // The checked ids come back as a JSON string. An empty result means nothing is
                // checked, so no request is sent and a toast asks the user to pick items.
                String ids = adapter.getCheckedIdsJson();
                if (!Validator.isEmpty(ids)) {
                    showEmptyProgress();
                    String url = ApiUrl.getApiUrl(99);
                    JSONObject object = RequestParams.cartRemoveParams(ids);
                    RequestManager.getInstance(this)
                            .request(this, 99, url, object, this);
                } else {
                    ToastUtils.show(this, "请选择要删除的商品");
                }
                break;
            case R.id.txv_checked_all://全选或取消全选
                // Flips the control's own selected state first, then checks or unchecks every row
                // to match the new state.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {//选中全部
                    adapter.checkAll();
                } else {
                    adapter.uncheckAll();
                }
                break;
            case R.id.txv_order:
                // Checked products go to the order confirmation screen as a JSON string with
                // orderSource 1. An empty string means nothing is checked, so only a toast is
                // shown.
                String orders = adapter.getCheckedProductsJson();
                if (!Validator.isEmpty(orders)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderSource", 1);
                    bundle.putString("orderProduct", orders);
                    navigateToOptionalFinish(ConfirmOrderActivity.class, bundle,true);
                } else {
                    ToastUtils.show(this, "请选择商品下单");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvRight.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("购物车");
        txvRight.setText("删除");
        refreshView.b(false);
        // Both arguments are this activity, which implements ShopCartAdapter.OnCartChangeListener.
        // The rows are separated by a divider of dimen_10dp.
        adapter = new ShopCartAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearDividerDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), 0));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        // Requests were sent with this activity as the tag, so they are cancelled by that tag
        // before teardown.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
