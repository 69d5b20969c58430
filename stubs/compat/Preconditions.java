// Stands in for the support library's precondition checks.
package compat;

public final class Preconditions {
    /**
     * Returns nothing; Preconditions.checkNotNull returns the checked value.
     */
    public static void checkNotNull(Object value, String msg) {
        if (value == null) {
            throw new NullPointerException(msg);
        }
    }

    public static void checkState(String msg, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(msg);
        }
    }
}
