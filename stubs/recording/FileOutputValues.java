// Stands in for the camera library's file output options values.
package recording;

import java.io.File;

public class FileOutputValues {
    // Limits of 0 mean no limit.
    public final long fileSizeLimit;
    public final long durationLimit;
    public final File file;

    public FileOutputValues(long fileSizeLimit, long durationLimit, File file) {
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimit = durationLimit;
        this.file = file;
    }
}
