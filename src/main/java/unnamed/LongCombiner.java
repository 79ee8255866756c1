/*
 * Declares one operation that merges two long values, given a layout direction.
 */
package unnamed;

public interface LongCombiner {
    long combine(long current, long value, LayoutDirection direction);
}
