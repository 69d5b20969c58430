// Stands in for the transport library's transport.
package transport;

public final class Transport {
    public final TransportContext context;
    public final Encoding encoding;
    public final Transformer transformer;
    public final TransportRuntime runtime;

    public Transport(TransportContext a, Encoding b, Transformer c, TransportRuntime d) {
        context = a;
        encoding = b;
        transformer = c;
        runtime = d;
    }
}
