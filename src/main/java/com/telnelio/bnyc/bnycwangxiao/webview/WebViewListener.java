/*
 * Receives the web view events that WebViewClientProxy and WebChromeClientProxy forward, letting
 * one host object react to titles, progress, page lifecycle and tel: links.
 */
package com.telnelio.bnyc.bnycwangxiao.webview;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

public interface WebViewListener {
    void onReceivedTitle(WebView webView, String title);

    void loadAppurl(WebView webView, String url);

    void onPageStarted(WebView webView, String url, Bitmap bitmap);

    void onPageFinished(WebView webView, String url);

    void onPageCommitVisible(WebView webView, String url);

    void onProgressChanged(WebView webView, int newProgress);
}
