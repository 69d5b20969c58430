// Stands in for the transport library's scheduler config.
package r1;

public final class b_2 {
}
