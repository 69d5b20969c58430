/*
 * Reply handler whose behaviour is chosen by kind. Target is mutable and cast on each reply, so
 * for kinds 0 and 9 it must hold a ReplyCallback.
 */
package io.flutter.plugins.camerax;

/**
 * Kinds 0 and 9: hands the reply of an announce channel to the wrapped callback in target. Kind 24:
 * only holds a Context in target.
 */
public class ReplyForwarder implements messaging.MessageChannel.Reply {
    public final int kind;
    public Object target;

    public ReplyForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void reply(Object value) {
        // Any kind other than 0 and 9 drops the reply value.
        switch (kind) {
            case 0:
            case 9:
                ((messaging.ReplyCallback) target).reply(value);
                return;
            default:
                return;
        }
    }
}
