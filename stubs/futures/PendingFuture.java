// Stands in for the support library's future that a completer settles.
package futures;

import java.util.concurrent.CompletableFuture;

public class PendingFuture extends CompletableFuture<Object> {
}
