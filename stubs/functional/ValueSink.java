// Stands in for the support library's one-argument consumer.
package functional;

public interface ValueSink {
    void accept(Object value);
}
