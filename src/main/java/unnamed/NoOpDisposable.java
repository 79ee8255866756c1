/*
 * A StreamController whose dispose does nothing, for use where a disposer is required.
 */
package unnamed;

public final class NoOpDisposable implements StreamController
{
    @Override
    public final void dispose() {
    }
}
