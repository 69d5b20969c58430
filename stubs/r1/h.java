// Stands in for the transport library's initializer.
package r1;

public final class h {
}
