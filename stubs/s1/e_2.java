// Stands in for the transport library's payload-chunk reader.
package s1;

import android.database.Cursor;
import java.io.ByteArrayOutputStream;

public final class e_2 {
    // Joins the bytes in column 0 of every row, in cursor order.
    public static final f_2 b = obj -> {
        Cursor cursor = (Cursor) obj;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (cursor.moveToNext()) out.writeBytes(cursor.getBlob(0));
        return out.toByteArray();
    };
}
