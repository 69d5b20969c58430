// Stands in for the camera library's deferred action on a helper.
package camera;

import io.flutter.plugins.camerax.CameraXHelper;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeferredAction implements Runnable {
    public final int kind;
    public final Object helper;

    public DeferredAction(Object helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Marks the kind 17 helper as having reached its delay.
                ((AtomicBoolean) ((CameraXHelper) helper).second).set(true);
                break;
        }
    }
}
