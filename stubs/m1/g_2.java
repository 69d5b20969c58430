// Stands in for the transport library's transport.
package m1;

public final class g_2 {
    public final b_2 context;
    public final j1.b_2 encoding;
    public final j1.d_2 transformer;
    public final h runtime;

    public g_2(b_2 a, j1.b_2 b, j1.d_2 c, h d) {
        context = a;
        encoding = b;
        transformer = c;
        runtime = d;
    }
}
