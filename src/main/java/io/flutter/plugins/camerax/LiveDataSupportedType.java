/*
 * Order matters, because the codec encodes and decodes these by ordinal index.
 */
package io.flutter.plugins.camerax;

/** The kinds of value a live data announced to the Dart side holds. */
public enum LiveDataSupportedType {
    CAMERA_STATE, ZOOM_STATE
}
