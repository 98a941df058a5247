/*
 * Connects the common-problem fragment's fields to its layout. The constructor finds the header
 * views, progress bar and web view under the source view and stores them in the fragment. It also
 * gives the left header image a debounced click listener that forwards to the fragment's onClick.
 * unbind reverses all of this by nulling each field, removing that listener and dropping the
 * target, and it can run only once.
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class CommonProblemFragment_ViewBinding implements Unbinder {
  private CommonProblemFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other views get no listener, so they
   * are not kept.
   */
  private View headLeftView;

  @UiThread
  public CommonProblemFragment_ViewBinding(final CommonProblemFragment target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps because the same view serves both the field and the click
    // listener, as its description string says.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // The debouncing listener filters rapid repeat clicks before it calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.webViewProgressbar = Utils.findRequiredViewAsType(source, R.id.web_view_progressbar, "field 'webViewProgressbar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.webViewProgressbar = null;
    target.webView = null;

    // The anonymous listener holds the fragment, so removing it breaks the link from the view back
    // to the fragment.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
