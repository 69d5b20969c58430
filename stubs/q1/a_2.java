// Stands in for the transport library's scheduler.
package q1;

public final class a_2 implements b_2 {
    // The work scheduler and the event store (an s1.h).
    public final r1.d_2 a;
    public final Object d;

    public a_2(r1.d_2 a, Object d) {
        this.a = a;
        this.d = d;
    }
}
