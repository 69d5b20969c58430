// Stands in for the camera library's use-case state.
package usecase;

public enum UseCaseState {
    /**
     * Holds only INACTIVE, while the library's use-case state also has ACTIVE.
     */
    INACTIVE
}
