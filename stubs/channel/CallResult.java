// Stands in for the host's reply to one method call from the Dart side; the host hands it in.
package channel;

public interface CallResult {
    void success(Object result);

    void error(String code, String message, Object details);
}
