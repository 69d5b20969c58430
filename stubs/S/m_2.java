// Stands in for the camera library's file output options.
package S;

public class m_2 {
    public final d_2 options;

    public m_2(d_2 options) {
        this.options = options;
    }
}
