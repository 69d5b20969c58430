// Stands in for the transport library's unit of work that returns a result.
package t1;

public interface b_2 {
    Object z();
}
