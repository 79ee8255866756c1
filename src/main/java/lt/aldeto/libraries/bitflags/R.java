package lt.aldeto.libraries.bitflags;

/**
 * Resource identifiers.
 */
public final class R {
    private R() {
        // Protect against instantiation
    }

    public static final class string {
        private string() {
            // Protect against instantiation
        }

        public static final int app_name = 2131820657;
    }
}
