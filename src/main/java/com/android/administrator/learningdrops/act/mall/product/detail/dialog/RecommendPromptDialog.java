/*
 * Shows a centred confirm-or-cancel prompt and calls ConfirmListener.onConfirm when the user
 * confirms. show obtains the single tagged instance, sets the listener and displays it. Both
 * buttons go through onClick and end by dismissing the dialog, and onDetach drops the listener
 * reference.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.android.administrator.shawbeframe.utils.ScreenUtils;

public class RecommendPromptDialog extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.txv_cancel)
    TextView txvCancel;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;

    /**
     * Looks up an existing instance by its class-name tag; only a new one gets the no-title style
     * and cancel-on-outside-touch.
     */
    public static RecommendPromptDialog obtain(Context context, FragmentManager fragmentManager) {
        RecommendPromptDialog frg;
        String tag = RecommendPromptDialog.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            frg = (RecommendPromptDialog) Fragment.instantiate(context, tag);
            frg.setStyle(STYLE_NO_TITLE, 0);
            frg.setCancelOnTouchOutside(true);
        } else {
            frg = (RecommendPromptDialog) fragment;
        }
        return frg;
    }

    /**
     * The listener is replaced on every call, so a reused instance reports to the latest caller.
     */
    public static void show(Context context, FragmentManager fragmentManager, ConfirmListener listener, boolean backStack) {
        RecommendPromptDialog dialog = obtain(context, fragmentManager);
        dialog.setListener(listener);
        dialog.showFragment(fragmentManager, RecommendPromptDialog.class.getName(), backStack);
    }

    private ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Only confirmation is reported; cancelling and outside touches just close the dialog.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Confirm runs the listener and then the same dismissal as cancel.
     */
    @OnClick({R.id.txv_cancel, R.id.txv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_confirm:
                if (listener != null)
                    listener.onConfirm();
                // fall through: confirming also dismisses the dialog
            case R.id.txv_cancel:
                dismissDialog(isResumed());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_prompt_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    Unbinder unbinder;

    /**
     * Clearing the listener on detach means the host is no longer referenced, and a click arriving
     * later does nothing but dismiss.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null)
            listener = null;
    }

    /**
     * Window width is the screen width minus 40dp (1080px at density 3 gives 1080 - 120 = 960px),
     * with height fitted to the content, centred and dimmed by half.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_40dp);
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.alpha = 1.0f;
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(0x0000));
    }
}
