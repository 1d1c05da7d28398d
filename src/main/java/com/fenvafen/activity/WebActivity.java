/*
 * Shows one of two fixed protocol pages in a WebView, chosen by the intent extra "type", with a
 * progress bar that tracks page loading.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Only the two literal type values set a title and load a page; any other value leaves the
     * WebView empty and the title unset.
     */
    private void initViews() {
        type = getIntent().getStringExtra("type");
        if (type.equals("注册协议")) {
            initTitleBar("注册服务条款");
            initData("http://www.courier.example/KRunProject/page/makeOrder/html/registerProtocol.html");
        } else if (type.equals("VIP协议")) {
            initTitleBar("VIP服务协议");
            initData("http://www.courier.example/KRunProject/page/makeOrder/html/vipProtocol.html");
        }
    }

    private void initData(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // setInitialScale takes a percentage, so 25 requests a quarter-size start before wide
        // viewport and overview mode apply.
        mWebView.setInitialScale(25);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden with GONE. Below 100 it is shown again only when it is
                // INVISIBLE, so a bar set to GONE by an earlier finished load stays hidden.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        // The settings and the progress client are installed before loadUrl so that they apply to
        // this load.
        mWebView.loadUrl(url);
    }

}
