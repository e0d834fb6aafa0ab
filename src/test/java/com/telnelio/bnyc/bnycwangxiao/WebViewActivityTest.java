/*
 * Opens WebViewActivity the way TencentIm.gotoWebview does and calls the system WebView's client
 * and chrome callbacks by hand. The tests check the title rule, the progress bar's states, and
 * that tel links are dialled rather than loaded.
 */
package com.telnelio.bnyc.bnycwangxiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Goes through the module instead of building the intent here, so the test also covers the
     * extras that gotoWebview writes.
     */
    private WebViewActivity open(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TencentIm) main.getReactActivityDelegate().getReactInstanceManager().getCurrentReactContext().nativeModules.get("TencentIm")).gotoWebview(title, "https://example.org/a");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView systemWebView(WebViewActivity activity) {
        // The Tencent WebView wraps a system WebView, reached through getView. Robolectric's
        // ShadowWebView works on that system view, so the clients and the loaded URL are read from
        // it.
        return (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.web_view)).getView();
    }

    @Test
    public void loadsTheUrlUnderItsTitleWithProgressAndDialsTelLinks() {
        WebViewActivity activity = open("课程");
        WebView webView = systemWebView(activity);
        ShadowWebView shadow = shadowOf(webView);
        TextView title = activity.findViewById(R.id.web_title);
        ProgressBar progress = activity.findViewById(R.id.web_progress);
        assertEquals("https://example.org/a", shadow.getLastLoadedUrl());

        WebViewClient client = shadow.getWebViewClient();
        WebChromeClient chrome = shadow.getWebChromeClient();
        chrome.onReceivedTitle(webView, "Page");
        // A non-empty title from the intent wins over the page's own title.
        assertEquals("课程", title.getText().toString());
        client.onPageStarted(webView, "https://example.org/a", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());
        client.onPageFinished(webView, "https://example.org/a");
        assertEquals(View.GONE, progress.getVisibility());

        // Both tel forms return true, so the WebView does not load them, and each starts a dial
        // intent carrying the number in tel: form.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel://10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:10086", dial.getAction() + " " + dial.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10010"));
        assertEquals("tel:10010", shadowOf(activity).getNextStartedActivity().getDataString());
        // The last loaded URL is still the first page, so neither tel link was loaded.
        assertEquals("https://example.org/a", shadow.getLastLoadedUrl());
    }

    @Test
    public void anEmptyTitleTakesThePagesTitle() {
        WebViewActivity activity = open("");
        WebView webView = systemWebView(activity);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Page");
        assertEquals("Page", ((TextView) activity.findViewById(R.id.web_title)).getText().toString());
    }
}
