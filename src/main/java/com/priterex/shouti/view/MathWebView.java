/*
 * A WebView that loads an HTML string as its page through setText.
 */
package com.priterex.shouti.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows a question's HTML text.
 */
public class MathWebView extends WebView {
    public MathWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setText(String html) {
        // The null base URL and null history URL load the string as a standalone page in UTF-8.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
