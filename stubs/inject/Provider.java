// Stands in for the dependency-injection library's provider.
package inject;

public interface Provider {
    Object get();
}
