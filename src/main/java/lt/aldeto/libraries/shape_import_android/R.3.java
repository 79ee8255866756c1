/*
 * Holds the constant integer resource identifier for the app_name string.
 */
package lt.aldeto.libraries.shape_import_android;

public final class R {
    public static final class string {
        public static final int app_name = 2131689589;
    }
}
