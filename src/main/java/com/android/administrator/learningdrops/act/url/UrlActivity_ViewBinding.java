/*
 * Connects an UrlActivity to the views of its inflated layout. The constructor finds each required
 * view by id, casts it to the field's type and stores it on the activity, and it attaches a
 * debounced click listener to the header's left image that forwards to the activity's onClick.
 * unbind reverses this once, clearing the fields and detaching that listener.
 */
package com.android.administrator.learningdrops.act.url;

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

/**
 * @FileName: com.android.administrator.learningdrops.act.url.UrlActivity_ViewBinding.java
 */
public class UrlActivity_ViewBinding implements Unbinder {
    private UrlActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View headLeftView;

    public UrlActivity_ViewBinding(final UrlActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and the method in the exception thrown when the id
        // is missing from the layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        headLeftView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled on the main thread, so a quick double tap calls onClick only once.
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
    public void unbind() {
        UrlActivity target = this.target;
        // A second call throws, because target is nulled during the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.webViewProgressbar = null;
        target.webView = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
    }
}
