// Stands in for the URL launcher's web-view settings message.
package io.flutter.plugins.urllauncher;

import java.util.Map;

public class WebViewOptions {
    public boolean a; // enableJavaScript
    public boolean b; // enableDomStorage
    public Map<String, String> c; // headers

    public WebViewOptions(boolean enableJavaScript, boolean enableDomStorage, Map<String, String> headers) {
        a = enableJavaScript;
        b = enableDomStorage;
        c = headers;
    }
}
