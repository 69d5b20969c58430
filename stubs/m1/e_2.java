// Stands in for the transport library's encoded payload.
package m1;

public final class e_2 {
    public final j1.b_2 a;
    public final byte[] b;

    public e_2(j1.b_2 encoding, byte[] bytes) {
        a = encoding;
        b = bytes;
    }
}
