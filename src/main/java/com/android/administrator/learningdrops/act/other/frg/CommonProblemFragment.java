/*
 * Opens a full-page web view for the common questions at the address given in the "url" argument.
 * ButterKnife binds the header and web views in onCreateView. onViewCreated makes the status bar
 * translucent, hides the right header icon, enables JavaScript and installs clients that drive the
 * progress bar and copy the page title into the header. Back steps through the web history before
 * the fragment's default handling, and the left header icon calls closeAll.
 */
package com.android.administrator.learningdrops.act.other.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;

/**
 * 常见问题：在网页里打开参数 "url" 给出的页面，标题取网页的标题。
 */
public class CommonProblemFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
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
    @BindView(R.id.web_view_progressbar)
    ProgressBar webViewProgressbar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_url, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress arrives from 0 to 100 and is written straight to the bar. The bar is
                // hidden when a page finishes and nothing here shows it again for later pages.
                webViewProgressbar.setProgress(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webViewProgressbar.setVisibility(View.GONE);
                // The header title follows each finished page, including pages reached through
                // links or by going back.
                txvIncHeadCenterTitle.setText(view.getTitle());
            }
        });
        // Without arguments or without a "url" string, nothing is loaded and the page stays blank.
        if (getArguments() != null && getArguments().getString("url") != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
    }

    /**
     * The annotation binds only the left header icon to this method.
     */
    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_inc_head_left) {
            closeAll();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back walks the page history first.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed while the field still refers to it. Only afterwards does
        // unbind null the bound fields.
        webView.destroy();
        super.onDestroyView();
        unbinder.unbind();
    }
}
