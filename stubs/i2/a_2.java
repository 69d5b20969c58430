// Stands in for the dependency-injection library's provider of the scheduler config.
package i2;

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
