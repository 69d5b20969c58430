package io.flutter.plugins.camerax;

/** The kinds of value a live data announced to the Dart side holds. */
public enum G_2 {
    CAMERA_STATE, ZOOM_STATE
}
