/*
 * Connects AddAddressActivity's view fields and click handler to an inflated layout. The
 * constructor looks up every view by id in source, casts it and assigns it to the matching field
 * on target. The header back icon, the right text and the area text also get a debounced listener
 * that forwards to target.onClick. Those three views are kept in fields so unbind can detach their
 * listeners; unbind nulls every field on the target and may run only once.
 */
package com.android.administrator.learningdrops.act.mall.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View headLeftView;
  private View rightTextView;
  private View areaView;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using the given description, when the id is
    // missing from the layout. castView throws when the view is not an ImageView. Either way a
    // layout change fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    // Kept only so unbind can clear this view's listener.
    headLeftView = view;
    // DebouncingOnClickListener ignores a click until a runnable posted after the previous
    // accepted click has run. So a fast double tap on save does not send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are only looked up and cast in one step.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_area, "field 'txvArea' and method 'onClick'");
    target.txvArea = Utils.castView(view, R.id.txv_area, "field 'txvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lilArea = Utils.findRequiredViewAsType(source, R.id.lil_area, "field 'lilArea'", LinearLayout.class);
    target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws instead of touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtName = null;
    target.edtPhone = null;
    target.txvArea = null;
    target.lilArea = null;
    target.txvHint = null;
    target.edtAddress = null;
    target.lilContent = null;
    target.scrollView = null;

    // Removing the listeners drops their path to the activity, which the anonymous listeners hold
    // through the captured target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    areaView.setOnClickListener(null);
    areaView = null;
  }
}
