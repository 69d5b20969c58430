// Stands in for the transport library's event-store config.
package s1;

public final class a_2 {
    // Database size limit in bytes; inline payload limit, also the chunk size.
    public final long a;
    public final int e;

    public a_2(long a, int e) {
        this.a = a;
        this.e = e;
    }
}
