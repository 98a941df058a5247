/*
 * Wires the photo dialog's three buttons and its container layout into the fragment's fields. Each
 * button's clicks go through a debouncing listener to the fragment's onClick, which tells them
 * apart by id. unbind clears every field, detaches the three listeners and throws if the bindings
 * were already cleared.
 */
package com.android.administrator.learningdrops.act.mall.order.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
  private TakePhotoDialog target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View photographClick;
  private View albumClick;
  private View cancelClick;

  public TakePhotoDialog_ViewBinding(final TakePhotoDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails with the quoted description, naming both the
    // field and the onClick method.
    view = Utils.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph' and method 'onClick'");
    target.btnPhotograph = Utils.castView(view, R.id.btn_photograph, "field 'btnPhotograph'", Button.class);
    photographClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onClick'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
    albumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container is only looked up and cast; it gets no click handler.
    target.lilSelect = Utils.findRequiredViewAsType(source, R.id.lil_select, "field 'lilSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoDialog target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPhotograph = null;
    target.btnAlbum = null;
    target.lilSelect = null;
    target.btnCancel = null;

    photographClick.setOnClickListener(null);
    photographClick = null;
    albumClick.setOnClickListener(null);
    albumClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
  }
}
