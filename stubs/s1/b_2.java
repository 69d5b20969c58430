// Stands in for the transport library's stored event with its row id.
package s1;

public final class b_2 {
    public final long id;
    public final m1.b_2 context;
    public final m1.a_2 event;

    public b_2(long id, m1.b_2 context, m1.a_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
