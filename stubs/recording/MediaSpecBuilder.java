// Stands in for the camera library's media-spec builder.
package recording;

public class MediaSpecBuilder {
    // c: the video spec (an VideoSpec).
    public Object c;
    public MediaSpec.AudioSpec audioSpec;

    public MediaSpec E() {
        return new MediaSpec((VideoSpec) c, audioSpec);
    }
}
