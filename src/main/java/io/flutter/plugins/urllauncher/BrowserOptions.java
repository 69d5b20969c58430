// Stands in for the URL launcher's browser options message.
package io.flutter.plugins.urllauncher;

public class BrowserOptions {
    public Boolean a; // show the page title in the custom tab

    public BrowserOptions(Boolean showTitle) {
        a = showTitle;
    }
}
