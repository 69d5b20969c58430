// Stands in for three host-library roles: a Dart message channel (kind 0), the video-spec builder (kind 1) and a provider (kind 2).
package messaging;

public final class MessageChannel implements inject.Provider {
    /** A reply handler; the channel passes it the decoded reply, or null when none came. */
    public interface Reply {
        void reply(Object value);
    }

    public final int kind;
    // Kind 0: the channel.
    public BinaryMessenger messenger;
    public String name;
    public StandardMessageCodec codec;
    public Object taskQueue;
    // Kind 1: the video spec being built (a selector, b copied through, c bit-rate range, d aspect ratio).
    // Kind 2: b is the value that get() provides.
    public Object a;
    public Object b;
    public Object c;
    public int d;

    public MessageChannel(BinaryMessenger messenger, String name, StandardMessageCodec codec, Object taskQueue) {
        this.kind = 0;
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public MessageChannel() {
        this.kind = 1;
    }

    public MessageChannel(Object provided) {
        this.kind = 2;
        this.b = provided;
    }

    /** Encodes the argument list, sends it on the channel and hands the decoded reply on. */
    public void M(Object argList, Object reply) {
        messenger.send(name, codec.encodeMessage(argList),
                bytes -> ((Reply) reply).reply(codec.decodeMessage(bytes)));
    }

    public recording.VideoSpec j() {
        recording.VideoSpec spec = new recording.VideoSpec();
        spec.a = (recording.QualitySelector) a;
        spec.b = b;
        spec.c = (android.util.Range) c;
        spec.d = d;
        return spec;
    }

    @Override
    public Object get() {
        return b;
    }
}
