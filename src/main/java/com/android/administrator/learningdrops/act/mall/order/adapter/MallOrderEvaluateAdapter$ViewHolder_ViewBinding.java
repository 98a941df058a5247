/*
 * Connects a MallOrderEvaluateAdapter row holder to the views in its item layout by id, and sends
 * clicks on the evaluate text view to the holder's onClick. The constructor fills every bound
 * field of the holder, so it has to run on the inflated item view before any field is read. unbind
 * undoes that work: it nulls each field and detaches the click listener. Because the target is
 * cleared on the first call, a second unbind throws IllegalStateException.
 */
package com.android.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.StarGradeView1;

public class MallOrderEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallOrderEvaluateAdapter.ViewHolder target;

  /**
   * Holds on to the evaluate view so that unbind can remove its click listener after the holder's
   * own field has already been nulled.
   */
  private View evaluateView;

  public MallOrderEvaluateAdapter$ViewHolder_ViewBinding(final MallOrderEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvTxvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_txv_product_num, "field 'txvTxvProductNum'", TextView.class);
    // The view is looked up once and used both for the field cast and for the listener, which is
    // why the error description names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.txv_evaluate, "field 'txvEvaluate' and method 'onClick'");
    target.txvEvaluate = Utils.castView(view, R.id.txv_evaluate, "field 'txvEvaluate'", TextView.class);
    evaluateView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the evaluate text
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilImgs = Utils.findRequiredViewAsType(source, R.id.lil_imgs, "field 'lilImgs'", LinearLayout.class);
    target.startGradeView = Utils.findRequiredViewAsType(source, R.id.start_grade_view, "field 'startGradeView'", StarGradeView1.class);
  }

  @Override
  public void unbind() {
    MallOrderEvaluateAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so this check is what makes a repeated call fail
    // fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvSellPrice = null;
    target.txvTxvProductNum = null;
    target.txvEvaluate = null;
    target.lilImgs = null;
    target.startGradeView = null;

    // The listener captured the holder as final, so it is cleared here to stop the view from
    // keeping the holder reachable.
    evaluateView.setOnClickListener(null);
    evaluateView = null;
  }
}
