// Stands in for the support library's live data: it holds the current value.
package androidx.lifecycle;

public class LiveData {
    public Object value;

    public Object getValue() {
        return value;
    }
}
