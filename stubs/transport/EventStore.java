// Stands in for the transport library's event-store type.
package transport;

public interface EventStore {
}
