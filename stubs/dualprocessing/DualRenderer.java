// Stands in for the camera library's two-input GL renderer.
package dualprocessing;

public class DualRenderer extends processing.GlRenderer {
    public int primaryTextureId;
    public int secondaryTextureId;

    @Override
    public void init() {
        super.init();
        primaryTextureId = externalTextureId;
        secondaryTextureId = ++lastTextureId;
    }
}
