package io.flutter.plugins.camerax;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * The announce channels' codec: the standard values plus x_2 (128), z (129) and H_2 (130), each
 * written as its type code and the list of its fields, enums by their index.
 */
public class FlutterApiCodec extends messaging.StandardMessageCodec {
    public static final FlutterApiCodec e = new FlutterApiCodec();
    public static final FlutterApiCodec g = new FlutterApiCodec();
    public static final FlutterApiCodec i = new FlutterApiCodec();
    public static final FlutterApiCodec k = new FlutterApiCodec();

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof CameraStateTypeData) {
            stream.write(128);
            writeValue(stream, Arrays.asList(((CameraStateTypeData) value).a.ordinal()));
        } else if (value instanceof ExposureCompensationRange) {
            stream.write(129);
            writeValue(stream, Arrays.asList(((ExposureCompensationRange) value).a, ((ExposureCompensationRange) value).b));
        } else if (value instanceof LiveDataSupportedTypeData) {
            stream.write(130);
            writeValue(stream, Arrays.asList(((LiveDataSupportedTypeData) value).a.ordinal()));
        } else {
            super.writeValue(stream, value);
        }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type & 0xff) {
            case 128: {
                CameraStateTypeData message = new CameraStateTypeData();
                message.a = CameraStateType.values()[(Integer) ((List) readValue(buffer)).get(0)];
                return message;
            }
            case 129: {
                List fields = (List) readValue(buffer);
                ExposureCompensationRange message = new ExposureCompensationRange();
                message.a = (Long) fields.get(0);
                message.b = (Long) fields.get(1);
                return message;
            }
            case 130: {
                LiveDataSupportedTypeData message = new LiveDataSupportedTypeData();
                message.a = LiveDataSupportedType.values()[(Integer) ((List) readValue(buffer)).get(0)];
                return message;
            }
            default:
                return super.readValueOfType(type, buffer);
        }
    }
}
