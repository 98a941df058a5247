/*
 * Shows one web page inside the activity, under a header bar whose title follows the page and
 * whose left image acts as a back button. onCreate binds the views, configures the WebView,
 * attaches the two callback objects and loads the URL taken from the launching intent's bundle.
 * The Chrome client feeds the progress bar and the title, and the view client shows the bar when a
 * page starts and hides it when the page finishes. Back presses walk the WebView's history before
 * leaving, and the lifecycle methods pause, resume and finally destroy the WebView.
 */
package com.android.administrator.learningdrops.act.url;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.util.BundleKeys;

/**
 * @FileName: com.android.administrator.learningdrops.act.url.UrlActivity.java
 */
public class UrlActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_view_progressbar)
    ProgressBar webViewProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated; every bound field used below is null before this call.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);

        // Wide viewport with overview mode first fits the page to the screen width; zoom stays
        // pinch-only because the built-in controls are enabled but not drawn.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE sends each load to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Both clients are field initialisers, so they already exist here; their callbacks touch
        // the bound views only once loading starts, which is after ButterKnife.bind.
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        Intent intent = getIntent();
        if (intent != null) {
            // Without a bundle under this key nothing is loaded and the WebView stays blank.
            Bundle bundle = intent.getBundleExtra(BundleKeys.getKeyName(0));
            if (bundle != null) {
                // The default address is used only when the bundle has no "url" entry or that
                // entry maps to null.
                String url = bundle.getString("url", "https://www.baidu.com/");
                webView.loadUrl(url);
            }
        }

    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100 as the page loads.
            webViewProgressbar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            txvIncHeadCenterTitle.setText(title);
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hiding the bar here pairs with showing it in onPageStarted, so it is visible only
            // while a page is loading; the title is also refreshed from the finished page.
            webViewProgressbar.setVisibility(View.GONE);
            txvIncHeadCenterTitle.setText(view.getTitle());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webViewProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning the default (false) keeps followed links loading inside this WebView
            // instead of handing them to another app.
            return super.shouldOverrideUrlLoading(view, request);
        }

    };

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View v) {
        // Reached through the binding's debounced click listener on the header's left image; any
        // other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The header back image and the system back key both land here, so either one steps back
        // through the page history first and closes the activity only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView with the activity suspends its page processing, such as JavaScript,
        // until onResume resumes it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // destroy releases the WebView's internal resources before super.onDestroy, and the field
        // is nulled so the activity no longer holds the destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
