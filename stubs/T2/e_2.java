// Stands in for the host's activity.
package T2;

public class e_2 extends android.app.Activity {
}
