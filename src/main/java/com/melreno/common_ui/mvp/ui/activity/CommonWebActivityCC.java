/*
 * Shows a web page. getContentView makes a WebView the whole content, and onCreate switches on
 * JavaScript and loads the "url" extra.
 */
package com.melreno.common_ui.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melreno.common_ui.R;

/**
 * 网页：在标题 extra "title" 下打开 extra "url"。
 */
public class CommonWebActivityCC extends BaseTitleActivityCC {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // 没有对应角色的客服地址时 url 为 null
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected View getContentView() {
        webView = (WebView) inflateView(R.layout.activity_common_web_cc);
        return webView;
    }

    @Override
    protected String getTitleText() {
        // A missing "title" extra gives a null title.
        return getIntent().getStringExtra("title");
    }
}
