// Stands in for the transport library's priority mapping.
package transport;

public final class PriorityMapping {
    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}
