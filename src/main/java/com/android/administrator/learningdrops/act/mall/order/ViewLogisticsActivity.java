/*
 * Shows shipment tracking for one order. markLoaded sends request 106 with the order id and number
 * from the launch extras. onSuccess then fills the header with the carrier text and one product's
 * title, spec, count and cover, and gives the tracking entries to ViewLogisticsAdapter. The search
 * URL from the response is kept and opened in UrlActivity when the info text is tapped, but only
 * if Validator.isUrl accepts it. Pending requests are cancelled in onDestroy.
 */
package com.android.administrator.learningdrops.act.mall.order;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.order.adapter.ViewLogisticsAdapter;
import com.android.administrator.learningdrops.act.url.UrlActivity;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.entity.Logistics;
import com.android.administrator.learningdrops.entity.OrderProduct;
import com.android.administrator.learningdrops.entity.OrderShipment;
import com.android.administrator.learningdrops.response.ShipmentResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.utils.DrawableUtil;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.json.JSONObject;

/**
 * 查看物流
 */

public class ViewLogisticsActivity extends BaseActivity  implements View.OnClickListener {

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

    @BindView(R.id.imv_product_img)
    ImageView imvProductImg;
    @BindView(R.id.txv_product_title)
    TextView txvProductTitle;
    @BindView(R.id.txv_format)
    TextView txvFormat;
    @BindView(R.id.txv_logistics)
    TextView txvLogistics;
    @BindView(R.id.txv_logistics_info)
    TextView txvLogisticsInfo;
    @BindView(R.id.txv_num)
    TextView txvNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Read through BundleUtils with -1 as the default; it stays null if there is no extras bundle.
     */
    private Long orderId;
    /**
     * Order number sent along with the id; null when absent.
     */
    private String orderNum;
    /**
     * Set only by a response that carries transport data, and null until then.
     */
    private String logisticsUrl;
    private ViewLogisticsAdapter adapter;

    @Override
    public void markLoaded() {
        super.markLoaded();
        String url = ApiUrl.getApiUrl(106);
        JSONObject params = RequestParams.buildLogisticsParams(orderId, orderNum);
        RequestManager.getInstance(this).request(this, 106, url, params, this);
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        if (requestId == 106) {
            // Any level of the response may be null. A missing level simply leaves those views as
            // the layout set them.
            ShipmentResponse shipmentResponse = JsonHelper.getInstance().fromJson(result, ShipmentResponse.class);
            if (shipmentResponse != null) {
                OrderShipment orderShipment = shipmentResponse.getData();
                if (orderShipment != null) {
                    Logistics logistics = orderShipment.getTransport();
                    // Carrier text, tracking entries and search URL are updated together, and only
                    // when transport data is present.
                    if (logistics != null) {
                        txvLogistics.setText(logistics.getDisplayText());
                        adapter.setItems(logistics.getTransportMsgList());
                        logisticsUrl = logistics.getSearchUrl();
                    }
                    if (orderShipment.getProductList() != null) {
                        // 只显示第一个非空商品
                        for (OrderProduct orderProduct : orderShipment.getProductList()) {
                            if (orderProduct != null) {
                                txvProductTitle.setText(orderProduct.getProductTitle());
                                txvFormat.setText(getString(R.string.format_s, orderProduct.getSpecName()));
                                // Count is shown as "x" plus the number, so 3 becomes "x3".
                                txvNum.setText("x" + orderProduct.getNum());
                                // Cover is loaded with full disk caching and a solid color
                                // placeholder.
                                ImageLoader2.with(this).load(orderProduct.getCoverImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.color.color_efefef).into(imvProductImg);
                                // Stopping here keeps later products from overwriting the header.
                                // An empty or all-null list leaves it as laid out.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_logistics_info})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_logistics_info:
                // Only a value that Validator.isUrl accepts opens the web page; otherwise a toast
                // reports that there is no logistics info.
                if (!Validator.isUrl(logisticsUrl)) {
                    ToastUtils.show(this, "您还没有物流信息");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", logisticsUrl);
                    navigateTo(UrlActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_logistics);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("物流详情");
        imvIncHeadRight.setVisibility(View.GONE);
        Bundle extras = getExtraBundle();
        if (extras != null) {
            orderId = BundleUtils.getLong(extras, "orderId", -1L);
            orderNum = extras.getString("orderNum", null);
        }
        adapter = new ViewLogisticsAdapter();
        // Nested scrolling is turned off on the list; this only matters if the layout nests it in
        // a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The express icon is tinted white and placed at the left of the info text.
        Drawable logisticsDrawable = ContextCompat.getDrawable(this, R.drawable.xingxi_kuandi);
        txvLogisticsInfo
                .setCompoundDrawablesWithIntrinsicBounds(DrawableUtil.tint(logisticsDrawable, Color.WHITE),
                        null, null, null
                );
    }

    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
