// Stands in for the transport library's payload transformer.
package j1;

public interface d_2 {
}
