/*
 * Binds a SearchFragment to its inflated layout. The constructor looks up each required view by id
 * in the source view, casts it to the field's type and stores it on the fragment. Clicks on the
 * clean-history, back and search views are routed to the fragment's single onClick, and those
 * three views are also kept here so unbind can detach their listeners later. unbind must run at
 * most once after construction; it clears every bound field and listener and drops the fragment
 * reference.
 */
package com.android.administrator.learningdrops.act.agency.search.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.controls.ClearAutoCompleteTextView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View cleanHistoryRecordView;

  private View backView;

  private View searchView;

  /**
   * The text passed with each lookup only describes the field in the error raised when the id is
   * missing or has the wrong type. A layout that drops one of these ids therefore fails here,
   * during binding, rather than later on first use.
   */
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.edtAutoSearch = Utils.findRequiredViewAsType(source, R.id.edt_auto_search, "field 'edtAutoSearch'", ClearAutoCompleteTextView.class);
    target.lilSearch = Utils.findRequiredViewAsType(source, R.id.lil_search, "field 'lilSearch'", LinearLayout.class);
    target.relHotSearchHint = Utils.findRequiredViewAsType(source, R.id.rel_hot_search_hint, "field 'relHotSearchHint'", TextView.class);
    target.recyclerViewHotSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_search, "field 'recyclerViewHotSearch'", RecyclerView.class);
    target.recyclerViewHistoryRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_record, "field 'recyclerViewHistoryRecord'", RecyclerView.class);
    // For clickable views the plain lookup comes first and the cast second. This lets the same
    // View object be stored on the fragment and also kept here for detaching its listener.
    view = Utils.findRequiredView(source, R.id.txv_clean_history_record, "field 'txvCleanHistoryRecord' and method 'onClick'");
    target.txvCleanHistoryRecord = Utils.castView(view, R.id.txv_clean_history_record, "field 'txvCleanHistoryRecord'", TextView.class);
    cleanHistoryRecordView = view;
    // The debouncing listener passes the clicked view through, so the fragment's onClick tells the
    // three views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClick'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_search, "field 'txvSearch' and method 'onClick'");
    target.txvSearch = Utils.castView(view, R.id.txv_search, "field 'txvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.radioBtnCourse = Utils.findRequiredViewAsType(source, R.id.radio_btn_course, "field 'radioBtnCourse'", RadioButton.class);
    target.radioBtnMechanism = Utils.findRequiredViewAsType(source, R.id.radio_btn_mechanism, "field 'radioBtnMechanism'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second call finds target already null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAutoSearch = null;
    target.lilSearch = null;
    target.relHotSearchHint = null;
    target.recyclerViewHotSearch = null;
    target.recyclerViewHistoryRecord = null;
    target.txvCleanHistoryRecord = null;
    target.imvBack = null;
    target.txvSearch = null;
    target.radioBtnCourse = null;
    target.radioBtnMechanism = null;
    target.radioGroup = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer hold a reference to it.
    cleanHistoryRecordView.setOnClickListener(null);
    cleanHistoryRecordView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
