/*
 * Tests URL resolution and launching. open builds a helper around an activity and calls openUrl
 * with JavaScript on, DOM storage off, the given headers and browser options. It returns the next
 * started intent, or null when openUrl reports false. With an Accept header and custom tabs asked
 * for, a VIEW intent is started; with an X-Token header, WebViewActivity is started either way.
 * The last test starts WebViewActivity from that intent and checks its WebView.
 */
package io.flutter.plugins.camerax;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import io.flutter.plugins.urllauncher.WebViewActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class UrlLauncherTest {
    static final String URL = "https://a.test";

    /**
     * startActivity always throws ActivityNotFoundException, so openUrl returns false for this
     * activity.
     */
    public static class NoActivities extends host.HostActivity {
        @Override
        public void startActivity(Intent intent, Bundle options) {
            throw new ActivityNotFoundException();
        }
    }

    // The intent that openUrl started, or null when it returned false.
    static Intent open(host.HostActivity activity, boolean customTabs, Map<String, String> headers) {
        CameraXHelper helper = new CameraXHelper(activity);
        // The activity is also stored in third; with a null activity openUrl throws
        // NoActivityException.
        helper.third = activity;
        boolean opened = helper.openUrl(URL, customTabs, new io.flutter.plugins.urllauncher.WebViewOptions(true, false, headers), new io.flutter.plugins.urllauncher.BrowserOptions(true));
        // On false nothing was started, so the shadow is not read.
        return opened ? shadowOf(activity).getNextStartedActivity() : null;
    }

    @Test
    public void canResolveUrlIgnoresTheFallback() {
        for (String pkg : new String[] {"com.example.browser", "com.android.fallback"}) {
            // Each package resolves the VIEW intent for its own URL.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + pkg)),
                    ShadowResolveInfo.newResolveInfo("", pkg, pkg + ".Fallback"));
        }
        CameraXHelper helper = new CameraXHelper(RuntimeEnvironment.getApplication());
        assertTrue(helper.canResolveUrl("https://com.example.browser"));
        // A URL whose only handler is the com.android.fallback entry counts as unresolvable, the
        // same as a URL with no handler at all.
        assertFalse(helper.canResolveUrl("https://com.android.fallback"));
        assertFalse(helper.canResolveUrl("https://none.test"));
    }

    @Test
    public void openUrlChoosesCustomTabOrWebView() {
        host.HostActivity activity = Robolectric.buildActivity(host.HostActivity.class).setup().get();
        Intent tab = open(activity, true, Map.of("Accept", "text/html"));
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse(URL), tab.getData());
        // The custom tab intent has title visibility 1 and carries the Accept header in the
        // browser headers bundle.
        assertEquals(1, tab.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", -1));
        assertEquals("text/html", tab.getBundleExtra("com.android.browser.headers").getString("Accept"));

        // With an X-Token header, the WebView activity is started whether custom tabs were asked
        // for or not.
        for (boolean customTabs : new boolean[] {true, false}) {
            Intent web = open(activity, customTabs, Map.of("X-Token", "t"));
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(URL, web.getStringExtra("url"));
            assertTrue(web.getBooleanExtra("enableJavaScript", false));
            assertFalse(web.getBooleanExtra("enableDomStorage", true));
            assertEquals("t", web.getBundleExtra("com.android.browser.headers").getString("X-Token"));
        }
        // When starting throws ActivityNotFoundException, openUrl returns false and open gives
        // null.
        assertNull(open(Robolectric.buildActivity(NoActivities.class).setup().get(), true, Map.of()));
        // A null activity throws NoActivityException instead of returning false.
        assertThrows(io.flutter.plugins.urllauncher.NoActivityException.class, () -> open(null, false, Map.of()));
    }

    @Test
    public void webViewLoadsTheUrlWithHeadersAndSettings() {
        Intent intent = open(Robolectric.buildActivity(host.HostActivity.class).setup().get(), false, Map.of("X-Token", "t"));
        // Starts WebViewActivity with the intent that open produced.
        WebView view = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().webView;
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
        // Headers carried in the intent's bundle are passed along when the URL is loaded.
        assertEquals(Map.of("X-Token", "t"), shadowOf(view).getLastAdditionalHttpHeaders());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertFalse(view.getSettings().getDomStorageEnabled());
    }
}
