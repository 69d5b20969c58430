// Stands in for the transport library's SQLite event store.
package transport;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

public final class SQLiteEventStore implements EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");
    static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)",
        "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER, uptime_ms INTEGER,"
                + " payload_encoding TEXT, payload BLOB, code INTEGER, num_attempts INTEGER, inline BOOLEAN)",
        "CREATE TABLE IF NOT EXISTS event_payloads (event_id INTEGER, sequence_num INTEGER, bytes BLOB)",
        "CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER, name TEXT, value TEXT)"};

    public final EventStoreConfig config;
    final SQLiteDatabase db;

    // A null name keeps the database in memory.
    public SQLiteEventStore(Context context, String name, EventStoreConfig config) {
        this.config = config;
        db = name == null ? SQLiteDatabase.create(null) : context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        // Tables are made if missing, with no schema version or migrations, which the library's
        // schema manager keeps.
        for (String sql : SCHEMA) db.execSQL(sql);
    }

    /**
     * Returns the database opened in the constructor at once, with none of the library's retrying
     * while the database is locked.
     */
    public SQLiteDatabase getDb() {
        return db;
    }

    public Object inTransaction(StoreFunction fn) {
        db.beginTransaction();
        try {
            Object result = fn.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object tryWithCursor(Cursor cursor, StoreFunction fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // The id of the context row with this backend name, priority and extras, or null.
    public static Long getTransportContextId(SQLiteDatabase db, TransportContext context) {
        String priority = String.valueOf(PriorityMapping.toInt(context.priority));
        boolean noExtras = context.extras == null;
        Cursor rows = db.query("transport_contexts", new String[] {"_id"},
                "backend_name = ? AND priority = ? AND extras " + (noExtras ? "IS NULL" : "= ?"),
                noExtras ? new String[] {context.backendName, priority}
                        : new String[] {context.backendName, priority, Base64.encodeToString(context.extras, Base64.DEFAULT)},
                null, null, null);
        return (Long) tryWithCursor(rows, c -> ((Cursor) c).moveToNext() ? (Long) ((Cursor) c).getLong(0) : null);
    }
}
