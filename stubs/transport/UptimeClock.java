// Stands in for the transport library's clock (kind 21: the uptime clock).
package transport;

public final class UptimeClock {
    public final int kind;

    public UptimeClock(int kind) {
        this.kind = kind;
    }
}
