/*
 * Constructor-only holder that copies settings out of a bqa. It creates an empty event queue,
 * stream map and observer set, and builds a bpa tracker that shares the given scheduler and clock.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ServiceConnector
{
    public final boolean enabled;
    public final Context context;
    public gr0 eventQueue;
    public final SparseArray streams;
    public final long timeoutMs;
    public Pair pendingPair;
    public byte state;
    public final rw5 clock;
    public final ira scheduler;
    public final bpa tracker;
    public final CopyOnWriteArraySet observers;
    public int retryCount;
    public eke session;
    public final kqa config;
    
    public ServiceConnector(final bqa params) {
        this.context = params.a;
        this.eventQueue = new gr0();
        // A null params.c throws here, so construction fails with only context and eventQueue set.
        this.config = Objects.requireNonNull(params.c);
        this.streams = new SparseArray();
        final u8f list = w8f.b;
        final aaf tracks = aaf.f;
        this.enabled = params.d;
        this.clock = params.e;
        // Stores the negation of params.g, so g = 500 gives -500.
        this.timeoutMs = -params.g;
        this.scheduler = params.h;
        this.tracker = new bpa(params.b, this.scheduler, this.clock);
        this.observers = new CopyOnWriteArraySet();
        final z6h component = new z6h();
        new pah(component);
        this.state = 0;
    }
}
