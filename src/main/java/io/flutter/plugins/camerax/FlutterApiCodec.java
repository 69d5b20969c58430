/*
 * Extends the standard message codec with three message classes, each framed as a one-byte type
 * code followed by a list of its fields encoded by the standard rules. writeValue and
 * readValueOfType mirror each other, so the field order in each list must match on both sides. Any
 * value or code that matches none of the three falls through to the superclass.
 */
package io.flutter.plugins.camerax;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * The announce channels' codec: the standard values plus CameraStateTypeData (128),
 * ExposureCompensationRange (129) and LiveDataSupportedTypeData (130), each
 * written as its type code and the list of its fields, enums by their index.
 */
public class FlutterApiCodec extends messaging.StandardMessageCodec {
    /**
     * Four separate instances with identical behaviour; they share no state, so any one of them
     * decodes what another wrote.
     */
    public static final FlutterApiCodec CAMERA_STATE = new FlutterApiCodec();
    public static final FlutterApiCodec EXPOSURE_STATE = new FlutterApiCodec();
    public static final FlutterApiCodec LIVE_DATA = new FlutterApiCodec();
    public static final FlutterApiCodec PENDING_RECORDING = new FlutterApiCodec();

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof CameraStateTypeData) {
            stream.write(128);
            // The nested writeValue call sees a List, misses all three branches and goes to the
            // superclass; value must be non-null or ordinal() throws.
            writeValue(stream, Arrays.asList(((CameraStateTypeData) value).value.ordinal()));
        } else if (value instanceof ExposureCompensationRange) {
            stream.write(129);
            // The minimum is always written first and the maximum second, and readValueOfType
            // reads them back from positions 0 and 1.
            writeValue(stream, Arrays.asList(((ExposureCompensationRange) value).minCompensation, ((ExposureCompensationRange) value).maxCompensation));
        } else if (value instanceof LiveDataSupportedTypeData) {
            stream.write(130);
            writeValue(stream, Arrays.asList(((LiveDataSupportedTypeData) value).value.ordinal()));
        } else {
            super.writeValue(stream, value);
        }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        // The type byte is signed in Java, so 128 arrives as -128; masking with 0xff gives back
        // 128 to 130 for the cases below.
        switch (type & 0xff) {
            case 128: {
                CameraStateTypeData message = new CameraStateTypeData();
                // The ordinal is read back as an Integer and indexes values(), so an out-of-range
                // index throws instead of giving a default.
                message.value = CameraStateType.values()[(Integer) ((List) readValue(buffer)).get(0)];
                return message;
            }
            case 129: {
                List fields = (List) readValue(buffer);
                ExposureCompensationRange message = new ExposureCompensationRange();
                message.minCompensation = (Long) fields.get(0);
                message.maxCompensation = (Long) fields.get(1);
                return message;
            }
            case 130: {
                LiveDataSupportedTypeData message = new LiveDataSupportedTypeData();
                message.value = LiveDataSupportedType.values()[(Integer) ((List) readValue(buffer)).get(0)];
                return message;
            }
            default:
                return super.readValueOfType(type, buffer);
        }
    }
}
