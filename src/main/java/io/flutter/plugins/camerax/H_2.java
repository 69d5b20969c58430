package io.flutter.plugins.camerax;

/** Live-data type message. */
public class H_2 {
    public G_2 a;
}
