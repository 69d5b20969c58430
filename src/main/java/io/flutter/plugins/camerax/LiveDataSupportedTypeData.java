/*
 * Mutable wrapper that lets a live-data type travel as a codec message.
 */
package io.flutter.plugins.camerax;

/** Live-data type message. */
public class LiveDataSupportedTypeData {
    public LiveDataSupportedType value;
}
