// Stands in for the transport library's event-store type.
package s1;

public interface c_2 {
}
