// Stands in for the transport library's clock (kind 21: the uptime clock).
package k2;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
