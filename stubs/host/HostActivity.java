// Stands in for the host's activity.
package host;

public class HostActivity extends android.app.Activity {
}
