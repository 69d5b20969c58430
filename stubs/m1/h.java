// Stands in for the transport library's runtime.
package m1;

public final class h {
    public final l2.a_2 eventClock;
    public final k2.b_2 uptimeClock;
    public final q1.b_2 scheduler;
    public final r1.g_2 uploader;
    public final r1.h initializer;

    public h(l2.a_2 a, k2.b_2 b, q1.b_2 c, r1.g_2 d, r1.h e) {
        eventClock = a;
        uptimeClock = b;
        scheduler = c;
        uploader = d;
        initializer = e;
    }
}
