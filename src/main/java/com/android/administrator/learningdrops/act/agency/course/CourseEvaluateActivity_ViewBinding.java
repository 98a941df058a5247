/*
 * Connects CourseEvaluateActivity's annotated fields to views found in the given layout and routes
 * the left header button's clicks to target.onClick. The constructor looks up each view by id,
 * failing if one is missing or of the wrong type. It keeps the button so that unbind can detach
 * its listener. unbind clears the fields and the listener and works only once: a second call finds
 * target null and throws.
 */
package com.android.administrator.learningdrops.act.agency.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseEvaluateActivity_ViewBinding implements Unbinder {
  private CourseEvaluateActivity target;

  /**
   * Held only so unbind can remove the listener, since the activity itself has no field for this
   * button.
   */
  private View imvIncHeadLeftView;

  public CourseEvaluateActivity_ViewBinding(final CourseEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_curriculum_evaluate, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description string names what needs this view and ends up in the error raised when the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    // The debouncing listener guards against rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
