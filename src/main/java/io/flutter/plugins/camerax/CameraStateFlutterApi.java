package io.flutter.plugins.camerax;

/** The camera-state announce API: keeps the messenger its channel sends through. */
public class CameraStateFlutterApi {
    public final messaging.BinaryMessenger a;

    public CameraStateFlutterApi(messaging.BinaryMessenger a) {
        this.a = a;
    }
}
