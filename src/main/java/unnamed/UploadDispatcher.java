/*
 * Implements o9e in two steps: a reports whether an ad configuration can be handled, and b
 * schedules the work. b builds a t7b over this dispatcher and both arguments, then passes it with
 * vdf.b to grg.j on the stored executor, returning the resulting nx4. Because t7b receives this,
 * it can reach the stored storage, encoder, serializer, context, clock and logger.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class UploadDispatcher implements o9e {
    public final q1e storage;
    public final Executor executor;
    public final qme encoder;
    public final p6f serializer;
    public final Context context;
    public final nid clock;
    public final o3e logger;

    public UploadDispatcher(
            nid clock,
            Context context,
            Executor executor,
            q1e storage,
            qme encoder,
            p6f serializer,
            o3e logger
    ) {
        this.context = context;
        this.clock = clock;
        this.executor = executor;
        this.storage = storage;
        this.encoder = encoder;
        this.serializer = serializer;
        this.logger = logger;
    }

    @Override
    public final boolean a(mme serviceBinding, gme adConfiguration) {
        // a is true only when adConfiguration.s exists and its a field is non-null; serviceBinding
        // is not consulted.
        final kme response = adConfiguration.s;
        return response != null && response.a != null;
    }

    @Override
    public final nx4 b(mme serviceBinding, gme adConfiguration) {
        final vdf input = vdf.b;
        final t7b callable = new t7b(this, serviceBinding, adConfiguration, (byte) 5);
        final Executor executor = this.executor;
        return grg.j(input, callable, executor);
    }
}
