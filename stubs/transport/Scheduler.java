// Stands in for the transport library's scheduler type.
package transport;

public interface Scheduler {
}
