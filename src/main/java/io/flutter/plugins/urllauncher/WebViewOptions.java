/*
 * Message of web view settings. The two flags are primitives that default to false, while headers
 * is stored exactly as given and may be null.
 */
package io.flutter.plugins.urllauncher;

import java.util.Map;

/** The web-view settings message of openUrl. */
public class WebViewOptions {
    public boolean enableJavaScript;
    public boolean enableDomStorage;
    public Map<String, String> headers;

    public WebViewOptions(boolean enableJavaScript, boolean enableDomStorage, Map<String, String> headers) {
        this.enableJavaScript = enableJavaScript;
        this.enableDomStorage = enableDomStorage;
        this.headers = headers;
    }
}
