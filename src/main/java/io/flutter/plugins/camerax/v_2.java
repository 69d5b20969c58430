package io.flutter.plugins.camerax;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * The announce channels' codec: the standard values plus x_2 (128), z (129) and H_2 (130), each
 * written as its type code and the list of its fields, enums by their index.
 */
public class v_2 extends d3.u_2 {
    public static final v_2 e = new v_2();
    public static final v_2 g = new v_2();
    public static final v_2 i = new v_2();
    public static final v_2 k = new v_2();

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof x_2) {
            stream.write(128);
            writeValue(stream, Arrays.asList(((x_2) value).a.ordinal()));
        } else if (value instanceof z) {
            stream.write(129);
            writeValue(stream, Arrays.asList(((z) value).a, ((z) value).b));
        } else if (value instanceof H_2) {
            stream.write(130);
            writeValue(stream, Arrays.asList(((H_2) value).a.ordinal()));
        } else {
            super.writeValue(stream, value);
        }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type & 0xff) {
            case 128: {
                x_2 message = new x_2();
                message.a = w_2.values()[(Integer) ((List) readValue(buffer)).get(0)];
                return message;
            }
            case 129: {
                List fields = (List) readValue(buffer);
                z message = new z();
                message.a = (Long) fields.get(0);
                message.b = (Long) fields.get(1);
                return message;
            }
            case 130: {
                H_2 message = new H_2();
                message.a = G_2.values()[(Integer) ((List) readValue(buffer)).get(0)];
                return message;
            }
            default:
                return super.readValueOfType(type, buffer);
        }
    }
}
