/*
 * Shows a bottom-anchored order dialog for one activity commodity. The caller passes a commodity
 * id through show, and the overridden markLoaded sends a detail request with it. onSuccess then
 * fills the header, the image and a three-column spec grid from the reply. Checking a spec in the
 * grid calls back onItemChecked, which shows that spec's prices and stock and caps the quantity
 * the add and remove icons move between 1 and that stock. Confirm either opens the order
 * confirmation page with commodity, spec and quantity, or sends a user with no stored id to login.
 * onSuccess relies on the adapter that onActivityCreated creates already existing when the reply
 * arrives.
 */
package com.android.administrator.learningdrops.act.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.android.administrator.learningdrops.act.agency.order.frg.OrderConfirmFragment;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.adapter.CheckAdapter;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseDialogFragment;
import com.android.administrator.learningdrops.model.ProductSpec;
import com.android.administrator.learningdrops.model.response.ActivityInfo;
import com.android.administrator.learningdrops.model.response.DataResponse;
import com.android.administrator.learningdrops.wxapi.WXEntryActivity;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbeframe.utils.DrawableUtil;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

/**
 * Serves both as the ButterKnife-bound click listener and as the spec adapter's check callback, so
 * one instance handles all input in the dialog.
 */
public class ActivityOrderDialogFragment extends BaseDialogFragment implements View.OnClickListener, CheckAdapter.OnItemCheckedListener {

