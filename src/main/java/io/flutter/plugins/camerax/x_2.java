package io.flutter.plugins.camerax;

/** Camera-state type message. */
public class x_2 {
    public w_2 a;
}
