/*
 * Message holding one boxed flag, so the title choice may be left null.
 */
package io.flutter.plugins.urllauncher;

/** The browser options message of openUrl. */
public class BrowserOptions {
    public Boolean showTitle; // show the page title in the custom tab

    public BrowserOptions(Boolean showTitle) {
        this.showTitle = showTitle;
    }
}
