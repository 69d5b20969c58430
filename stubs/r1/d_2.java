// Stands in for the transport library's work scheduler; it records each call.
package r1;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final Context context;
    public final s1.c_2 store;
    public final b_2 config;
    public final List<m1.b_2> contexts = new ArrayList<>();
    public final List<Integer> attempts = new ArrayList<>();

    public d_2(Context context, s1.c_2 store, b_2 config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }

    public void a(m1.b_2 transportContext, int attempt, boolean force) {
        contexts.add(transportContext);
        attempts.add(attempt);
    }
}
