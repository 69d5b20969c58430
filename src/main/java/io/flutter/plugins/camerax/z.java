package io.flutter.plugins.camerax;

/** Exposure compensation range message: a min, b max. */
public class z {
    public Long a;
    public Long b;
}
