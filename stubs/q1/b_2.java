// Stands in for the transport library's scheduler type.
package q1;

public interface b_2 {
}
