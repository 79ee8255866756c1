/*
 * Holds one v8c flag built from the verbose-logging key and false.
 */
package unnamed;

public abstract class VerboseLogFlags {
    public static final v8c VERBOSE_LOGGING_ENABLED = v8c.a(
            "gads:log:verbose_enabled",
            false
    );
}
