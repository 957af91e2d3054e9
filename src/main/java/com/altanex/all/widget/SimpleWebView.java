/*
 * FrameLayout that wraps one WebView it creates itself. A WebViewClient forwards page start, page
 * finish and main-frame errors to an optional listener. Callers reach the WebView only through
 * loadUrl, loadData and getSetting. The listener can be set or replaced at any time, because each
 * callback reads the field when it fires.
 */
package com.altanex.all.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A WebView filling this layout that shows a page by address or an HTML fragment, and tells its
 * listener when loading starts, finishes or fails.
 */
public class SimpleWebView extends FrameLayout {
    private WebView webView;
    private WebViewListener webViewListener;

    public SimpleWebView(Context context) {
        super(context);
        init(context);
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        webView = new WebView(context);
        // Setting a WebViewClient also keeps link navigation inside this WebView instead of
        // passing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (webViewListener != null) {
                    webViewListener.onStartLoad();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewListener != null) {
                    webViewListener.onFinish();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources such as images or scripts are ignored. Only a failure
                // of the page itself reaches onError.
                if (request.isForMainFrame() && webViewListener != null) {
                    webViewListener.onError();
                }
            }
        });
        // The WebView fills this layout in both directions.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the live settings object, so changes made through it apply to later loads.
     */
    public WebSettings getSetting() {
        return webView.getSettings();
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Shows an HTML fragment, such as a change log or product text, as UTF-8.
     */
    public void loadData(String html) {
        // Unlike WebView.loadData, this call takes the HTML as plain text, so characters such as
        // '#' and '%' need no encoding. With a null base URL, relative links in the fragment have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * onFinish can still follow onError for the same load, since a page finishes even when it
     * fails.
     */
    public interface WebViewListener {
        void onStartLoad();

        void onFinish();

        void onError();
    }
}
