/*
 * Adds nothing to ContextReceiverBase and only passes the context and ad format to its
 * constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextBroadcastRegistrar extends ContextReceiverBase {
    public ContextBroadcastRegistrar(Context context, AdFormat adFormat) {
        super(context, adFormat);
    }
}
