// Stands in for the transport library's uploader.
package transport;

public final class Uploader {
}
