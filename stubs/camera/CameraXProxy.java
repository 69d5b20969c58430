// Stands in for the host's camera-object proxy, which image analysis only requires to be present.
package camera;

public class CameraXProxy {
}
