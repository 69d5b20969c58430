// Stands in for the camera library's file output options values.
package S;

import java.io.File;

public class d_2 {
    // Limits of 0 mean no limit.
    public final long fileSizeLimit;
    public final long durationLimit;
    public final File file;

    public d_2(long fileSizeLimit, long durationLimit, File file) {
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimit = durationLimit;
        this.file = file;
    }
}
