/*
 * Pairs a DrawScope2 value with a long timestamp on top of BaseEntry.
 */
package unnamed;

public final class CachedValue extends BaseEntry {

    public long timestamp;
    public DrawScope2 value;
}
