/*
 * Binds the course search layout's views to SearchCourseFragment's fields by id. It also routes
 * clicks on the back icon, category row and city row into the fragment's single onClick through
 * debounced listeners. The constructor must receive the fragment's inflated view. unbind undoes
 * both the fields and the listeners, and may be called only once.
 */
package com.android.administrator.learningdrops.act.agency.search.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCourseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks the bindings as already released.
   */
  private SearchCourseFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View imvIncHeadLeftView;
  private View relIndexLeftView;
  private View relIndexCenterView;

  @UiThread
  public SearchCourseFragment_ViewBinding(final SearchCourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, and castView
    // checks the view type. A layout without these ids therefore fails here rather than later
    // inside the fragment.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Each listener captures the final target and forwards to onClick, which tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
    target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
    relIndexLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
    target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
    relIndexCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recycler_view_course, "field 'recyclerViewCourse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCourseFragment target = this.target;
    // A second call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the torn-down view hierarchy.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvIndexLeft = null;
    target.relIndexLeft = null;
    target.txvIndexCenter = null;
    target.relIndexCenter = null;
    target.spinnerIndexRight = null;
    target.recyclerViewCourse = null;
    target.refreshLayout = null;

    // Removing the listeners breaks the path from each view back to the fragment held by the
    // anonymous listeners.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    relIndexLeftView.setOnClickListener(null);
    relIndexLeftView = null;
    relIndexCenterView.setOnClickListener(null);
    relIndexCenterView = null;
  }
}
