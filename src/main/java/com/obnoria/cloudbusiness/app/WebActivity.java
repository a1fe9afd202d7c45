package com.obnoria.cloudbusiness.app;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.obnoria.cloudbusiness.R;
import com.obnoria.module_core.base.BaseModel;

/**
 * Shows the page at the "url" extra with the "title" extra in the toolbar. Back steps through the
 * page history before closing the screen.
 */
public class WebActivity extends AppActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int initView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view instead of handing the user to a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }
}
