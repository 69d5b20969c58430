// Stands in for the camera library's two-value holder: messenger and instance manager (kind 13), custom-tabs intent and start options (kind 2), scheduler owner (kind 17).
package tuples;

public class ValueHolder {
    public final int kind;
    public Object first;
    // Kind 2: the start-options Bundle, may be null; kind 17: a camera.ScheduledExecutorHolder.
    public Object second;

    public ValueHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
