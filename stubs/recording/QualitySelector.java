// Stands in for the camera library's video quality selector.
package recording;

public class QualitySelector {
}
