/*
 * Offers one coupon in a dialog. onCreateView fills in the face value, the agency name and the end
 * of validity from the Coupon passed to setData, and the receive button hands the coupon id to the
 * listener set by setOnReceiveListener. getInstance reuses a fragment already registered under the
 * class name. Both setters only store plain fields, not fragment arguments, so they must be called
 * before the view is created for the texts to appear.
 */
package com.android.administrator.learningdrops.act.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.Coupon;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.NumberUtils;

/**
 * 首页弹出的领取优惠券对话框：显示面额、适用机构和有效期，领取时把优惠券id交给CouponReceiveListener
 */
public class ReceiveCouponDialogFragment extends ModuleDialogFragment implements View.OnClickListener {

    public interface CouponReceiveListener {
        void onReceive(Integer couponId);
    }

    private Coupon coupon;
    private CouponReceiveListener listener;

    public static ReceiveCouponDialogFragment getInstance(Context context, FragmentManager fm) {
        String tag = ReceiveCouponDialogFragment.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            ReceiveCouponDialogFragment dialog = (ReceiveCouponDialogFragment) Fragment.instantiate(context, tag);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            return dialog;
        }
        return (ReceiveCouponDialogFragment) fragment;
    }

    /**
     * @param data 接口返回的优惠券（Coupon）
     */
    public void setData(Object data) {
        // Anything that is not a Coupon makes the cast throw ClassCastException. Null is accepted
        // and leaves the texts at their layout defaults.
        this.coupon = (Coupon) data;
    }

    public void setOnReceiveListener(CouponReceiveListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receive_coupon_dialog, container, false);
        // The three texts are filled only when a coupon was set before the view was built; setting
        // it afterwards does not update a view that already exists.
        if (coupon != null) {
            ((TextView) view.findViewById(R.id.txv_money)).setText(getString(R.string.money_icon_num,
                    NumberUtils.format(coupon.getFaceValue(), 2, true, "")));
            ((TextView) view.findViewById(R.id.txv_condition)).setText(coupon.getUseAgencyName());
            ((TextView) view.findViewById(R.id.txv_term_of_validity)).setText(getString(R.string.term_of_validity_f,
                    DateUtils.formatMillis(coupon.getValidityEnd(), DateUtils.YEAR_MONTH_DAY)));
        }
        view.findViewById(R.id.btn_receive).setOnClickListener(this);
        view.findViewById(R.id.imv_close).setOnClickListener(this);
        return view;
    }

    /**
     * 领取和关闭都会关闭对话框，领取先回调监听
     */
    @Override
    public void onClick(View v) {
        // The callback runs only for the receive button and only when both a listener and a coupon
        // are set. The close icon and every other case just dismiss the dialog.
        if (v.getId() == R.id.btn_receive && listener != null && coupon != null) {
            listener.onReceive(coupon.getCouponId());
        }
        dismissDialog(isResumed());
    }
}
