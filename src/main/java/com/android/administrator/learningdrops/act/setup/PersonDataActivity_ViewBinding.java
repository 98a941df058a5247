/*
 * Connects PersonDataActivity's @BindView fields and @OnClick handler to the views in its layout.
 * The constructor looks up each view by id, checks its type, and assigns it to the activity's
 * field. The six clickable views each get a DebouncingOnClickListener that forwards to the
 * activity's onClick, and each is also kept in a private field so its listener can be removed
 * later. unbind may run only once: it clears the activity's fields and then those listeners.
 */
package com.android.administrator.learningdrops.act.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

/**
 * 功能描述：个人信息
 */

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private PersonDataActivity target;

  /**
   * The views that carry click listeners, kept so unbind can detach them after the activity's own
   * fields are cleared.
   */
  private View imvIncHeadLeftView;
  private View imvHeadPictureView;
  private View relNicknameView;
  private View relBirthdayView;
  private View txvMyBankView;
  private View txvMyIdentityAuthenticationView;

  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id. The description string names the field
    // and click method that need the view.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    // castView checks that the view found really is an ImageView before assigning it.
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up the view and checks
    // its type in one step.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_head_picture, "field 'imvHeadPicture' and method 'onClick'");
    target.imvHeadPicture = Utils.castView(view, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    imvHeadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvNickname = Utils.findRequiredViewAsType(source, R.id.txv_nickname, "field 'txvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_nickname, "field 'relNickname' and method 'onClick'");
    target.relNickname = Utils.castView(view, R.id.rel_nickname, "field 'relNickname'", RelativeLayout.class);
    relNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.radioGroupPersonal = Utils.findRequiredViewAsType(source, R.id.radio_group_personal, "field 'radioGroupPersonal'", RadioGroup.class);
    target.txvBirthday = Utils.findRequiredViewAsType(source, R.id.txv_birthday, "field 'txvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_birthday, "field 'relBirthday' and method 'onClick'");
    target.relBirthday = Utils.castView(view, R.id.rel_birthday, "field 'relBirthday'", RelativeLayout.class);
    relBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_my_bank, "field 'txvMyBank' and method 'onClick'");
    target.txvMyBank = Utils.castView(view, R.id.txv_my_bank, "field 'txvMyBank'", TextView.class);
    txvMyBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_my_identity_authentication, "field 'txvMyIdentityAuthentication' and method 'onClick'");
    target.txvMyIdentityAuthentication = Utils.castView(view, R.id.txv_my_identity_authentication, "field 'txvMyIdentityAuthentication'", TextView.class);
    txvMyIdentityAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDataActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity, so none of them refers to a view after unbinding.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvHeadPicture = null;
    target.txvNickname = null;
    target.relNickname = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.radioGroupPersonal = null;
    target.txvBirthday = null;
    target.relBirthday = null;
    target.txvMyBank = null;
    target.txvMyIdentityAuthentication = null;

    // Removes the listeners, because each anonymous listener holds a reference back to the
    // activity.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    imvHeadPictureView.setOnClickListener(null);
    imvHeadPictureView = null;
    relNicknameView.setOnClickListener(null);
    relNicknameView = null;
    relBirthdayView.setOnClickListener(null);
    relBirthdayView = null;
    txvMyBankView.setOnClickListener(null);
    txvMyBankView = null;
    txvMyIdentityAuthenticationView.setOnClickListener(null);
    txvMyIdentityAuthenticationView = null;
  }
}
