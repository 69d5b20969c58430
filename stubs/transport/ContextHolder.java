// Stands in for the transport library's holder of the application context.
package transport;

public final class ContextHolder {
    public final Object b;

    public ContextHolder(Object context) {
        b = context;
    }
}
