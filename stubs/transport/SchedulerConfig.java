// Stands in for the transport library's scheduler config.
package transport;

public final class SchedulerConfig {
}
