// Stands in for the transport library's transport context.
package transport;

public final class TransportContext {
    public final String a;
    public final byte[] b;
    public final Priority c;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        a = backendName;
        b = extras;
        c = priority;
    }
}
