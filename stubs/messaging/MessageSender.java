// Stands in for the host's messenger to the Dart side; the host hands it in.
package messaging;

import java.nio.ByteBuffer;

public interface MessageSender {
    void send(String channel, ByteBuffer message);
}
