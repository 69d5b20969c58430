// Stands in for the transport library's priority mapping.
package v1;

public final class a_2 {
    public static int a(j1.c_2 priority) {
        return priority.ordinal();
    }
}
