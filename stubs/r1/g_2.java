// Stands in for the transport library's uploader.
package r1;

public final class g_2 {
}
