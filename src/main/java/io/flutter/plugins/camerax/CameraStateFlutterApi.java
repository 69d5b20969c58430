/*
 * Holds the binary messenger that camera-state announcements are sent through; it sends nothing
 * itself.
 */
package io.flutter.plugins.camerax;

/** The camera-state announce API: keeps the messenger its channel sends through. */
public class CameraStateFlutterApi {
    public final messaging.BinaryMessenger messenger;

    public CameraStateFlutterApi(messaging.BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
