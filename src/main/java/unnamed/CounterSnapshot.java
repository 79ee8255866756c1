/*
 * Keeps seven long statistics (count, sum, min, max, total, first, last) on top of ColumnIndices.
 * copyFrom copies all seven from source into target, and both must be CounterSnapshot instances or
 * the casts throw ClassCastException.
 */
package unnamed;

public final class CounterSnapshot extends ColumnIndices {
    public long count;

    public long first;

    public long last;

    public long max;

    public long min;

    public long sum;

    public long total;

    @Override
    public final void copyFrom(ColumnIndices source, ColumnIndices target) {
        CounterSnapshot from = (CounterSnapshot) source;
        CounterSnapshot to = (CounterSnapshot) target;
        to.count = from.count;
        to.sum = from.sum;
        to.min = from.min;
        to.max = from.max;
        to.total = from.total;
        to.first = from.first;
        to.last = from.last;
    }

    public CounterSnapshot(int capacity, boolean enabled) {
        super(capacity, enabled);
    }
}
