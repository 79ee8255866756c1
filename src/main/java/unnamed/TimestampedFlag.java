/*
 * Immutable record that pairs a label and an enabled flag with a millisecond timestamp.
 */
package unnamed;

public final class TimestampedFlag {
    public final String label;
    public final boolean enabled;
    public final long timestampMillis;

    public TimestampedFlag(long millis, boolean enabled, String label) {
        this.label = label;
        this.enabled = enabled;
        this.timestampMillis = millis;
    }
}
