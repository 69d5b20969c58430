// Stands in for the camera library's file output options.
package recording;

public class FileOutputOptions {
    public final FileOutputValues options;

    public FileOutputOptions(FileOutputValues options) {
        this.options = options;
    }
}
