/*
 * Mutable container of three untyped values; callers decide what each slot means and cast when
 * they read it.
 */
package app.camera.dispatch;

/** Three values kept together. */
public class FieldHolder {
    public Object first;
    public Object second;
    public Object third;

    public FieldHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
