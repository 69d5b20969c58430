// Stands in for the camera library's media-spec builder.
package B;

public class D0_2 {
    // c: the video spec (an S.k_2).
    public Object c;
    public S.e_2.AudioSpec audioSpec;

    public S.e_2 E() {
        return new S.e_2((S.k_2) c, audioSpec);
    }
}
