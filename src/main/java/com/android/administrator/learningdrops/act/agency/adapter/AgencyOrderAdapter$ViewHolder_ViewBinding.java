/*
 * Wires the ten views of one agency order row into the holder, and routes clicks on rel_center to
 * the holder's onClick. Each field lookup is required and typed, so a missing id or a wrong view
 * class throws in the constructor. The rel_center view is kept in viewRelCenter so that unbind can
 * detach its listener after the fields are nulled.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class AgencyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgencyOrderAdapter.ViewHolder target;

  private View viewRelCenter;

  public AgencyOrderAdapter$ViewHolder_ViewBinding(final AgencyOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    // rel_center is fetched untyped first because the same view serves both the relCenter field
    // and the click listener; it is then cast for the field.
    view = Utils.findRequiredView(source, R.id.rel_center, "field 'relCenter' and method 'onClick'");
    target.relCenter = Utils.castView(view, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
    viewRelCenter = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself, so a quick double
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTotalHint = Utils.findRequiredViewAsType(source, R.id.txv_total_hint, "field 'txvTotalHint'", TextView.class);
    target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderNo = null;
    target.txvState = null;
    target.relHead = null;
    target.imvPicture = null;
    target.txvMechanismName = null;
    target.txvCurriculumName = null;
    target.txvNum = null;
    target.relCenter = null;
    target.txvTotalHint = null;
    target.txvTotal = null;

    // Removing the listener drops the anonymous class's reference to the holder, which the view
    // would otherwise keep.
    viewRelCenter.setOnClickListener(null);
    viewRelCenter = null;
  }
}
