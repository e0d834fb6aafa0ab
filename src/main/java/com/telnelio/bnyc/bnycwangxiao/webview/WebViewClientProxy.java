/*
 * Hands the browser's page lifecycle events and tel: links to a WebViewListener, and lets every
 * other URL load in the web view itself.
 */
package com.telnelio.bnyc.bnycwangxiao.webview;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewClientProxy extends WebViewClient {

    private WebViewListener listener;

    public WebViewClientProxy(WebViewListener webViewListener) {
        listener = webViewListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // A tel: link goes to loadAppurl and returns true, so the web view does not try to load
        // it. Any other URL returns false and loads normally.
        if (url.startsWith("tel:")) {
            if (listener != null) {
                listener.loadAppurl(webView, url);
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // The request-based overload keeps the base behaviour, so the tel: handling applies only
        // where the string overload above is called.
        return super.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (listener != null) {
            listener.onPageStarted(webView, url, bitmap);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        listener.onPageFinished(webView, url);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        listener.onPageCommitVisible(webView, url);
    }

}
