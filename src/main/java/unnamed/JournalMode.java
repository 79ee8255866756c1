/*
 * Three-valued enum: the AUTOMATIC, TRUNCATE and WRITE_AHEAD_LOGGING journal modes.
 */
package unnamed;

public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    JournalMode() {
    }
}
