// Stands in for the support library's completer of a linked future.
package futures;

public class ResultSetter {
    public final PendingFuture future = new PendingFuture();

    public boolean set(Object value) {
        return future.complete(value);
    }
}
