/*
 * Declaration order matters, because the codec sends each value by its ordinal.
 */
package io.flutter.plugins.camerax;

/** Camera state types as the Dart side knows them. */
public enum CameraStateType {
    OPEN, OPENING, CLOSING, CLOSED, PENDING_OPEN
}
