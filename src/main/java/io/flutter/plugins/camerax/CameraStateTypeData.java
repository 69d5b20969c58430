/*
 * Mutable wrapper that lets a camera state type travel as a codec message.
 */
package io.flutter.plugins.camerax;

/** Camera-state type message. */
public class CameraStateTypeData {
    public CameraStateType value;
}
