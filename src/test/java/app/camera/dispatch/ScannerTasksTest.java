/*
 * Checks scanner types 20 to 25 of CameraCallbackTask. The test class doubles as the call result
 * and the message sender, recording replies and decoded channel envelopes in sent. The initializer
 * builds an event sink that sends through it on the events channel.
 */
package app.camera.dispatch;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import channel.CallResult;
import common.EventSinkHolder;
import errors.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import messaging.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import scanner.StartResult;
import shared.ScannerHandler;

@RunWith(RobolectricTestRunner.class)
public class ScannerTasksTest implements CallResult, MessageSender {
    List<Object> sent = new ArrayList<>();
    EventCodec codec = new EventCodec();
    SinkState sink = new SinkState();
    AtomicReference<Object> current = new AtomicReference<>(sink);
    EventSinkHolder holder = new EventSinkHolder();
    ScannerHandler handler = new ScannerHandler();

    {
        // The inner holder gives the channel name, messenger and codec; the outer third slot is
        // the reference naming the current sink, and the sink sends only while it points at sink.
        sink.owner = new FieldHolder(new FieldHolder("events", this, codec), null, current);
        holder.sink = sink;
        handler.pendingResult = this;
    }

    public void success(Object value) { sent.add(value); }
    public void error(String code, String message, Object details) { sent.add(asList(code, message, details)); }
    /**
     * Each send adds the channel name and then the decoded envelope, two entries per event.
     */
    public void send(String name, ByteBuffer message) { sent.addAll(List.of(name, codec.decodeEnvelope(message))); }

    static void run(Object target, int type, Object payload) {
        new CameraCallbackTask(target, type, payload).run();
    }

    @Test
    public void eventGoesToCurrentOpenSink() {
        Map<String, Object> event = Map.of("rawValue", "123");
        run(holder, 20, event);
        assertEquals(List.of("events", List.of(event)), sent);
        current.set(new SinkState());
        // Events are dropped while current names another sink, and again once this sink is closed,
        // so only the first two entries remain.
        run(holder, 20, event);
        current.set(sink);
        sink.closed.set(true);
        run(holder, 20, event);
        assertEquals(2, sent.size());
    }

    @Test
    public void errorEventCarriesCode() {
        // Type 21 sends the text as an error envelope with the barcode error code and null
        // details.
        run(holder, 21, "blurred");
        assertEquals(List.of("events", asList("MOBILE_SCANNER_BARCODE_ERROR", "blurred", null)), sent);
    }

    @Test
    public void pendingCallGetsErrorOnce() {
        run(handler, 22, "none");
        assertNull(handler.pendingResult);
        // Type 22 replies once and clears pendingResult, so the second message has no result to
        // reach.
        run(handler, 22, "again");
        assertEquals(List.of(asList("MOBILE_SCANNER_BARCODE_ERROR", "none", null)), sent);
    }

    @Test
    public void pendingCallGetsBarcodes() {
        // Type 23 answers with a map naming the barcode event and clears the pending result.
        run(handler, 23, List.of("123"));
        assertEquals(List.of(Map.of("name", "barcode", "data", List.of("123"))), sent);
        assertNull(handler.pendingResult);
    }

    @Test
    public void startReplyCarriesValues() {
        run(this, 24, new StartResult(7L, 640.0, 480.0, 1, 2));
        assertEquals(List.of(Map.of("textureId", 7L, "size", Map.of("width", 640.0, "height", 480.0),
                "currentTorchState", 1, "numberOfCameras", 2)), sent);
    }

    @Test
    public void startErrorsMapToCodes() {
        for (Exception e : List.of(new AlreadyStartedException(), new CameraOpenException(),
                new NoCameraException(), new RuntimeException())) {
            // Type 25 takes the exception as target and the result as payload; exception types not
            // listed map to the generic code.
            run(e, 25, this);
        }
        assertEquals(List.of(
                asList("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null),
                asList("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null),
                asList("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null),
                asList("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null)), sent);
    }
}
