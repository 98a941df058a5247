/*
 * Binds the settings screen's views to SetUpActivity. The constructor looks up each required view
 * in source, casts it and stores it in the activity's fields, and sends taps on four of those
 * views to the activity's single onClick. It keeps its own references to the four clickable views.
 * That lets unbind, which may run only once, detach their listeners and then null every field the
 * constructor filled.
 */
package com.android.administrator.learningdrops.act.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private SetUpActivity target;

  /**
   * Kept only so unbind can remove the click listener; views that get no listener need no
   * reference here.
   */
  private View imvIncHeadLeftView;

  private View txvPersonalDataView;

  private View relClearCacheView;

  private View btnSignOutView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has another type,
   * and the quoted text names the field in the error. A layout change therefore fails here at once
   * rather than later through a null field.
   */
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Wrapped in ButterKnife's debouncing listener; all four listeners pass the tapped view itself
    // to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_personal_data, "field 'txvPersonalData' and method 'onClick'");
    target.txvPersonalData = Utils.castView(view, R.id.txv_personal_data, "field 'txvPersonalData'", TextView.class);
    txvPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.txv_current_version, "field 'txvCurrentVersion'", TextView.class);
    target.txvCurrentVersionName = Utils.findRequiredViewAsType(source, R.id.txv_current_version_name, "field 'txvCurrentVersionName'", TextView.class);
    target.txvClearCache = Utils.findRequiredViewAsType(source, R.id.txv_clear_cache, "field 'txvClearCache'", TextView.class);
    target.txvClearCacheNum = Utils.findRequiredViewAsType(source, R.id.txv_clear_cache_num, "field 'txvClearCacheNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_clear_cache, "field 'relClearCache' and method 'onClick'");
    target.relClearCache = Utils.castView(view, R.id.rel_clear_cache, "field 'relClearCache'", RelativeLayout.class);
    relClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onClick'");
    target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
    btnSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvPersonalData = null;
    target.txvCurrentVersion = null;
    target.txvCurrentVersionName = null;
    target.txvClearCache = null;
    target.txvClearCacheNum = null;
    target.relClearCache = null;
    target.btnSignOut = null;

    // The listener is removed because each anonymous listener holds the activity, and a view that
    // outlived the binding would otherwise keep the activity reachable.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvPersonalDataView.setOnClickListener(null);
    txvPersonalDataView = null;
    relClearCacheView.setOnClickListener(null);
    relClearCacheView = null;
    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
  }
}
