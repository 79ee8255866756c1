/*
 * Abstract wrapper around a SeekableSource that forwards duration, seekability and seek-point
 * lookups to the delegate. Subclasses may override getDuration and seekPoints, but
 * hasKnownDuration and isSeekable are final and always come from the delegate.
 */
package unnamed;

public abstract class DelegatingSource implements SeekableSource {
    public final SeekableSource delegate;

    public DelegatingSource(SeekableSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long getDuration() {
        return this.delegate.getDuration();
    }

    @Override
    public final boolean hasKnownDuration() {
        return this.delegate.hasKnownDuration();
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }

    @Override
    public SeekPoints seekPoints(long position) {
        return this.delegate.seekPoints(position);
    }
}
