// Stands in for the support library's content info.
package t0;

import android.content.ClipDescription;
import android.net.Uri;

public interface g_2 {
    Object a();

    Uri b();

    void c();

    Uri d();

    ClipDescription getDescription();
}
