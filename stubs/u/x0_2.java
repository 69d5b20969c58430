// Stands in for the transport library's event builder (kind 0) and a provider (kind 1).
package u;

import java.util.Map;

public final class x0_2 implements o1.b_2 {
    public final int kind;
    public String a;
    public Integer b;
    public m1.e_2 c;
    public long d;
    public long e;
    public Map f;
    public Object value;

    public x0_2() {
        kind = 0;
    }

    public x0_2(Object value) {
        kind = 1;
        this.value = value;
    }

    public m1.a_2 b() {
        return new m1.a_2(a, b, c, d, e, f);
    }

    @Override
    public Object get() {
        return value;
    }
}
