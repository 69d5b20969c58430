// Stands in for the camera library's file output of a picture capture.
package output;

public class OutputTarget {
    public Object callback;
    public Object file;

    public OutputTarget(Object callback, Object file) {
        this.callback = callback;
        this.file = file;
    }
}
