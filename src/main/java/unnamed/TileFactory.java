/*
 * Creates one of three stream source types, chosen by the kind byte, from the timeouts and sizes
 * in config.settings. When attachToParent is true, the config is also handed to the new source as
 * its parent or listener; otherwise the source is built without it. The settings are always read
 * from config, whether or not it is attached.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class TileFactory implements StreamSourceFactory
{
    public final byte kind;

    public TileFactory(final StreamConfig config, final String s, final boolean b, final byte kind) {
        this.kind = kind;
        this.config = config;
        this.name = s;
        this.attachToParent = b;
    }

    public final StreamConfig config;
    public final String name;
    public final boolean attachToParent;

    @Override
    public final StreamSource create() {
        switch (this.kind) {
            default: {
                // Default kind: builds a tracked source that takes a buffer size.
                StreamConfig config = null;
                if (true == this.attachToParent) {
                    config = this.config;
                }
                Object sharedState = TrackedStreamSource.SHARED_STATE;
                final TrackedStreamSource source = new TrackedStreamSource(this.name, config, this.config.settings.connectTimeoutMs, this.config.settings.readTimeoutMs, this.config.settings.bufferSize);
                // track the created source weakly so the config can reach it later
                WeakReference reference = new WeakReference<>(source);
                this.config.trackedSources.add(reference);
                return source;
            }
            case 0: {
                StreamConfig config2 = null;
                if (true == this.attachToParent) {
                    config2 = this.config;
                }
                Object sharedState = TimedStreamSource.SHARED_STATE;
                // Kind 0 takes minimum and maximum backoff values instead of a buffer size, and
                // the source is not added to any list.
                return new TimedStreamSource(this.name, config2, this.config.settings.connectTimeoutMs, this.config.settings.readTimeoutMs, this.config.settings.minBackoffMs, this.config.settings.maxBackoffMs);
            }
            case 1: {
                final IndexedAction action = new IndexedAction((byte)27);
                StreamConfig config3 = null;
                if (true == this.attachToParent) {
                    config3 = this.config;
                }
                final StreamConfig config4 = this.config;
                // Kind 1 always passes true and its own IndexedAction, and registers the config as
                // a listener only when attaching.
                final ListenableStreamSource source = new BufferedStreamSource(this.name, config4.settings.connectTimeoutMs, config4.settings.readTimeoutMs, true, action);
                if (config3 != null) {
                    source.addListener(config3);
                }
                return source;
            }
        }
    }
}
