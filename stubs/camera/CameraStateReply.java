// Stands in for the camera library's reply handlers of the camera-state error (kind 26) and camera-state (kind 27) channels.
package camera;

public class CameraStateReply implements messaging.MessageChannel.Reply {
    public final int kind;
    // The callback the reply goes to.
    public final Object callback;

    public CameraStateReply(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object value) {
        ((messaging.ReplyCallback) callback).reply(value);
    }
}
