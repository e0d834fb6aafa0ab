/*
 * Forwards the browser's page-load progress and received page titles to a WebViewListener,
 * skipping each event when no listener was given.
 */
package com.telnelio.bnyc.bnycwangxiao.webview;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebChromeClientProxy extends WebChromeClient {

    private WebViewListener listener;

    /**
     * The listener may be null; both callbacks check it before forwarding.
     */
    public WebChromeClientProxy(WebViewListener webViewListener) {
        listener = webViewListener;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (listener != null) {
            listener.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        if (listener != null) {
            listener.onReceivedTitle(webView, title);
        }
    }
}
