// Stands in for the event store's function over a cursor or a database.
package s1;

public interface f_2 {
    Object apply(Object value);
}
