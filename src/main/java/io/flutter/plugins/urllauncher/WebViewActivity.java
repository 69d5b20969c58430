/*
 * Builds a web view from the launching intent's extras, applies its settings and headers, shows it
 * and loads the url; onDestroy tears the view down. Missing flags default to off, and a missing
 * headers bundle means no extra headers are sent.
 */
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the url extra in a web view, with the headers of com.android.browser.headers and
 * JavaScript and DOM storage as enableJavaScript and enableDomStorage say.
 */
public class WebViewActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        webView = new WebView(this);
        // Links open inside this screen rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        // getBooleanExtra falls back to false, so JavaScript and DOM storage stay off unless the
        // launcher sets the extras.
        webView.getSettings().setJavaScriptEnabled(intent.getBooleanExtra("enableJavaScript", false));
        webView.getSettings().setDomStorageEnabled(intent.getBooleanExtra("enableDomStorage", false));
        Map<String, String> headers = new HashMap<>();
        Bundle bundle = intent.getBundleExtra("com.android.browser.headers");
        if (bundle != null) {
            // Each bundle entry becomes one request header, read as a string.
            for (String key : bundle.keySet()) {
                headers.put(key, bundle.getString(key));
            }
        }
        setContentView(webView);
        webView.loadUrl(intent.getStringExtra("url"), headers);
    }

    @Override
    protected void onDestroy() {
        // Destroys the web view made in onCreate; it relies on onCreate having run and set
        // webView.
        webView.destroy();
        super.onDestroy();
    }
}
