/*
 * Callback that receives a surface order to fulfil or to pass on.
 */
package app.camera.dispatch;

public interface SurfaceOrderHandler {
    void handle(SurfaceOrder order);
}
