// Stands in for the camera library's deferred callbacks; kind 7: a processor's order ended.
package common;

public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((processing.GlFrameProcessor) target).inputCount--;
        }
    }
}
