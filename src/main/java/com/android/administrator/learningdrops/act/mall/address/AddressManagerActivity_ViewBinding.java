/*
 * Connects AddressManagerActivity's view fields and click handler to an inflated layout. Each view
 * is found by id in source and assigned to its target field; a missing id or a wrong type fails
 * with IllegalStateException. Only the back icon and the add-address button get a debounced
 * listener that forwards to target.onClick. Those two views are kept so unbind can remove their
 * listeners after clearing every field, and a second unbind throws.
 */
package com.android.administrator.learningdrops.act.mall.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View headLeftView;
  private View addAddressView;

  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // A click is ignored until a runnable posted after the last accepted click has run. So a
    // double tap on the back icon or the add button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    // txv_right is bound as a field but gets no listener, since this screen's onClick covers only
    // the back icon and the add button.
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onClick'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressManagerActivity target = this.target;
    // Nulling target first makes any later unbind fail fast instead of clearing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.btnAddAddress = null;

    // Detaching the listeners releases the activity captured by the anonymous listener classes.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
