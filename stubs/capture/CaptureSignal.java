// Stands in for the camera library's signal that a capture's image has been taken.
package capture;

import java.util.concurrent.CompletableFuture;

public class CaptureSignal {
    /** Done once the image has been captured. */
    public final CompletableFuture<Void> future = new CompletableFuture<>();
}
