// Stands in for the transport library's payload encoding, compared by name.
package transport;

public final class Encoding {
    public final String a;

    public Encoding(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Encoding && a.equals(((Encoding) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
