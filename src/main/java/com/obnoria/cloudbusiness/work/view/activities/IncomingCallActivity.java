/*
 * Shows an incoming-call panel filled from Intent extras and, on answer, swaps it for a WebView
 * that loads the room address. initData stores url in a field for onViewClicked to read later;
 * refusing just closes the screen. Back steps through the page history before leaving, and
 * onDestroy releases the WebView.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.utils.ImageLoader;
import com.obnoria.module_core.base.BaseModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 在线带看来电: shows who is calling ("name", "head_img") and, once answered, opens the viewing
 * room at "url" in the page below. "isFromList" "1" means the user opened an ongoing viewing from
 * the list rather than being rung.
 */
public class IncomingCallActivity extends AppActivity {
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * url is null when the extra is missing; onViewClicked checks it before use.
     */
    private String url;

    @Override
    protected int initView() {
        return R.layout.activity_incoming_call;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        String head = getIntent().getStringExtra("head_img");
        String name = getIntent().getStringExtra("name");
        tvName.setText(name == null ? "" : name);
        // Any isFromList value other than "1", null included, picks the invitation text.
        tvTip.setText("1".equals(getIntent().getStringExtra("isFromList")) ? "在线带看进行中，是否进入？" : "邀请您进行在线带看");
        // An empty or null head leaves ivHead as the layout sets it; a value containing "http",
        // https included, is used as is, while e.g. "/a.png" becomes BASE_URL + "/a.png".
        if (!TextUtils.isEmpty(head)) {
            // Relative image paths are served by the app's server.
            ImageLoader.getInstance().displayCircle(head.contains("http") ? head : Constants.BASE_URL + head, ivHead, R.drawable.def_head);
        }
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @OnClick({R.id.tv_refuse, R.id.tv_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse:
                finish();
                break;
            case R.id.tv_answer:
                // With no address the call panel stays shown and the user can still refuse.
                if (TextUtils.isEmpty(url)) {
                    showMessage("带看地址不存在");
                    return;
                }
                llCall.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // JavaScript and DOM storage are switched on only at answer time, right before the
                // page loads.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                // Setting a WebViewClient keeps link navigation inside this WebView instead of
                // passing it to another app.
                webView.setWebViewClient(new WebViewClient());
                // Like the head image, a relative room address is served by the app's server.
                webView.loadUrl(url.contains("http") ? url : Constants.BASE_URL + url);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history only while the page is showing; from the call panel it
        // closes the screen.
        if (webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView frees its page and scripts when the screen closes.
        webView.destroy();
        super.onDestroy();
    }
}
