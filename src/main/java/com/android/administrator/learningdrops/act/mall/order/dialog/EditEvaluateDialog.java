/*
 * Shows a centered dialog with a text box for writing an evaluation, prefilled from the "evaluate"
 * argument. When the user confirms, the typed text goes to an EvaluateConfirmListener. show reuses
 * a fragment already in the FragmentManager under the class name tag or creates one, then sets the
 * listener and displays it. Both cancel and confirm then dismiss the dialog.
 */
package com.android.administrator.learningdrops.act.mall.order.dialog;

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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;

public class EditEvaluateDialog extends ModuleDialogFragment implements View.OnClickListener {
    @BindView(R.id.edt_evaluate_content)
    EditText edtEvaluateContent;
    @BindView(R.id.txv_cancel)
    TextView txvCancel;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    Unbinder unbinder;
    /**
     * Set by show on each call; onClick checks it for null before using it.
     */
    private EvaluateConfirmListener listener;

    /**
     * The args are applied only when a new instance is created. An existing fragment found by tag
     * keeps its original arguments and settings.
     */
    public static EditEvaluateDialog getOrCreate(Context ctx, FragmentManager fm, Bundle args) {
        String tag = EditEvaluateDialog.class.getName();
        Fragment dialogFragment = fm.findFragmentByTag(tag);
        if (dialogFragment == null) {
            EditEvaluateDialog dialog = (EditEvaluateDialog) Fragment.instantiate(ctx, tag, args);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
            return dialog;
        }
        return (EditEvaluateDialog)dialogFragment;
    }

    public static void show(Context ctx, FragmentManager fm, EvaluateConfirmListener listener, Bundle args, boolean clearStack) {
        EditEvaluateDialog dialogFragment = getOrCreate(ctx, fm, args);
        dialogFragment.setListener(listener);
        dialogFragment.showFragment(fm, EditEvaluateDialog.class.getName(), clearStack);
    }

    private void setListener(EvaluateConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the EditText is already bound. A missing "evaluate" key
        // gives null, which leaves the box empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String eval = bundle.getString("evaluate", null);
            edtEvaluateContent.setText(eval);
        }
    }

    @OnClick({R.id.txv_cancel, R.id.txv_confirm})
    @Override
    public void onClick(View v) {
        // Cancel and confirm both fall through to the dismiss below. Confirm first hands over the
        // text exactly as typed, possibly empty, and any other id returns without closing.
        switch (v.getId()) {
            case R.id.txv_cancel:
                break;
            case R.id.txv_confirm:
                String message = edtEvaluateContent.getText().toString();
                if (listener != null) {
                    listener.onConfirm(message);
                }
                break;
            default:
                return;
        }
        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_edit_evaluate_dialog, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams dialogWindowAttributes = dialogWindow.getAttributes();
        // Width is four fifths of the screen width, for example 4 * 1080 / 5 = 864 px. The
        // multiplication comes first, so the integer rounding happens only once.
        dialogWindowAttributes.width = 4 * ScreenUtils.getScreenWidth(getContext()) / 5;
        dialogWindowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindowAttributes.gravity = Gravity.CENTER;
        dialogWindowAttributes.alpha = 1f;
        // Height wraps the content, and the window behind is dimmed at half strength.
        dialogWindowAttributes.dimAmount = 0.5f;
        dialogWindow.setAttributes(dialogWindowAttributes);
        // The window's own background is made transparent, so only the layout's drawing shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Callback that receives the text from the box when confirm is tapped.
     */
    public interface EvaluateConfirmListener {
        void onConfirm(String message);
    }

}
