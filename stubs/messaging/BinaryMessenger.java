// Stands in for the host's binary messenger to the Dart side; the host hands in an implementation.
package messaging;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends an encoded message on the channel; reply gets the encoded answer, or null. */
    void send(String channel, ByteBuffer message, Reply reply);

    interface Reply {
        void reply(ByteBuffer message);
    }
}
