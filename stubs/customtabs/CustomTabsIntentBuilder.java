// Stands in for the support library's custom-tabs intent builder (kind 2).
package customtabs;

import android.content.Intent;
import android.os.Bundle;

public class CustomTabsIntentBuilder {
    public final int kind;
    // Kind 2: the VIEW intent being built.
    public Object intent;

    public CustomTabsIntentBuilder(int kind) {
        this.kind = kind;
        if (kind == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The session extra, even without a session, is what marks the intent as a custom tab.
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
            this.intent = intent;
        }
    }

    // The built intent; no animations are set, so there are no start options.
    public tuples.ValueHolder build() {
        return new tuples.ValueHolder(intent, null, 2);
    }
}
