/*
 * Binds the views of the course order dialog's layout to the fields of a CourseOrderDialogFragment
 * and sends clicks on the close, remove, add and confirm views to its onClick. The constructor
 * looks each view up by id under the given root and casts it to the field's type. unbind later
 * nulls those fields and detaches the four listeners. A binding can be unbound only once.
 */
package com.android.administrator.learningdrops.act.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the fragment only until unbind. A null target marks the binding as already cleared.
 */
public class CourseOrderDialogFragment_ViewBinding implements Unbinder {
    private CourseOrderDialogFragment target;

    /**
     * The four views that have click listeners are kept so unbind can remove those listeners. The
     * fields of the target are nulled before unbind reaches them.
     */
    private View imvCloseView;
    private View imvRemoveView;
    private View imvAddView;
    private View btnConfirmView;

    /**
     * source must contain every id bound here. Utils throws if an id is missing or if its view has
     * the wrong class, and the description string names the field in that error.
     */
    public CourseOrderDialogFragment_ViewBinding(CourseOrderDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
        target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
        imvCloseView = view;
        // The debouncing listener drops any further click until the main thread's queue has run. A
        // quick double tap on close therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share one onClick, so the fragment must tell them apart by the
                // view it is passed.
                target.onClick(p0);
            }
        });
        target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
        target.txvCourseName = Utils.findRequiredViewAsType(source, R.id.txv_course_name, "field 'txvCourseName'", TextView.class);
        target.txvAgencyName = Utils.findRequiredViewAsType(source, R.id.txv_agency_name, "field 'txvAgencyName'", TextView.class);
        target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
        target.txvMarketPrice = Utils.findRequiredViewAsType(source, R.id.txv_market_price, "field 'txvMarketPrice'", TextView.class);
        target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imv_remove, "field 'imvRemove' and method 'onClick'");
        target.imvRemove = Utils.castView(view, R.id.imv_remove, "field 'imvRemove'", ImageView.class);
        imvRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imv_add, "field 'imvAdd' and method 'onClick'");
        target.imvAdd = Utils.castView(view, R.id.imv_add, "field 'imvAdd'", ImageView.class);
        imvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lilAdd = Utils.findRequiredViewAsType(source, R.id.lil_add, "field 'lilAdd'", LinearLayout.class);
        target.txvStock = Utils.findRequiredViewAsType(source, R.id.txv_stock, "field 'txvStock'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
        // The loading indicator and its container are bound like any other field. Showing or
        // hiding them is left to the fragment.
        target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
        target.relAviView = Utils.findRequiredViewAsType(source, R.id.rel_avi_view, "field 'relAviView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CourseOrderDialogFragment target = this.target;
        // A second unbind throws here instead of dereferencing the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so this binding no longer refers to the fragment.
        this.target = null;

        target.imvClose = null;
        target.imvPicture = null;
        target.txvCourseName = null;
        target.txvAgencyName = null;
        target.txvPrice = null;
        target.txvMarketPrice = null;
        target.txvPopularity = null;
        target.imvRemove = null;
        target.txvNum = null;
        target.imvAdd = null;
        target.lilAdd = null;
        target.txvStock = null;
        target.btnConfirm = null;
        target.lilContent = null;
        target.aviView = null;
        target.relAviView = null;

        // Removing each listener drops the view's reference to an anonymous listener. That
        // listener reads target from this binding, so a click after unbind cannot reach onClick
        // through it.
        imvCloseView.setOnClickListener(null);
        imvCloseView = null;
        imvRemoveView.setOnClickListener(null);
        imvRemoveView = null;
        imvAddView.setOnClickListener(null);
        imvAddView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
