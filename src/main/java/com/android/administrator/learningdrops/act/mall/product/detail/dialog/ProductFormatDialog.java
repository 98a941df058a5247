/*
 * Shows a bottom-sheet dialog for picking one product format (spec) and a purchase quantity, then
 * hands the choice to a FormatListener. The caller passes the product detail as a JSON string
 * under "result", plus "specId" and "isGiftPackage", in the arguments bundle. onActivityCreated
 * parses that JSON and fills the adapter, and the adapter reports each selection back through
 * onFormatSelected. The spec and quantity fields hold the current choice. The plus and minus
 * buttons change the quantity, and the cart and buy buttons notify the listener and then close the
 * dialog.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.detail.dialog.adapter.ProductFormatAdapter;
import com.android.administrator.learningdrops.entity.ProductDetail;
import com.android.administrator.learningdrops.entity.ProductSpecItem;
import com.android.administrator.learningdrops.response.ItemDataResponse;
import com.android.administrator.learningdrops.util.BundleUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.utils.NumberUtils;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;

public class ProductFormatDialog extends ModuleDialogFragment implements View.OnClickListener, ProductFormatAdapter.OnFormatSelectedListener {
    @BindView(R.id.imv_product_img)
    ImageView imvProductImg;
    @BindView(R.id.txv_sell_price)
    TextView txvSellPrice;
    @BindView(R.id.txv_original_price)
    TextView txvOriginalPrice;
    @BindView(R.id.lil_price)
    LinearLayout lilPrice;
    @BindView(R.id.txv_in_stock)
    TextView txvInStock;
    @BindView(R.id.txv_hint1)
    TextView txvHint1;
    @BindView(R.id.imb_close)
    ImageButton imbClose;
    @BindView(R.id.txv_hint)
    TextView txvHint;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_hint2)
    TextView txvHint2;
    @BindView(R.id.imb_less)
    ImageButton imbLess;
    @BindView(R.id.txv_product_num)
    TextView txvProductNum;
    @BindView(R.id.imb_add)
    ImageButton imbAdd;
    @BindView(R.id.lil_product_num)
    LinearLayout lilProductNum;
    @BindView(R.id.txv_add_cart)
    TextView txvAddCart;
    @BindView(R.id.txv_buy)
    TextView txvBuy;
    @BindView(R.id.rel_product_img)
    RelativeLayout relProductImg;

    /**
     * Lays out the spec options; it must be assigned before the grid asks for span sizes, because
     * the SpanSizeLookup reads this field.
     */
    private ProductFormatAdapter adapter;

    /**
     * Last format reported by the adapter; it stays null until a selection arrives and is
     * reassigned even when the adapter reports null.
     */
    private ProductSpecItem spec;

    /**
     * Count shown in txvProductNum. A selection sets it to 1, or to 0 when stock is zero or below,
     * and the plus and minus buttons keep it between 1 and the spec's stock.
     */
    private int quantity = 0;

    private FormatListener listener;
    /**
     * Read from the "specId" argument with a default of -1L and passed to the adapter to preselect
     * a format.
     */
    private Long specId;
    /**
     * Null until onActivityCreated reads "isGiftPackage"; when true, add-to-cart is hidden and
     * quantity is capped at 1.
     */
    private Boolean giftPackage;

    /**
     * Reuses a dialog already registered under the class-name tag; only a new instance gets the
     * bundle as arguments, the no-title style and cancel-on-outside-touch, so a reused one keeps
     * its earlier arguments.
     */
    public static ProductFormatDialog obtain(Context context, FragmentManager fragmentManager, Bundle bundle) {
        ProductFormatDialog frg;
        String tag = ProductFormatDialog.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            frg = (ProductFormatDialog) Fragment.instantiate(context, tag, bundle);
            frg.setStyle(STYLE_NO_TITLE, 0);
            frg.setCancelOnTouchOutside(true);
        } else {
            frg = (ProductFormatDialog) fragment;
        }
        return frg;
    }

    /**
     * Sets the listener on each call, whether the instance is new or reused, before showing it
     * under the same tag that obtain looks up.
     */
    public static void show(Context context, FragmentManager fragmentManager, FormatListener listener, Bundle bundle, boolean backStack) {
        ProductFormatDialog dialog = obtain(context, fragmentManager, bundle);
        dialog.setListener(listener);
        dialog.showFragment(fragmentManager, ProductFormatDialog.class.getName(), backStack);
    }

    public void setListener(FormatListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the adapter when a format is picked; it refreshes the price, stock and spec-name
     * views and reports the new spec and quantity to the listener. A null spec clears the field
     * but leaves the views and listener untouched.
     */
    @Override
    public void onFormatSelected(ProductSpecItem spec) {
        this.spec = spec;
        if (spec != null) {
            txvSellPrice.setText(getString(R.string.cash_s, NumberUtils.format(spec.getPrice(), 2, 4)));
            txvInStock.setText(getString(R.string.in_stock, spec.getStockNum() + ""));

            // Every new selection restarts the count at 1, so a quantity chosen for an earlier
            // spec never carries over past a different stock limit.
            quantity = 1;
            if (spec.getStockNum() <= 0) {
                ToastUtils.show(getContext(), "库存数量不足");
                quantity = 0;
            }
            txvProductNum.setText(quantity + "");
            txvHint1.setText(spec.getSpecName());
            if (listener != null)
                listener.onFormatChanged(this.spec, quantity);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ProductFormatAdapter(this, this);

        // One grid span per pixel of the screen width less 16dp, so a span size acts as a pixel
        // width; for example, a 1080px screen at density 3 gives 1080 - 48 = 1032 spans.
        final int spanCount = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_16dp);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        // Uses the adapter's format width as the span size, truncated to an int and clamped to
        // spanCount. With 1032 spans, a width of 250.7 takes 250 spans and a width of 1200 takes
        // the whole row of 1032.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                float spanSize = adapter.getFormatWidth(position);
                if (spanSize >= spanCount)
                    return spanCount;
                else
                    return (int) spanSize;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The product detail arrives as JSON and is decoded into ItemDataResponse; an empty
            // string, a failed parse or null data skips both the spec list and the cover image.
            String productDetailObj = bundle.getString("result");
            specId = BundleUtils.getLong(bundle, "specId", -1L);
            if (Validator.isNotEmpty(productDetailObj)) {
                ItemDataResponse result = JsonHelper.getInstance().fromJson(productDetailObj, ItemDataResponse.class);
                if (result != null) {
                    ProductDetail productInfo = result.getData();
                    if (productInfo != null) {
                        adapter.setFormats(productInfo.getSpecList(), specId);
                        ImageLoader2.with(this).load(productInfo.getCoverImg()).placeholder(R.color.color_efefef).error(R.color.color_efefef).into(imvProductImg);
                    }
                }
            }

            // Gift packages can only be bought directly, so the add-to-cart button is removed from
            // the layout rather than just hidden.
            giftPackage = bundle.getBoolean("isGiftPackage", false);
            txvAddCart.setVisibility(giftPackage ? View.GONE : View.VISIBLE);
            txvBuy.setText("立即购买");
        }
    }

    /**
     * Handles the five bound buttons. Quantity changes update the count view and the listener,
     * while the cart and buy buttons notify the listener first and then dismiss.
     */
    @OnClick({R.id.imb_close, R.id.imb_add, R.id.imb_less, R.id.txv_add_cart, R.id.txv_buy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_close:
                dismissDialog(isResumed());
                break;
            case R.id.imb_add:
                // Reads the selected spec's stock, so a format must already be chosen. The check
                // runs before the increment, so quantity never exceeds stock; with stock 3 and
                // quantity 3, the tap only shows a toast.
                if (quantity >= spec.getStockNum()) {
                    ToastUtils.show(getContext(), "库存数量不足");
                    return;
                }
                quantity++;
                // For a gift package, going from 1 to 2 is undone at once. The toast shows and the
                // early return skips the view update and listener, so both still show 1.
                if (quantity > 1 && giftPackage != null && giftPackage) {
                    quantity = 1;
                    ToastUtils.show(getContext(), "该商品只能购买一个");
                    return;
                }
                txvProductNum.setText(quantity + "");
                if (listener != null)
                    listener.onFormatChanged(spec, quantity);
                break;
            case R.id.imb_less:
                // Blocks going below 1, which also leaves a quantity of 0 (out of stock)
                // unchanged.
                if (quantity <= 1) {
                    ToastUtils.show(getContext(), "购买数量不能为0");
                    return;
                }
                quantity--;
                txvProductNum.setText(quantity + "");
                if (listener != null)
                    listener.onFormatChanged(spec, quantity);
                break;
            case R.id.txv_add_cart:
                if (listener != null)
                    listener.onAddToCart();
                dismissDialog(isResumed());
                break;
            case R.id.txv_buy:
                if (listener != null)
                    listener.onBuy();
                dismissDialog(isResumed());
                break;
        }
    }

    /**
     * Inflates the layout and binds the annotated views; the returned Unbinder is kept for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_format_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinds after super so the view fields are cleared when the view hierarchy is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    Unbinder unbinder;

    /**
     * Sizes the window on each start: full width, 4/5 of the screen height (a 1920px screen gives
     * 1536px), anchored to the bottom with a 0.5 dim behind it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ScreenUtils.getScreenHeight(getContext()) * 4 / 5;
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.alpha = 1.0f;
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);
        // A zero ARGB colour is fully transparent, so only the layout's own background shows
        // around the content.
        window.setBackgroundDrawable(new ColorDrawable(0x0000));
        window.setWindowAnimations(R.style.dialog_order);
    }

    /**
     * Receives the current spec and count on each selection and on each successful plus or minus,
     * and gets onAddToCart or onBuy just before the dialog dismisses itself.
     */
    public interface FormatListener {
        void onFormatChanged(ProductSpecItem spec, int count);

        void onAddToCart();

        void onBuy();
    }
}
