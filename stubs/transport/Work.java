// Stands in for the transport library's unit of work that returns a result.
package transport;

public interface Work {
    Object execute();
}
