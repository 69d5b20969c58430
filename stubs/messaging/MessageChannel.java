// Stands in for three host-library roles: a Dart message channel (kind 0), the video-spec builder (kind 1) and a provider (kind 2).
package messaging;

import recording.VideoSpec;
import javax.inject.Provider;

public final class MessageChannel implements Provider {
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
    // Kind 1: the video spec being built; b is copied through unread.
    // Kind 2: b is the value that get() provides.
    public Object qualitySelector;
    public Object b;
    public Object bitrate;
    public int aspectRatio;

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
    public void send(Object argList, Object reply) {
        messenger.send(name, codec.encodeMessage(argList),
                bytes -> ((Reply) reply).reply(codec.decodeMessage(bytes)));
    }

    /**
     * Copies the fields as they stand with no check for unset ones, unlike the library's builder,
     * which throws when a required property is missing.
     */
    public VideoSpec build() {
        VideoSpec spec = new VideoSpec();
        spec.qualitySelector = (recording.QualitySelector) qualitySelector;
        spec.b = b;
        spec.bitrate = (android.util.Range) bitrate;
        spec.aspectRatio = aspectRatio;
        return spec;
    }

    @Override
    public Object get() {
        return b;
    }
}
