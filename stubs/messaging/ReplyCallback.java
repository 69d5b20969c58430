// Stands in for the host library's reply callbacks, their reply adapter (kind 13) and the recorder's default encoder factory (kind 0).
package messaging;

import java.util.Arrays;
import java.util.List;

public class ReplyCallback implements MessageChannel.Reply {
    public final int kind;
    // Kind 13: the wrapped callback.
    public Object wrapped;
    // Callbacks (9, 10, 11, 15, 16, 19): the last reply as it came, and its error: [code, message,
    // details] from the Dart side, a channel error when no reply came, null on success.
    public Object reply;
    public List error;

    public ReplyCallback(int kind) {
        this.kind = kind;
    }

    public ReplyCallback(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    @Override
    public void reply(Object value) {
        switch (kind) {
            case 0:
                return;
            case 13:
                ((MessageChannel.Reply) wrapped).reply(value);
                return;
            default:
                reply = value;
                if (value == null) {
                    error = Arrays.asList("channel-error", "No reply came on the channel.", null);
                } else {
                    error = ((List) value).size() > 1 ? (List) value : null;
                }
        }
    }
}
