// Stands in for the transport library's event.
package m1;

import java.util.Map;

public final class a_2 {
    // Transport name, code (may be null), payload, timestamp and uptime in ms, metadata.
    public final String a;
    public final Integer b;
    public final e_2 c;
    public final long d;
    public final long e;
    public final Map f;

    public a_2(String a, Integer b, e_2 c, long d, long e, Map f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
