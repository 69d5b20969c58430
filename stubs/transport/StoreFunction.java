// Stands in for the event store's function over a cursor or a database.
package transport;

public interface StoreFunction {
    Object apply(Object value);
}
