// Stands in for the transport library's initializer.
package transport;

public final class WorkInitializer {
}
