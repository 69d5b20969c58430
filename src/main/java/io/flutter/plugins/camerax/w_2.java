package io.flutter.plugins.camerax;

/** Camera state types as the Dart side knows them. */
public enum w_2 {
    OPEN, OPENING, CLOSING, CLOSED, PENDING_OPEN
}
