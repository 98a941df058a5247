/*
 * Bottom-sheet style dialog offering two share choices. At most one instance is kept per
 * FragmentManager, found by its class-name tag. show() fetches or builds that instance, attaches
 * the caller's listener and displays it under the same tag, so getOrCreate and showFragment must
 * keep using one tag. A tap on either option reports a type code to the listener and then
 * dismisses the dialog. onStart styles the window each time the dialog becomes visible.
 */
package com.android.administrator.learningdrops.wxapi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseDialogFragment;

public class WxSharpeDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Held only in this field, so it must be set on each instance; an instance rebuilt by the
     * framework has no listener, and its taps only dismiss it.
     */
    private OnShareSelectedListener listener;

    @BindView(R.id.txv_wechat)
    TextView txvWechat;
    @BindView(R.id.txv_friend)
    TextView txvFriend;

    Unbinder unbinder;

    /**
     * Reuses a dialog already attached under the class-name tag; otherwise it instantiates one
     * through its no-argument constructor and applies the style and outside-touch cancel. An
     * existing instance is returned unchanged and keeps whatever style it was given.
     */
    public static WxSharpeDialog getOrCreate(Context context, FragmentManager fm) {
        String TAG = WxSharpeDialog.class.getName();
        Fragment f = fm.findFragmentByTag(TAG);
        if (f == null) {
            f = Fragment.instantiate(context, TAG);
            WxSharpeDialog dialog = (WxSharpeDialog) f;
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialog.setCancelOnTouchOutside(true);
            return dialog;
        } else {
            return (WxSharpeDialog) f;
        }
    }

    public static void show(Context context, FragmentManager fm, OnShareSelectedListener listener, boolean allowLoss) {
        WxSharpeDialog dialog = getOrCreate(context, fm);
        // Set before showing, so a reused instance reports to the newest listener rather than to
        // an earlier caller's.
        dialog.setListener(listener);
        dialog.showFragment(fm, WxSharpeDialog.class.getName(), allowLoss);
    }

    public void setListener(OnShareSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    @OnClick(value = {R.id.txv_friend, R.id.txv_wechat})
    public void onClick(View v) {
        // Maps the tapped view to a type code: txv_wechat gives 1 and txv_friend gives 2. The
        // listener runs before dismissal; any other id returns without dismissing.
        switch (v.getId()) {
            case R.id.txv_wechat:
                if (listener != null) {
                    listener.onSelected(1);
                }
                break;
            case R.id.txv_friend:
                if (listener != null) {
                    listener.onSelected(2);
                }
                break;
            default:
                return;
        }
        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wx_shapre_dialog, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views; the bound fields stay
        // null until this runs.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // full-width panel at the bottom of the screen
        Window window = getDialog().getWindow();
        // Changes to these params take effect only once they are passed back through
        // setAttributes; dimAmount 0.5 darkens the activity behind to half brightness.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1f;
        params.dimAmount = .5f;
        window.setAttributes(params);
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialog_order);
    }

    public interface OnShareSelectedListener {
        void onSelected(int type);
    }
}
