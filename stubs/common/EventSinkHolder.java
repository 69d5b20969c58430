// Stands in for the scanner's holder of its current event sink.
package common;

public class EventSinkHolder {
    public Object sink;
}
