// Stands in for the camera library's reply handlers of the camera-state error (kind 26) and camera-state (kind 27) channels.
package camera;

public class CameraStateReply implements messaging.MessageChannel.Reply {
    public final int kind;
    // The callback the reply goes to.
    public final Object b;

    public CameraStateReply(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void reply(Object value) {
        ((messaging.ReplyCallback) b).reply(value);
    }
}
