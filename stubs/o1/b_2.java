// Stands in for the dependency-injection library's provider.
package o1;

public interface b_2 {
    Object get();
}
