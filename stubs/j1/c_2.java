// Stands in for the transport library's event priority.
package j1;

public enum c_2 {
    LOW,
    DEFAULT,
    HIGH
}
