// Stands in for the support library's controller of a fragment's special effect.
package transition;

public class EffectsController {
    public EffectOperation operation;
}
