// Stands in for the transport library's holder of the application context.
package Z;

public final class r_2 {
    public final Object b;

    public r_2(Object context) {
        b = context;
    }
}
