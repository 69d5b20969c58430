// Stands in for the transport library's encoded payload.
package transport;

public final class EncodedPayload {
    public final Encoding a;
    public final byte[] b;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        a = encoding;
        b = bytes;
    }
}
