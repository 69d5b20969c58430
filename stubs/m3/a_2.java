// Stands in for the dependency-injection library's provider of the event store.
package m3;

public final class a_2 implements o1.b_2 {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
