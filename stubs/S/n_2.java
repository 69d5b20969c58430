// Stands in for the camera library's pending recording.
package S;

import android.content.Context;

public class n_2 {
    public final Context a;
    public final H_2 b;
    public final m_2 outputOptions;
    // f: audio enabled.
    public boolean f;

    public n_2(Context a, H_2 b, m_2 outputOptions) {
        this.a = a;
        this.b = b;
        this.outputOptions = outputOptions;
    }
}
