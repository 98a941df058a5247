/*
 * Connects the big-image dialog's views to its fields. When the binding is created, the photo
 * view, the close button and the loading indicator are looked up by id, and a debounced listener
 * sends close-button clicks to the dialog's onClick. unbind clears the three fields and removes
 * that listener.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.dialog;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the photo view, the loading spinner and the close button, which routes to the dialog's
 * onClick.
 */
public class ShowBigImgDialog_ViewBinding implements Unbinder {
  private ShowBigImgDialog target;

  /**
   * Kept only so that unbind can remove the listener set on the close button.
   */
  private View viewImbClose;

  public ShowBigImgDialog_ViewBinding(final ShowBigImgDialog target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.imb_close, "field 'imbClose' and method 'onClick'");
    target.imbClose = Utils.castView(view, R.id.imb_close, "field 'imbClose'", ImageButton.class);
    viewImbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    ShowBigImgDialog target = this.target;
    // A second unbind throws because target is already null. The fields are nulled so the dialog
    // holds no views after it is torn down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.imbClose = null;
    target.aviView = null;

    viewImbClose.setOnClickListener(null);
    viewImbClose = null;
  }
}
