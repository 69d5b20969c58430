// Stands in for the transport library's payload-chunk reader.
package transport;

import android.database.Cursor;
import java.io.ByteArrayOutputStream;

public final class PayloadChunks {
    // Joins the bytes in column 0 of every row, in cursor order.
    public static final StoreFunction JOIN_BYTES = obj -> {
        Cursor cursor = (Cursor) obj;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (cursor.moveToNext()) out.writeBytes(cursor.getBlob(0));
        return out.toByteArray();
    };
}
