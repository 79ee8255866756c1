/*
 * Immutable copy of a SnapshotBuilder's fields, taken once in the constructor; it keeps the start
 * time and a derived duration rather than the end time.
 */
package unnamed;

public final class ImmutableSnapshot {

    public final String title;
    public final String subtitle;
    public final String key;
    public final int level;
    public final int category;
    public final boolean enabled;
    public final byte mode;
    public final String author;
    public final String source;
    public final String extra;
    public final String label;
    public final int count;
    public final int rank;
    public final long startTimeMillis;
    public final long durationMillis;

    public ImmutableSnapshot(SnapshotBuilder obj) {
        this.category = obj.category;
        // The inner assignment sets startTimeMillis first, so for an end of 1500 and a start of
        // 1000 the duration is 500. An end before the start yields a negative duration.
        this.durationMillis = obj.endTimeMillis - (this.startTimeMillis = obj.startTimeMillis);
        this.enabled = obj.enabled;
        this.mode = obj.mode;
        this.level = obj.level;
        this.count = obj.count;
        this.title = obj.title;
        this.subtitle = obj.subtitle;
        this.author = obj.author;
        this.source = obj.source;
        this.rank = obj.rank;
        this.label = obj.label;
        this.key = obj.key;
        this.extra = obj.extra;
    }
}
