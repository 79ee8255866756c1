/*
 * Adapts a ListHolder2 to TimeSource: nanos() returns its elapsed value, passing the monotonic
 * flag fixed at construction.
 */
package unnamed;

public final class ElapsedTimeSource implements TimeSource {
    public final boolean monotonic;
    public final ListHolder2 timeSource;

    public ElapsedTimeSource(ListHolder2 listHolder2, boolean z) {
        this.timeSource = listHolder2;
        this.monotonic = z;
    }

    @Override
    public final long nanos() {
        return ((ListHolder2) this.timeSource).elapsed(this.monotonic);
    }
}
