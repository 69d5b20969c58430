// Stands in for the transport library's transport context.
package m1;

public final class b_2 {
    public final String a;
    public final byte[] b;
    public final j1.c_2 c;

    public b_2(String backendName, byte[] extras, j1.c_2 priority) {
        a = backendName;
        b = extras;
        c = priority;
    }
}
