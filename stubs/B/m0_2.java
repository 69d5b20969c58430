// Stands in for the camera library's reply handlers of the camera-state error (kind 26) and camera-state (kind 27) channels.
package B;

public class m0_2 implements C0.u_2.Reply {
    public final int kind;
    // The callback the reply goes to.
    public final Object b;

    public m0_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void reply(Object value) {
        ((H.d_2) b).reply(value);
    }
}
