/*
 * Pairs a ValueBox source with a long timestamp.
 */
package unnamed;

public final class TimedSource extends BaseEntry {
    public ValueBox source;
    public long timestamp;
}
