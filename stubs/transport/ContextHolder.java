// Stands in for the transport library's holder of the application context.
package transport;

public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
