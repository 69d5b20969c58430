// Stands in for the URL launcher's error for a call that needs an activity when there is none.
package j3;

public class b_2 extends RuntimeException {
    public b_2() {
        super("No activity is available to launch the URL.");
    }
}
