// Stands in for the support library's fragment operation that a special effect runs for.
package transition;

public class EffectOperation {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
