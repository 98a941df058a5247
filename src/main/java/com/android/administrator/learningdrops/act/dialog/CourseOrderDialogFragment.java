/*
 * Shows a bottom-anchored order dialog for one course commodity. show stores the commodity id, the
 * overridden markLoaded sends a course detail request with it, and onSuccess fills the name,
 * prices, agency, popularity, stock and image from the reply. There is no spec grid: stock comes
 * straight from the course and caps the quantity that the add and remove icons change. Confirm
 * opens the order confirmation page with the commodity id and quantity, or the login page when no
 * user id is stored. A message for the detail request closes the dialog.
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
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseDialogFragment;
import com.android.administrator.learningdrops.model.response.CollectDetailPayload;
import com.android.administrator.learningdrops.model.response.CourseInfo;
import com.android.administrator.learningdrops.wxapi.WXEntryActivity;
import com.android.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.android.administrator.shawbeframe.utils.DrawableUtil;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

/**
 * Handles only click input; prices and stock come from a single course record, so no spec callback
 * is needed.
 */
public class CourseOrderDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound fields are
     * only usable between those calls.
     */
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
    @BindView(R.id.txv_market_price)
    TextView txvMarketPrice;
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;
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
    @BindView(R.id.txv_stock)
    TextView txvStock;

    /**
     * Set through show. putLong unboxes it on confirm, so it must be set before confirm is tapped.
     */
    private Long commodityId;
    /**
     * Copied from the course in onSuccess. It is 0 before the reply, so the add icon cannot raise
     * quantity above 1 until stock is known.
     */
    private int stock = 0;
    /**
     * Units to order, starting at 1 and changed only by the add and remove icons.
     */
    private int quantity = 1;

    /**
     * Reuses the instance the manager already holds under the class-name tag. The no-title style
     * and cancel-on-outside-touch are set only on a new one.
     */
    public static CourseOrderDialogFragment findOrCreate(Context context, FragmentManager mgr) {
        String tag = CourseOrderDialogFragment.class.getName();
        Fragment fragment = mgr.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(context, tag);
            CourseOrderDialogFragment dialog = (CourseOrderDialogFragment) fragment;
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelOnTouchOutside(true);
        }
        return (CourseOrderDialogFragment) fragment;
    }

    /**
     * Stores the commodity id on the found or new instance and shows it under the tag findOrCreate
     * searches for.
     */
    public static void show(Context context, FragmentManager mgr, Long commodityId, boolean resumed) {
        CourseOrderDialogFragment dialog = findOrCreate(context, mgr);
        dialog.setCommodityId(commodityId);
        dialog.showFragment(mgr, CourseOrderDialogFragment.class.getName(), resumed);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // Request id 3 picks the URL and is the id onSuccess and showMessage check; the three must
        // change together.
        String url = ApiUrl.getApiUrl(3);
        JSONObject dataJson = RequestParams.courseDetailParams(commodityId, UserPrefs.getUserId(getContext()));
        RequestManager.getInstance(getContext()).addRequest(this, 3, url, dataJson, this);
    }

    @Override
    public void onSuccess(int requestId, String responseData) {
        super.onSuccess(requestId, responseData);
        // Replies to other request ids go only to the base class and leave the overlay alone.
        if (requestId == 3) {
            CollectDetailPayload collectDetailPayload = JsonHelper.getInstance().fromJson(responseData, CollectDetailPayload.class);
            if (collectDetailPayload != null) {
                CourseInfo courseInfo = collectDetailPayload.getDetails();
                if (courseInfo != null) {
                    txvCourseName.setText(courseInfo.getCourseName());
                    // Selling and market prices are passed straight into the money format string
                    // without conversion.
                    txvPrice.setText(getString(R.string.money_icon_num, courseInfo.getSellingPrice()));
                    txvMarketPrice.setText(getString(R.string.money_icon_num, courseInfo.getMarketPrice()));
                    txvAgencyName.setText(courseInfo.getAgencyName());
                    txvPopularity.setText(getString(R.string.popularity_num, "" + courseInfo.getPopularity()));
                    txvStock.setText(getString(R.string.stock, String.valueOf(courseInfo.getStock())));
                    // Confirm is enabled only while stock is above zero. With stock 0, add also
                    // leaves quantity at 1.
                    btnConfirm.setEnabled(courseInfo.getStock() > 0);
                    // Stored so the add icon can cap quantity at this course's stock.
                    stock = courseInfo.getStock();
                    ImageLoader2.with(this)
                            .load(courseInfo.getListImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.seize_a_seat)
                            .error(R.mipmap.load_fail)
                            .centerCrop()
                            .into(imvPicture);
                }
            }
            // The overlay comes off for any reply to this request, so an unparsable reply or one
            // without details still uncovers the dialog.
            aviView.hide();
            relAviView.setVisibility(View.GONE);
        }
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    @Override
    public void showMessage(int requestId, String responseMsg) {
        super.showMessage(requestId, responseMsg);
        if (requestId == 3) {
            aviView.hide();
            dismissDialog(isResumed());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The views are bound by now. The loading overlay is shown here and stays until onSuccess
        // hides it.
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
                // Add stops at stock. With stock 4 and quantity 2, taps give 3, 4, 4. The counter
                // is redrawn even when nothing changed.
                if (quantity < stock) {
                    quantity++;
                }
                txvNum.setText(String.valueOf(quantity));
                return;
            case R.id.btn_confirm:
                // A null user id means no logged-in user. This dialog always starts a new login
                // page and does not check which activity is on top.
                if (UserPrefs.getUserId(getContext()) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("commodityId", commodityId);
                    // Sends type 0 and no formatId, since a course has no spec to choose.
                    bundle.putInt("type", 0);
                    bundle.putInt("commodityNum", quantity);
                    startPage(WXPayEntryActivity.class, OrderConfirmFragment.class.getName(), bundle);
                } else {
                    startPage(WXEntryActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            default:
                return;
        }
        // Reached only from close and confirm, so the dialog also closes after sending the user to
        // login.
        dismissDialog(isResumed());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_course_order_dialog, container, false);
        binder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled before unbind, because
        // onSuccess writes to bound views that unbind sets to null.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onStart() {
        // The dialog's window is read only after super.onStart. It becomes full width and content
        // height, pinned to the bottom, with the background dimmed by half. A transparent window
        // background leaves only the inflated layout drawn, and the dialog_order style supplies
        // the animations.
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

    @Override
    public void onStop() {
        super.onStop();
    }
}
