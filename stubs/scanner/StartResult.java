// Stands in for the scanner's values reported once it has started.
package scanner;

public class StartResult {
    public Long textureId;
    public Double width;
    public Double height;
    public Integer torchState;
    public Integer cameraCount;

    public StartResult(Long textureId, Double width, Double height, Integer torchState, Integer cameraCount) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.torchState = torchState;
        this.cameraCount = cameraCount;
    }
}
