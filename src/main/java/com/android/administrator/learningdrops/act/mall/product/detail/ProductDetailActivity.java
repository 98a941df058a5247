/*
 * Shows one mall product and lets the user collect it, add it to the cart or buy it. onCreate
 * reads productId, specId and the gift-package flag from the extras, sizes the content pager, and
 * sets up the banner, cart badge and tabs; markLoaded then sends the detail request, id 93.
 * onSuccess fills prices, titles, banner, postage, badge, collect state and buy state from that
 * reply, and keeps the raw JSON in resultJson when the product has specs. The spec dialog is built
 * from resultJson and reports back through onFormatChanged, which sets specId and quantity.
 * Add-to-cart and buy clicks reach onAddToCart or onBuy only once both are set, and
 * onScrollChanged fades the header in as the banner scrolls away.
 */
package com.android.administrator.learningdrops.act.mall.product.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a.a.e;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.act.mall.order.ConfirmOrderActivity;
import com.android.administrator.learningdrops.act.mall.order.MallOrderActivity;
import com.android.administrator.learningdrops.act.mall.order.cart.ShopCartActivity;
import com.android.administrator.learningdrops.act.mall.product.detail.adapter.ProductPagerAdapter;
import com.android.administrator.learningdrops.act.mall.product.detail.dialog.ProductFormatDialog;
import com.android.administrator.learningdrops.act.mall.product.detail.dialog.RecommendPromptDialog;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.image.GlidePlaceholderImageLoader;
import com.android.administrator.learningdrops.entity.CartRequest;
import com.android.administrator.learningdrops.entity.ProductDetail;
import com.android.administrator.learningdrops.entity.ProductSpecItem;
import com.android.administrator.learningdrops.response.CarProductResponse;
import com.android.administrator.learningdrops.response.ItemDataResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.android.administrator.shawbeframe.dialog.TextPromptDialog;
import com.android.administrator.shawbeframe.noscroll.LNestedScrollview;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述：商城商品详情界面
 */

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener,
        ProductFormatDialog.FormatListener, RecommendPromptDialog.ConfirmListener,
        TextPromptDialog.ResultListener, LNestedScrollview.OnScrollListener, OnRefreshListener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are null until
     * that call.
     */
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txv_sell_price)
    TextView txvSellPrice;
    @BindView(R.id.txv_original_price)
    TextView txvOriginalPrice;
    @BindView(R.id.txv_self_operated)
    TextView txvSelfOperated;
    @BindView(R.id.txv_product_title)
    TextView txvProductTitle;
    @BindView(R.id.txv_product_vice_title)
    TextView txvProductViceTitle;
    @BindView(R.id.txv_postage)
    TextView txvPostage;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.scroll_view)
    LNestedScrollview scrollView;
    @BindView(R.id.txv_format)
    TextView txvFormat;
    @BindView(R.id.txv_shopping_cart)
    TextView txvShoppingCart;
    @BindView(R.id.txv_shopping_collect)
    TextView txvShoppingCollect;
    @BindView(R.id.txv_add_cart)
    TextView txvAddCart;
    @BindView(R.id.txv_buy)
    TextView txvBuy;
    @BindView(R.id.lil_bottom)
    LinearLayout lilBottom;
    @BindView(R.id.lil_format)
    LinearLayout lilFormat;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.lil_user_tool)
    LinearLayout lilUserTool;

    /**
     * 商品ID
     */
    private Long productId = null;
    /**
     * 商品规格ID
     */
    private Long specId = null;
    /**
     * 商品购买数量
     */
    private Integer quantity = null;

    /**
     * 购物车提示布局
     */
    private b.a.a.a_2 cartBadge;
    /**
     * 是否是礼包产品
     */
    private boolean isGiftPackage;
    /**
     * 推荐好友状态，1为已推荐
     */
    private Integer recommendStatus;
    /**
     * 礼包订单状态，1为待付款
     */
    private Integer pendingOrderStatus;
    /**
     * 请求商品详情获取的商品详情JSON数据
     */
    private String resultJson;

    /**
     * Built in onCreate with productId. onSuccess and onRefresh look up its pages by item id to
     * hand the content images to them.
     */
    private ProductPagerAdapter pagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding must follow setContentView and come before any bound field is touched below.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        StatusBarUtils.fitStatusBar(this, imvBack);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        int height = ScreenUtils.getScreenHeight(this);
        // The pager height is the screen height less the unconstrained heights of the tab strip,
        // bottom bar and header, plus two 8dp offsets. Example: screen 1920, tabs 120, bottom 150,
        // header 200 and 8dp = 24 px give 470 - 48 = 422, so the pager is 1920 - 422 = 1498 px.
        int originalBannerHeight = measureViewHeight(tabLayout) + measureViewHeight(lilBottom)
                + measureViewHeight(relIncHeadContent) - 2 * getResources().getDimensionPixelOffset(R.dimen.dimen_8dp);
        int contentHeight = height - originalBannerHeight;
        // On versions before KitKat the status bar height is also taken off the pager height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            contentHeight = contentHeight - ScreenUtils.getStatusBarHeight(this);
        }
        //设置内容viewpager的高度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        lp.height = contentHeight;
        viewPager.setLayoutParams(lp);
        // The header starts fully transparent, with its left icon and title hidden and only
        // imvBack shown. This matches the scrollY < fadeStart state of onScrollChanged.
        relIncHeadContent.setBackgroundColor(0x00000000);
        imvIncHeadLeft.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setVisibility(View.GONE);
        refreshView.b(false);
        // This activity is both the refresh and the scroll listener, so pulls arrive in onRefresh
        // and scrolls in onScrollChanged.
        refreshView.setOnRefreshListener(this);
        scrollView.setScrollViewListener(this);
        txvIncHeadCenterTitle.setText("商品详情");
        initBanner();
        initCartBadge();
        txvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Without extras, productId and specId stay null and isGiftPackage stays false, so the
        // tool row and add-to-cart button keep their layout visibility.
        Bundle bundle = getExtraBundle();
        if (bundle != null) {
            productId = BundleUtils.getLong(bundle, "productId", -1L);
            specId = BundleUtils.getLong(bundle, "specId", -1L);
            isGiftPackage = bundle.getBoolean("isGiftPackage", false);
            // Gift packages hide the user tool row and the add-to-cart button, which leaves only
            // the buy button in the bottom bar.
            lilUserTool.setVisibility(isGiftPackage ? View.GONE : View.VISIBLE);
            txvAddCart.setVisibility(isGiftPackage ? View.GONE : View.VISIBLE);
        }
        // The adapter takes productId as it stands at this point, so the extras have to be read
        // before this line.
        pagerAdapter = new ProductPagerAdapter(getSupportFragmentManager(), productId);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.initFragments();
    }

    /**
     * 计算view的高度
     */
    private int measureViewHeight(View view) {
        // Both specs are UNSPECIFIED, so the view reports the height its content wants even before
        // layout has run. That is why onCreate can call this, but the value is not the laid-out
        // height.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    /**
     * 初始化banner组件
     */
    private void initBanner() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);    //设置显示样式圆点
        banner.setImageLoader(new GlidePlaceholderImageLoader());
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Pages turn every 5000 ms while auto-play is on.
        banner.setDelayTime(5000);
        banner.setBannerAnimation(Transformer.DepthPage);
        // The banner starts with no images. onSuccess for request 93 later passes the reveal
        // images to banner.update.
        banner.start();
    }

    /**
     * 初始化购物车提示角标
     */
    private void initCartBadge() {
        // The badge is set up here, before any reply can arrive, because onSuccess for requests 93
        // and 94 writes to cartBadge.
        cartBadge = new e(this).a(txvShoppingCart);
        cartBadge.b(ContextCompat.getColor(this, R.color.color_fb0c0c)); //设置背景色
        cartBadge.c(0xffffffff);                              //设置字体颜色
        cartBadge.a(8f, true);                //设置字体大小
        cartBadge.a(10f, 0f, true);            //设置基于TargetView,偏移的距离,还有基于四个角的位置
        cartBadge.d(Gravity.TOP | Gravity.END); //设置角标的位置为右上角，且基于TargetView
        cartBadge.a(0);                            //设置默认角标数值
    }

    /**
     * 显示商品的规格切换页面
     */
    private void showFormatDialog() {
        // specId is added only when it is set. Each caller checks resultJson for emptiness first,
        // so the dialog always gets stored spec data, and the choice comes back through
        // onFormatChanged.
        Bundle mBundle = new Bundle();
        if (specId != null) {
            mBundle.putLong("specId", specId);
        }
        mBundle.putBoolean("isGiftPackage", isGiftPackage);
        mBundle.putString("result", resultJson);     //传递请求到的商品JSON数据
        ProductFormatDialog.show(this, getSupportFragmentManager(),
                this, mBundle, isActivityResumed());
    }

    /**
     * After the base class marks the screen loaded, a progress view is shown and the detail
     * request is queued behind the pager's first layout.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        showEmptyProgress();
        // Sent once the pager has made its pages (first layout), which take the content images.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                requestProductDetail();
            }
        });
    }

    /**
     * 请求商品详情
     */
    private void requestProductDetail() {
        // Request id 93 picks the URL and is also the id that onSuccess and showMessage switch on.
        // The current specId is sent, and the reply's current spec then replaces it. Both
        // markLoaded and onRefresh call this method.
        String url = ApiUrl.getApiUrl(93);
        JSONObject object = RequestParams.getProductDetailParams(productId, specId, null);
        RequestManager.getInstance(this)
                .request(this, Integer.valueOf(93), url, object, this);
    }

    @Override
    public void onSuccess(int what, String result) {
        // The base handling runs first, then the reply is dispatched on the request id given when
        // it was sent.
        super.onSuccess(what, result);
        switch (what) {
            case 4:        //商品收藏接口
                dismissProgress();
                // The collect view's selected state is what the next collect click reads to choose
                // between request 4 and request 5.
                txvShoppingCollect.setSelected(true);
                break;
            case 5:     //取消商品收藏接口
                dismissProgress();
                txvShoppingCollect.setSelected(false);
                break;
            case 93:     //请求商品详情接口
                // If the parse or its data is null, the screen keeps its earlier content, but the
                // progress is still dismissed.
                ItemDataResponse dataResponse = JsonHelper.getInstance().fromJson(result, ItemDataResponse.class);
                refreshView.g();
                dismissProgress();
                if (dataResponse != null) {
                    ProductDetail productDetail = dataResponse.getData();
                    if (productDetail != null) {
                        // quantity is not set here, so the add and buy clicks still open the spec
                        // dialog until a spec and count are confirmed there.
                        specId = productDetail.getCurSpecId();   //更新当前规格ID
                        txvFormat.setText(productDetail.getCurSpecName());  //设置规格名称
                        //设置标题
                        txvProductTitle.setText(getString(R.string.product_title, productDetail.getProductTitle()));
                        //设置副标题
                        txvProductViceTitle.setText(productDetail.getProductViceTitle());
                        //设置原价
                        txvOriginalPrice.setText(getString(R.string.original_price_s,
                                NumberUtils.format(productDetail.getOriginalPrice().doubleValue(), 2, 4)));
                        //设置销售价
                        txvSellPrice.setText(getString(R.string.cash_s, NumberUtils.format(productDetail.getPrice().doubleValue(), 2, 4)));
                        //请求的轮播图集合
                        banner.update(productDetail.getRevealImg());
                        //设置邮费
                        txvPostage.setText(productDetail.getPostage().doubleValue() > 0 ? getString(R.string.cash_s,
                                NumberUtils.format(productDetail.getPostage().doubleValue(), 2, 4)) : "免邮");
                        //更新购物车角标中数字
                        cartBadge.a(productDetail.getCarProductNum().intValue());
                        //更新收藏状态
                        txvShoppingCollect.setSelected(productDetail.getCollect() == 1);
                        //推荐好友状态
                        recommendStatus = productDetail.getReferrerStatus();
                        // Any status other than 1 disables add-to-cart and buy.
                        boolean operate = productDetail.getStatus() == 1;   //1为上架状态
                        txvAddCart.setEnabled(operate);
                        if (isGiftPackage) {
                            pendingOrderStatus = productDetail.getBuyStatus();   //礼包订单状态码
                            // A gift package can be bought only while it is on sale and its buy
                            // status is 0 or 1. Example: on sale with status 2 shows 已购买. Off sale
                            // shows 已下架 whatever the buy status is. Status 1 stays buyable, but
                            // onBuy routes it to the pending-payment prompt.
                            boolean canBuy = operate && (pendingOrderStatus == 0 || pendingOrderStatus == 1);
                            txvBuy.setEnabled(canBuy);
                            txvBuy.setText(canBuy ? "立即购买" : !operate ? "已下架" : "已购买");
                        } else {
                            txvBuy.setEnabled(operate);
                            txvBuy.setText(operate ? "立即购买" : "已下架");
                        }
                        //内容详情图集合
                        if (productDetail.getContentDetails() != null && productDetail.getContentDetails().size() > 0) {
                            // Item 0 is the page that takes the content images. It gets them only
                            // if it implements ImageListCallback, and an empty or null list sends
                            // nothing.
                            Fragment fragment = pagerAdapter.findFragmentByItemId(0);
                            if (fragment instanceof ImageListCallback) {
                                ((ImageListCallback) fragment).onDataLoaded(productDetail.getContentDetails());
                            }
                        }
                        // resultJson is stored only when the product has specs. An empty
                        // resultJson is what makes the format, add and buy clicks show 店家未设置规格
                        // instead of the dialog.
                        if (productDetail.getSpecList() != null && productDetail.getSpecList().size() > 0) {
                            resultJson = result;
                        }
                    }
                }
                break;
            case 94:  //添加商品到购物车接口
                // Only the badge changes, and specId and quantity are kept, so another tap adds
                // the same spec and count again.
                CarProductResponse carProduct = JsonHelper.getInstance().fromJson(result, CarProductResponse.class);
                if (carProduct != null) {
                    //购物车界面数目
                    cartBadge.a(carProduct.getCarProductNum().intValue());
                }
                dismissProgress();
                break;
            default:
                break;
        }
    }

    /**
     * Failures arrive with the same request ids as successes, and every listed case ends the
     * progress view.
     */
    @Override
    public void showMessage(int what, String errorCode) {
        super.showMessage(what, errorCode);
        switch (what) {
            case 4:        //商品收藏接口
            case 5:     //取消商品收藏接口
            case 94:  //添加商品到购物车接口
                dismissProgress();
                break;
            case 93:     //请求商品详情接口
                // A failed detail load leaves the screen, since there is nothing to show without
                // the product data.
                dismissProgress();
                // 返回上一界面
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFormatChanged(ProductSpecItem spec, int count) {
        // A null spec is ignored. Otherwise both specId and quantity are set, and after that the
        // add and buy clicks skip the dialog. Example: spec 红色 with count 2 shows 红色 ×2.
        if (spec != null) {
            specId = spec.getSpecId();
            quantity = count;
            txvFormat.setText(spec.getSpecName() + " ×" + count);
        }
    }

    /**
     * Besides the header fade, this method switches the scroll view's need-scroll flag. The flag
     * is true while scrollY is below the tab strip's top minus the header height, and false once
     * the tabs reach the header.
     */
    @Override
    public void onScrollChanged(LNestedScrollview scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //这里是渐变动画 ，滑动时候上方控件颜色的改变
        int height = relIncHeadContent.getHeight();      //getHeight这是该view的大高度
        // fadeStart is the scroll offset at which the fade starts: banner height minus header
        // height. Below fadeStart the header is transparent; from fadeStart to fadeStart + header
        // height it fades; beyond that it uses the solid color resource.
        int fadeStart = banner.getHeight() - height;    //scrollY 滑动的距离    height 距离就开始变化
        if (scrollY < fadeStart) {
            relIncHeadContent.setBackgroundColor(0x00000000);
            // In the transparent band only imvBack is shown, which matches the header state
            // onCreate sets up.
            imvBack.setVisibility(View.VISIBLE);
            imvIncHeadLeft.setVisibility(View.GONE);
            txvIncHeadCenterTitle.setVisibility(View.GONE);
        } else if (scrollY - fadeStart < height) {
            //向下滑动
            imvBack.setVisibility(View.GONE);
            // Throughout the fade band the header's own left icon and title replace imvBack.
            imvIncHeadLeft.setVisibility(View.VISIBLE);
            txvIncHeadCenterTitle.setVisibility(View.VISIBLE);
            //设置改变大小的百分比
            float scale = (float) (scrollY - fadeStart) / height;
            // Example: banner 600 and header 100 give fadeStart = 500. At scrollY = 550 the scale
            // is 50 / 100 = 0.5, so alpha is 127. Just before scrollY = 600 alpha is about 252, and
            // then the solid color takes over.
            float alphaf = 255 * scale;
            // The cast truncates and scale stays below 1, so alpha runs from 0 up to at most 254
            // in this band.
            int alpha = (int) alphaf;
            // The RGB part stays fixed at 235, 92, 2, and only alpha follows the scroll.
            relIncHeadContent.setBackgroundColor(Color.argb(alpha, 235, 92, 2));
        } else {
            //滑动的距离大于控件的高度
            relIncHeadContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fd9692));
        }
        //滑动距离未到tab顶部时
        if (scrollY < tabLayout.getTop() - relIncHeadContent.getHeight()) {
            //不滑动
            scrollView.setNeedScroll(true);
        } else {
            //滑动
            scrollView.setNeedScroll(false);
        }
    }

    /**
     * The detail is requested again, and each page that implements ImageListCallback gets
     * onDataLoaded(null). New content images then arrive through case 93 of onSuccess.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestProductDetail();
        //使各个item下拉刷新
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.findFragmentByItemId(i);
            if (fragment instanceof ImageListCallback) {
                ((ImageListCallback) fragment).onDataLoaded(null);
            }
        }
    }

    // 确认购买（待付款）
    @Override
    public void onConfirm(Integer type) {
        // curItem 1 is the item MallOrderActivity is opened on.
        Bundle mBundle = new Bundle();
        mBundle.putInt("curItem", 1);
        navigateTo(MallOrderActivity.class, mBundle);
    }

    /**
     * 添加商品到购物车
     */
    @Override
    public void onAddToCart() {
        // The request is sent only when UserPrefs.isLoggedIn returns true; otherwise the login
        // screen opens. quantity is unboxed here, and the click path checks it for null before
        // calling.
        if (UserPrefs.isLoggedIn(this)) {
            String msg = "";
            // specId is checked before quantity, so quantity is not unboxed when no spec has been
            // chosen.
            if (specId == null) {
                msg = "请选择商品规格";
            } else if (quantity > 0) {
                // The progress view stays up until onSuccess or showMessage handles request 94.
                showEmptyProgress();
                String url = ApiUrl.getApiUrl(94);
                JSONObject object = RequestParams.getOrderParams(null, quantity, productId, specId);
                RequestManager.getInstance(this)
                        .request(this, Integer.valueOf(94), url, object, this);
                // The early return keeps the toast below from showing after a request has been
                // sent.
                return;
            } else {
                // Reached when quantity is zero or negative. Example: a count of 0 from the dialog
                // gives this stock message.
                msg = "商品库存不足";
            }
            ToastUtils.show(this, msg);
        } else {
            navigateWithActionOptionalFinish(LoginActivity.class, LoginFragment.class.getName(), null, true);
        }
    }

    /**
     * 取消推荐好友
     */
    @Override
    public void onCancel(Integer type) {
    }

    /**
     * 立即购买
     */
    @Override
    public void onBuy() {
        // Checks run in a fixed order: login, then the gift recommend prompt, then the gift
        // pending-payment prompt, then the spec, then the quantity. The first one that matches
        // decides the outcome.
        if (UserPrefs.isLoggedIn(this)) {
            String msg = "";
            // A null recommendStatus, as before the detail has loaded, skips the recommend prompt.
            if (isGiftPackage && recommendStatus != null && recommendStatus != 1) {    //礼包且推荐状态不为已推荐时
                RecommendPromptDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
                return;
            } else if (isGiftPackage && pendingOrderStatus == 1) {
                //如果是礼包且对应的订单状态码为待付款时
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "商品待付款");
                mBundle.putString("msg", "您已有一个该商品订单待付款，前往付款?");
                mBundle.putString("cancel", "残忍拒绝");
                mBundle.putString("confirm", "前往付款");
                // This activity is passed as the prompt's result listener.
                TextPromptDialog.showDialog(this, getSupportFragmentManager(), mBundle, this, isActivityResumed());
                return;
            } else if (specId == null) {
                msg = "请选择商品规格";
            } else if (quantity > 0) {
                // ConfirmOrderActivity receives orderSource 0, a one-item CartRequest list as JSON
                // under orderProduct, and the gift flag.
                Bundle bundle = new Bundle();
                bundle.putInt("orderSource", 0);
                List<CartRequest> dataList = new ArrayList<>();
                CartRequest cartRequest = new CartRequest();
                cartRequest.setNum(quantity);
                cartRequest.setProductId(productId);
                cartRequest.setSpecId(specId);
                dataList.add(cartRequest);
                bundle.putString("orderProduct", JsonHelper.getInstance().toJson(dataList));
                bundle.putBoolean("isGiftPackage", isGiftPackage);
                navigateTo(ConfirmOrderActivity.class, bundle);
                return;
            } else {
                msg = "商品库存不足";
            }
            ToastUtils.show(this, msg);
        } else {
            navigateWithActionOptionalFinish(LoginActivity.class, LoginFragment.class.getName(), null, true);
        }
    }

    /**
     * 确认推荐好友
     * 确定推荐的相关会员
     */
    @Override
    public void onConfirm() {
        //跳到推荐添加好友的页面
        startForResult(AddGiftRecommendActivity.class, 45, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 45 matches the startForResult call in onConfirm. Only RESULT_OK marks the
        // recommendation as done, so the next buy skips the recommend prompt. A cancelled result
        // leaves recommendStatus as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 45) {
            recommendStatus = 1;     //设置推荐状态为1
        }
    }

    @Override
    protected void onDestroy() {
        // The requests sent with this activity are cancelled before the base class tears the
        // activity down.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.imv_back, R.id.imv_inc_head_left, R.id.txv_shopping_collect,
            R.id.txv_buy, R.id.txv_add_cart, R.id.txv_shopping_cart,R.id.txv_format})
    public void onClick(View v) {
        // ButterKnife routes taps on the ids listed in @OnClick here.
        switch (v.getId()) {
            case R.id.imv_back:     //返回图标
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_shopping_cart:    //购物车布局
                // The sense here is the reverse of the collect and buy paths. A false
                // isLoggedIn shows NeedLoginDialog, and a true one opens the cart.
                if (!UserPrefs.isLoggedIn(this)) {
                    NeedLoginDialog.showDialog(this, getSupportFragmentManager(),
                            this, isActivityResumed());
                } else {
                    navigateTo(ShopCartActivity.class, null);
                }
                break;
            case R.id.txv_shopping_collect:     //收藏布局
                // Collecting requires login. Without it the login screen opens through the same
                // call that onAddToCart and onBuy use.
                if (UserPrefs.isLoggedIn(this)) {
                    showEmptyProgress();
                    String url;
                    JSONObject object;
                    // The selected state changes only in onSuccess, so a failed request leaves the
                    // view as it was and the next tap retries the same action.
                    if (v.isSelected()) {    //取消收藏
                        url = ApiUrl.getApiUrl(5);
                        object = RequestParams.getCollectParams(productId,
                                UserPrefs.getUserId(this), Integer.valueOf(4));
                        RequestManager.getInstance(this)
                                .request(this, Integer.valueOf(5),
                                        url, object, this);
                    } else {
                        //商品收藏接口
                        url = ApiUrl.getApiUrl(4);
                        object = RequestParams.getCollectParams(productId,
                                UserPrefs.getUserId(this), Integer.valueOf(4));
                        RequestManager.getInstance(this)
                                .request(this, Integer.valueOf(4),
                                        url, object, this);
                    }
                } else {
                    navigateWithActionOptionalFinish(LoginActivity.class,
                            LoginFragment.class.getName(), null, true);
                }
                break;
            case R.id.txv_format:    //规格选型布局
                // resultJson is empty both before the first detail reply and when the last reply
                // had no specs.
                if (Validator.isEmpty(resultJson)) {
                    ToastUtils.show(this, "店家未设置规格");
                } else {
                    showFormatDialog();
                }
                break;
            case R.id.txv_add_cart:     //加入购物车布局
                // Because onSuccess sets specId but never quantity, the first tap opens the spec
                // dialog. After a spec and count are confirmed there, the next tap calls
                // onAddToCart.
                if (specId == null || quantity == null) {     //当规格的ID或者购买的商品quantity为空时（没有选择商品并且确定）
                    if (Validator.isEmpty(resultJson)) {
                        ToastUtils.show(this, "店家未设置规格");
                    } else {
                        showFormatDialog();
                    }
                } else {
                    onAddToCart();      //添加商品到购物车
                }
                break;
            case R.id.txv_buy:      //立即购买布局
                // The buy button uses the same gate as add-to-cart before onBuy runs its own
                // checks.
                if (specId == null || quantity == null) {     //当规格的ID或者购买的商品quantity为空时
                    if (Validator.isEmpty(resultJson)) {
                        ToastUtils.show(this, "店家未设置规格");
                    } else {
                        showFormatDialog();
                    }
                } else {
                    onBuy();        //确认立即购买
                }
                break;
            default:
                break;
        }
    }
}
