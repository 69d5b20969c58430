// Stands in for the dependency-injection library's provider of the scheduler.
package C;

public final class l_2 implements o1.b_2 {
    public final Object value;

    public l_2(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
