// Stands in for the host's event sink of one event-channel stream.
package messaging;

import app.camera.dispatch.FieldHolder;
import java.util.concurrent.atomic.AtomicBoolean;

public class SinkState {
    public final AtomicBoolean closed = new AtomicBoolean();
    /** first: the channel (name, sender, codec); third: an AtomicReference to the current sink. */
    public FieldHolder owner;
}
