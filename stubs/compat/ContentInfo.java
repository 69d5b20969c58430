// Stands in for the support library's content info.
package compat;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    Object getWrapped();

    Uri getContentUri();

    void releasePermissions();

    Uri getLinkUri();

    ClipDescription getDescription();
}
