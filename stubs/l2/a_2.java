// Stands in for the transport library's clock (kind 21: the event clock).
package l2;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
