/*
 * Loads the intent's url in the com.tencent.smtt WebView and routes that view's client and chrome
 * callbacks back to this activity through the two proxies, with the activity acting as their
 * WebViewListener. The header starts with the intent's title. A page start shows the progress bar,
 * progress updates fill it and a page finish hides it. onCreate assigns titleView and progressBar
 * before it installs the proxies and calls loadUrl, so every callback finds both views in place.
 */
package com.telnelio.bnyc.bnycwangxiao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnelio.bnyc.bnycwangxiao.webview.WebChromeClientProxy;
import com.telnelio.bnyc.bnycwangxiao.webview.WebViewClientProxy;
import com.telnelio.bnyc.bnycwangxiao.webview.WebViewListener;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows the page that TencentIm.gotoWebview opens, with its title and a progress bar. tel: and
 * tel:// links open the dialer.
 */
public class WebViewActivity extends Activity implements WebViewListener {

    private TextView titleView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        titleView = findViewById(R.id.web_title);
        progressBar = findViewById(R.id.web_progress);
        titleView.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClientProxy(this));
        webView.setWebChromeClient(new WebChromeClientProxy(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // The page's own title replaces the header only when the intent carried no title or an
        // empty one, so a caller's title of 课程 stays even after the page reports Page.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            titleView.setText(title);
        }
    }

    @Override
    public void loadAppurl(WebView webView, String url) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url.replaceFirst("^tel://", "tel:"))));
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        progressBar.setProgress(newProgress);
    }
}
