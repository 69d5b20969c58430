// Stands in for the transport library's event priority.
package transport;

public enum Priority {
    LOW,
    DEFAULT,
    HIGH
}
