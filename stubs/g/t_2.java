// Stands in for the camera library's two-value holder: messenger and instance manager (kind 13), custom-tabs intent and start options (kind 2), scheduler owner (kind 17).
package g;

public class t_2 {
    public final int kind;
    public Object b;
    // Kind 2: the start-options Bundle, may be null; kind 17: a u.B_2.
    public Object c;

    public t_2(Object b, Object c, int kind) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }
}
