/*
 * Tests an SQLite event store and several transport helpers. Events enter through z, which runs
 * one helper task per event against the store and a WorkScheduler. rows then reads the tables back
 * as pipe-joined strings for comparison. The store's size limit steers each case: 10,000,000 lets
 * events in, and 0 makes the store count as full. Further tests cover building a transport
 * context, creating encoders over a set of supported encodings, and providers that build a fresh
 * runtime or scheduler on every get.
 */
package io.flutter.plugins.camerax;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transport.Encoding;
import transport.Event;
import transport.Priority;
import transport.SQLiteEventStore;
import transport.TransportRuntime;
import transport.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Backend "backend", extras {1, 2} and HIGH priority; all events in these tests share this one
     * context.
     */
    private final transport.TransportContext ctx = new transport.TransportContext("backend", new byte[] {1, 2}, Priority.HIGH);

    private static Event event(String name, Integer code, byte[] payload) {
        // Every event gets timestamp 10, uptime 20 and one metadata pair k=v, so each stored event
        // adds one event_metadata row.
        return new Event(name, code, new transport.EncodedPayload(new Encoding("json"), payload), 10L, 20L, Map.of("k", "v"));
    }

    private SQLiteEventStore store(long sizeLimit) {
        // The second config value, 4, acts as the largest payload kept inline and as the chunk
        // size, as largePayloadIsChunkedAndReadBackWhole shows.
        return new SQLiteEventStore(context, null, new transport.EventStoreConfig(sizeLimit, 4));
    }

    // Stores the events through z() as the transport runtime would.
    private WorkScheduler z(SQLiteEventStore store, Event... events) {
        // One WorkScheduler collects the scheduling calls for all events; tests read them from
        // contexts and attempts.
        WorkScheduler work = new WorkScheduler(context, store, new transport.SchedulerConfig());
        // Each event's task must return null; all tasks use the same context.
        for (Event event : events) assertNull(new CameraXHelper(new transport.DefaultScheduler(work, store), ctx, event, 16).execute());
        return work;
    }

    /**
     * Column values are read as strings and joined with "|", so SQL NULL shows as the text "null";
     * try-with-resources closes the cursor.
     */
    private static List<String> rows(SQLiteEventStore store, String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = store.getDb().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) row[i] = c.getString(i);
                rows.add(String.join("|", row));
            }
        }
        return rows;
    }

    @Test
    public void zStoresEventAndContextAndSchedules() {
        SQLiteEventStore store = store(10_000_000L);
        WorkScheduler work = z(store, event("t1", 7, new byte[] {5, 6}), event("t2", null, new byte[] {7}));
        // Both events share one context, so transport_contexts has a single row with id 1.
        assertEquals(List.of("1|backend|2|0|AQI=\n"), rows(store, "SELECT * FROM transport_contexts"));
        // Payloads show as hex. t2 has no code, so its code is NULL. Both rows have num_attempts 0
        // and inline 1, since each payload fits in 4 bytes.
        assertEquals(List.of("1|t1|json|0506|7|0|1", "1|t2|json|07|null|0|1"), rows(store, "SELECT context_id,"
                + " transport_name, payload_encoding, hex(payload), code, num_attempts, inline FROM events"));
        // One k|v metadata row per event id.
        assertEquals(List.of("1|k|v", "2|k|v"), rows(store, "SELECT * FROM event_metadata ORDER BY event_id"));
        // Scheduling runs once per event, each time with the shared context and attempt 1.
        assertEquals(List.of(ctx, ctx), work.contexts);
        assertEquals(List.of(1, 1), work.attempts);
    }

    @Test
    public void largePayloadIsChunkedAndReadBackWhole() {
        SQLiteEventStore store = store(10_000_000L);
        byte[] large = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        z(store, event("small", null, new byte[] {5, 6, 7, 8}), event("large", 7, large));
        // The 4-byte payload stays inline; the 10-byte one has inline 0 and an empty payload
        // column.
        assertEquals(List.of("1|05060708", "0|"), rows(store, "SELECT inline, hex(payload) FROM events"));
        // The 10 bytes split at 4: bytes 0-3, 4-7 and 8-9 become chunks 1 to 3 under event 2.
        assertEquals(List.of("2|1|00010203", "2|2|04050607", "2|3|0809"),
                rows(store, "SELECT event_id, sequence_num, hex(bytes) FROM event_payloads ORDER BY sequence_num"));

        ArrayList<transport.PersistedEvent> read = new ArrayList<>();
        // The helper turns each cursor row into a PersistedEvent; the large payload comes back
        // whole from its chunks.
        SQLiteEventStore.tryWithCursor(store.getDb().rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload,"
                + " code, inline FROM events", null), new CameraXHelper(store, read, ctx, 14));
        assertEquals(2, read.size());
        assertArrayEquals(new byte[] {5, 6, 7, 8}, read.get(0).event.payload.bytes);
        transport.PersistedEvent p = read.get(1);
        Event e = p.event;
        assertSame(ctx, p.context);
        // Id, name, code, encoding, timestamp and uptime all survive the round trip.
        assertEquals("2|large|7|json|10|20", p.id + "|" + e.transportName + "|" + e.code + "|" + e.payload.encoding + "|" + e.eventMillis + "|" + e.uptimeMillis);
        assertArrayEquals(large, e.payload.bytes);
    }

    @Test
    public void fullStoreStoresNothingButSchedules() {
        // A size limit of 0 makes the store full before anything is written.
        SQLiteEventStore store = store(0L);
        Event event = event("t1", 7, new byte[] {5});
        // Nothing is stored, but the context is still scheduled once.
        assertEquals(List.of(ctx), z(store, event).contexts);
        assertEquals(List.of("0|0"), rows(store,
                "SELECT (SELECT count(*) FROM events), (SELECT count(*) FROM transport_contexts)"));
        // Storing through a transaction on the full store returns -1 rather than an id.
        assertEquals(-1L, store.inTransaction(new CameraXHelper(store, ctx, event, 15)));
    }

    @Test
    public void buildMakesContextOrNamesWhatIsMissing() {
        // Every property starts null; first holds the backend name and third the priority.
        CameraXHelper builder = new CameraXHelper(0);
        builder.first = "backend";
        builder.third = Priority.LOW;
        transport.TransportContext built = builder.build();
        // Extras may stay null and build still succeeds.
        assertEquals(Arrays.asList("backend", null, Priority.LOW), Arrays.asList(built.backendName, built.extras, built.priority));
        builder.first = builder.third = null;
        // With both required properties missing, the message lists them in order, separated by
        // spaces.
        assertEquals("Missing required properties: backendName priority",
                assertThrows(IllegalStateException.class, builder::build).getMessage());
    }

    @Test
    public void createEventEncoderNeedsSupportedEncoding() {
        TransportRuntime runtime = new TransportRuntime(null, null, null, null, null);
        transport.Transformer t = new transport.Transformer() {};
        // Only the encodings in this set are accepted.
        CameraXHelper factory = new CameraXHelper(Set.of(new Encoding("json"), new Encoding("proto")), ctx, runtime, 0);
        transport.Transport transport = factory.createEventEncoder(new Encoding("json"), t);
        // The transport keeps the factory's context and runtime together with the requested
        // encoding and transformer.
        assertEquals(List.of(ctx, new Encoding("json"), t, runtime),
                List.of(transport.context, transport.encoding, transport.transformer, transport.runtime));
        String msg = assertThrows(IllegalArgumentException.class,
                () -> factory.createEventEncoder(new Encoding("xml"), t)).getMessage();
        // An unsupported encoding fails with a message naming it and each supported one.
        assertTrue(msg.contains("xml") && msg.contains("json") && msg.contains("proto"));
    }

    @Test
    public void getBuildsFromTheProviders() {
        List<Object> held = List.of(new transport.DefaultScheduler(null, null), new transport.Uploader(), new transport.WorkInitializer());
        CameraXHelper runtimes = new CameraXHelper(
                new inject.SchedulerProvider(held.get(0)), new transport.EventBuilder(held.get(1)), new messaging.MessageChannel(held.get(2)), 9);
        // Every get builds a new runtime from the three held objects.
        TransportRuntime runtime = (TransportRuntime) runtimes.get();
        assertNotSame(runtime, runtimes.get());
        assertEquals(held, List.of(runtime.scheduler, runtime.uploader, runtime.initializer));

        SQLiteEventStore store = store(1L);
        transport.SchedulerConfig config = new transport.SchedulerConfig();
        // Same pattern for WorkScheduler: context, store and config each come from its provider.
        WorkScheduler work = (WorkScheduler) new CameraXHelper(new transport.ContextHolder(context), new inject.EventStoreProvider(store), new inject.SchedulerConfigProvider(config), 8).get();
        assertEquals(List.of(context, store, config), List.of(work.context, work.store, work.config));
    }
}
