// Stands in for the camera library's media-spec builder.
package recording;

public class MediaSpecBuilder {
    // A VideoSpec.
    public Object videoSpec;
    public MediaSpec.AudioSpec audioSpec;

    public MediaSpec build() {
        return new MediaSpec((VideoSpec) videoSpec, audioSpec);
    }
}
