/*
 * Message with boxed bounds, so either bound may be null on the wire.
 */
package io.flutter.plugins.camerax;

/** Exposure compensation range message: a min, b max. */
public class ExposureCompensationRange {
    public Long minCompensation;
    public Long maxCompensation;
}