    Unbinder binder;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.imv_picture)
    ImageView imvPicture;
    @BindView(R.id.txv_course_name)
    TextView txvCourseName;
    @BindView(R.id.txv_agency_name)
    TextView txvAgencyName;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;
    @BindView(R.id.recycler_view_join_number)
    RecyclerView recyclerViewJoinNumber;
    @BindView(R.id.rel_join)
    LinearLayout relJoin;
    @BindView(R.id.imv_remove)
    ImageView imvRemove;
    @BindView(R.id.txv_num)
    TextView txvNum;
    @BindView(R.id.imv_add)
    ImageView imvAdd;
    @BindView(R.id.lil_add)
    LinearLayout lilAdd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.lil_content)
    LinearLayout lilContent;
    @BindView(R.id.avi_view)
    AVLoadingIndicatorView aviView;
    @BindView(R.id.rel_avi_view)
    RelativeLayout relAviView;
    @BindView(R.id.txv_market_price)
    TextView txvMarketPrice;
    @BindView(R.id.txv_stock)
    TextView txvStock;

    /**
     * Set by show before the dialog appears. It is sent with the detail request and written to the
     * confirm bundle, where putLong unboxes it, so it must be set before confirm is tapped.
     */
    private Long commodityId;
    private CheckAdapter checkAdapter;
    /**
     * Units to order, starting at 1. The remove icon keeps it at 1 or more, the add icon keeps it
     * at or below stock, and onItemChecked pulls it down when a newly checked spec has less stock.
     */
    private int quantity = 1;
    /**
     * Stock of the currently checked spec. It stays 0 until a spec is checked, and while it is 0
     * the add icon cannot raise quantity above 1.
     */
    private int stock = 0;

    /**
     * Looks the dialog up by its class-name tag, so repeated calls reuse an instance the manager
     * already holds. The no-title style and cancel-on-outside-touch are set only on a newly made
     * instance.
     */
    public static ActivityOrderDialogFragment findOrCreate(Context context, FragmentManager mgr) {
        String tag = ActivityOrderDialogFragment.class.getName();
        Fragment fragment = mgr.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(context, tag);
            ActivityOrderDialogFragment dialog = (ActivityOrderDialogFragment) fragment;
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelOnTouchOutside(true);
        }
        return (ActivityOrderDialogFragment) fragment;
    }

    /**
     * Stores the commodity id on the found or new instance, then shows it under the same tag that
     * findOrCreate searches for, so a later findOrCreate finds this instance.
     */
    public static void show(Context context, FragmentManager mgr, Long commodityId, boolean resumed) {
        ActivityOrderDialogFragment dialog = findOrCreate(context, mgr);
        dialog.setCommodityId(commodityId);
        dialog.showFragment(mgr, ActivityOrderDialogFragment.class.getName(), resumed);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // Request id 42 both selects the URL here and is the id onSuccess and showMessage match
        // replies against; the three must change together.
        String url = ApiUrl.getApiUrl(42);
        // The user id may be null when nobody is logged in, as the confirm handler's null check
        // shows; it is passed along unchanged.
        JSONObject dataJson = RequestParams.activityDetailParams(commodityId, UserPrefs.getUserId(getContext()));
        // This fragment is both the tag that cancelAll in onDestroyView uses and the callback that
        // receives onSuccess or showMessage.
        RequestManager.getInstance(getContext()).addRequest(this, 42, url, dataJson, this);
    }

    @Override
    public void onSuccess(int requestId, String responseData) {
        super.onSuccess(requestId, responseData);
        // Replies to other request ids go only to the base class and leave the loading overlay
        // untouched.
        if (requestId == 42) {
            DataResponse dataResponse = JsonHelper.getInstance().fromJson(responseData, DataResponse.class);
            if (dataResponse != null) {
                ActivityInfo activityInfo = dataResponse.getData();
                if (activityInfo != null) {
                    txvCourseName.setText(activityInfo.getActivityName());
                    ImageLoader2.with(this)
                            .load(activityInfo.getListImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.seize_a_seat)
                            .error(R.mipmap.load_fail)
                            .centerCrop()
                            .into(imvPicture);
                    // setItems receives the list even when it is null or empty; only a non-empty
                    // list gets its first spec toggled below.
                    checkAdapter.setItems(activityInfo.getFormatList());
                    // Toggling index 0 makes the first spec the starting choice without a tap.
                    if (activityInfo.getFormatList() != null && activityInfo.getFormatList().size() > 0)
                        checkAdapter.toggleSelection(0);
                    txvPopularity.setText(getString(R.string.popularity_num, String.valueOf(activityInfo.getPopularity())));
                }
            }
            // The overlay comes off for any reply to this request, so an unparsable reply or one
            // without data still uncovers the dialog.
            aviView.hide();
            relAviView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChecked(ProductSpec productSpec, int i) {
        if (productSpec != null) {
            txvPrice.setText(getString(R.string.money_icon_num, String.valueOf(productSpec.getSellingPrice())));
            txvMarketPrice.setText(getString(R.string.money_icon_num, String.valueOf(productSpec.getMarketPrice())));
            txvStock.setText(getString(R.string.stock, String.valueOf(productSpec.getStock())));
            btnConfirm.setEnabled(productSpec.getStock() > 0);
            stock = productSpec.getStock();
            if (stock > 0 && quantity > stock) {
                quantity = stock;
                txvNum.setText(String.valueOf(quantity));
            }
            txvAgencyName.setText(productSpec.getFormatName());
        }
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    @Override
    public void showMessage(int requestId, String responseMsg) {
        super.showMessage(requestId, responseMsg);
        if (requestId == 42)
            dismissDialog(isResumed());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        aviView.show();
        relAviView.setVisibility(View.VISIBLE);
        // setFlags replaces the whole flag set, so anti-aliasing is listed again next to the
        // strike-through for the crossed-out market price.
        txvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        txvMarketPrice.getPaint().setAntiAlias(true);
        // Each icon is tinted with a color state list, so its color follows the state of its view.
        imvClose.setImageDrawable(DrawableUtil.tint(getContext(), R.drawable.ic_clear_black_24dp, ContextCompat.getColorStateList(getContext(), R.color.selector_curriculum_detail_table_text_color), false));
        imvRemove.setImageDrawable(DrawableUtil.tint(getContext(), R.drawable.ic_remove_black_24dp, ContextCompat.getColorStateList(getContext(), R.color.selector_click_and_collect_coupon), false));
        imvAdd.setImageDrawable(DrawableUtil.tint(getContext(), R.drawable.ic_add_black_24dp, ContextCompat.getColorStateList(getContext(), R.color.selector_click_and_collect_coupon), false));
        // The adapter is created here, not in onSuccess, and onSuccess calls setItems on it
        // without a null check.
        checkAdapter = new CheckAdapter();
        checkAdapter.setItemCheckedListener(this);
        // Shows three specs per row; nested scrolling is off so the grid does not scroll
        // separately inside the dialog.
        recyclerViewJoinNumber.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewJoinNumber.setNestedScrollingEnabled(false);
        recyclerViewJoinNumber.setAdapter(checkAdapter);
    }

    @OnClick({R.id.imv_close, R.id.imv_remove, R.id.imv_add, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                // Closing only dismisses the dialog
                break;
            case R.id.imv_remove:
                // Keeps quantity at 1 or more: at 1, remove changes nothing and the counter is not
                // redrawn.
                if (quantity > 1) {
                    quantity--;
                    txvNum.setText(String.valueOf(quantity));
                }
                return;
            case R.id.imv_add:
                // Add stops at stock. With stock 2, taps give 1, 2, 2; with no spec checked, stock
                // is 0 and quantity stays 1. The counter is redrawn even when nothing changed.
                if (quantity < stock) {
                    quantity++;
                }
                txvNum.setText(String.valueOf(quantity));
                return;
            case R.id.btn_confirm:
                // A null user id means no logged-in user, so login is shown instead of the order
                // page.
                if (UserPrefs.getUserId(getContext()) != null) {
                    ProductSpec productSpec = checkAdapter.getSelectedItem();
                    // With no checked spec nothing opens, but the break below still dismisses the
                    // dialog.
                    if (productSpec != null) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("commodityId", commodityId);
                        // Sends type 1 plus the chosen spec's formatId; the course dialog's
                        // confirm sends type 0 and no formatId.
                        bundle.putInt("type", 1);
                        bundle.putInt("formatId", productSpec.getFormatId());
                        bundle.putInt("commodityNum", quantity);
                        startPage(WXPayEntryActivity.class, OrderConfirmFragment.class.getName(), bundle);
                    }
                } else {
                    // If the top activity is already the login host, the login fragment is
                    // switched in there instead of starting another copy of that activity.
                    boolean value = AppManager.getInstance().getTopActivity().getClass().getName().equals(WXEntryActivity.class.getName());
                    if (value)
                        switchFragment(LoginFragment.class.getName(), null, true, true);
                    else
                        startPage(WXEntryActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            default:
                return;
        }
        // Reached only from close and confirm, including a confirm that went to login.
        dismissDialog(isResumed());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_activity_order_dialog, container, false);
        binder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onStart() {
        // The dialog's window is read only after super.onStart. It becomes full width and content
        // height, pinned to the bottom, with the background dimmed by half. A transparent window
        // background leaves only the inflated layout drawn, and the dialog_order style supplies
        // the enter and exit animations.
        super.onStart();
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.alpha = 1f;
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialog_order);
    }
}
