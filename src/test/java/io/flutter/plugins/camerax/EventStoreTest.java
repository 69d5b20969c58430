package io.flutter.plugins.camerax;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final m1.b_2 ctx = new m1.b_2("backend", new byte[] {1, 2}, j1.c_2.HIGH);

    private static m1.a_2 event(String name, Integer code, byte[] payload) {
        return new m1.a_2(name, code, new m1.e_2(new j1.b_2("json"), payload), 10L, 20L, Map.of("k", "v"));
    }

    private s1.h store(long sizeLimit) {
        return new s1.h(context, null, new s1.a_2(sizeLimit, 4));
    }

    // Stores the events through z() as the transport runtime would.
    private r1.d_2 z(s1.h store, m1.a_2... events) {
        r1.d_2 work = new r1.d_2(context, store, new r1.b_2());
        for (m1.a_2 event : events) assertNull(new CameraXHelper(new q1.a_2(work, store), ctx, event, 16).z());
        return work;
    }

    private static List<String> rows(s1.h store, String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = store.a().rawQuery(sql, null)) {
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
        s1.h store = store(10_000_000L);
        r1.d_2 work = z(store, event("t1", 7, new byte[] {5, 6}), event("t2", null, new byte[] {7}));
        assertEquals(List.of("1|backend|2|0|AQI=\n"), rows(store, "SELECT * FROM transport_contexts"));
        assertEquals(List.of("1|t1|json|0506|7|0|1", "1|t2|json|07|null|0|1"), rows(store, "SELECT context_id,"
                + " transport_name, payload_encoding, hex(payload), code, num_attempts, inline FROM events"));
        assertEquals(List.of("1|k|v", "2|k|v"), rows(store, "SELECT * FROM event_metadata ORDER BY event_id"));
        assertEquals(List.of(ctx, ctx), work.contexts);
        assertEquals(List.of(1, 1), work.attempts);
    }

    @Test
    public void largePayloadIsChunkedAndReadBackWhole() {
        s1.h store = store(10_000_000L);
        byte[] large = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        z(store, event("small", null, new byte[] {5, 6, 7, 8}), event("large", 7, large));
        assertEquals(List.of("1|05060708", "0|"), rows(store, "SELECT inline, hex(payload) FROM events"));
        assertEquals(List.of("2|1|00010203", "2|2|04050607", "2|3|0809"),
                rows(store, "SELECT event_id, sequence_num, hex(bytes) FROM event_payloads ORDER BY sequence_num"));

        ArrayList<s1.b_2> read = new ArrayList<>();
        s1.h.h(store.a().rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload,"
                + " code, inline FROM events", null), new CameraXHelper(store, read, ctx, 14));
        assertEquals(2, read.size());
        assertArrayEquals(new byte[] {5, 6, 7, 8}, read.get(0).event.c.b);
        s1.b_2 p = read.get(1);
        m1.a_2 e = p.event;
        assertSame(ctx, p.context);
        assertEquals("2|large|7|json|10|20", p.id + "|" + e.a + "|" + e.b + "|" + e.c.a + "|" + e.d + "|" + e.e);
        assertArrayEquals(large, e.c.b);
    }

    @Test
    public void fullStoreStoresNothingButSchedules() {
        s1.h store = store(0L);
        m1.a_2 event = event("t1", 7, new byte[] {5});
        assertEquals(List.of(ctx), z(store, event).contexts);
        assertEquals(List.of("0|0"), rows(store,
                "SELECT (SELECT count(*) FROM events), (SELECT count(*) FROM transport_contexts)"));
        assertEquals(-1L, store.c(new CameraXHelper(store, ctx, event, 15)));
    }

    @Test
    public void buildMakesContextOrNamesWhatIsMissing() {
        CameraXHelper builder = new CameraXHelper(0);
        builder.first = "backend";
        builder.third = j1.c_2.LOW;
        m1.b_2 built = builder.build();
        assertEquals(Arrays.asList("backend", null, j1.c_2.LOW), Arrays.asList(built.a, built.b, built.c));
        builder.first = builder.third = null;
        assertEquals("Missing required properties: backendName priority",
                assertThrows(IllegalStateException.class, builder::build).getMessage());
    }

    @Test
    public void createEventEncoderNeedsSupportedEncoding() {
        m1.h runtime = new m1.h(null, null, null, null, null);
        j1.d_2 t = new j1.d_2() {};
        CameraXHelper factory = new CameraXHelper(Set.of(new j1.b_2("json"), new j1.b_2("proto")), ctx, runtime, 0);
        m1.g_2 transport = factory.createEventEncoder(new j1.b_2("json"), t);
        assertEquals(List.of(ctx, new j1.b_2("json"), t, runtime),
                List.of(transport.context, transport.encoding, transport.transformer, transport.runtime));
        String msg = assertThrows(IllegalArgumentException.class,
                () -> factory.createEventEncoder(new j1.b_2("xml"), t)).getMessage();
        assertTrue(msg.contains("xml") && msg.contains("json") && msg.contains("proto"));
    }

    @Test
    public void getBuildsFromTheProviders() {
        List<Object> held = List.of(new q1.a_2(null, null), new r1.g_2(), new r1.h());
        CameraXHelper runtimes = new CameraXHelper(
                new C.l_2(held.get(0)), new u.x0_2(held.get(1)), new C0.u_2(held.get(2)), 9);
        m1.h runtime = (m1.h) runtimes.get();
        assertNotSame(runtime, runtimes.get());
        assertEquals(held, List.of(runtime.scheduler, runtime.uploader, runtime.initializer));

        s1.h store = store(1L);
        r1.b_2 config = new r1.b_2();
        r1.d_2 work = (r1.d_2) new CameraXHelper(new Z.r_2(context), new m3.a_2(store), new i2.a_2(config), 8).get();
        assertEquals(List.of(context, store, config), List.of(work.context, work.store, work.config));
    }
}
