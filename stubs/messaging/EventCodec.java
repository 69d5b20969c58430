// Stands in for the host's method codec: results and errors in envelopes over the standard codec.
package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class EventCodec extends StandardMessageCodec {
    /** Byte 0, then the value. */
    public ByteBuffer encodeSuccess(Object result) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0);
        writeValue(stream, result);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    /** Byte 1, then code, message and details. */
    public ByteBuffer encodeError(String code, String message, Object details) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(1);
        writeValue(stream, code);
        writeValue(stream, message);
        writeValue(stream, details);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    /** [value] for a success, [code, message, details] for an error. */
    public List<Object> decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.nativeOrder());
        List<Object> decoded = new ArrayList<>();
        // Any nonzero byte reads as an error and comes back as a list; the host's codec rejects
        // other bytes and throws on an error.
        int count = envelope.get() == 0 ? 1 : 3;
        for (int i = 0; i < count; i++) {
            decoded.add(readValue(envelope));
        }
        return decoded;
    }
}
