/*
 * Creates threads for a runnable, choosing each thread by the kind byte fixed at construction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterV2;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final byte kind;

    public NamedThreadFactory2(byte b) {
        this.kind = b;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(runnable, "userUpdateThread");
            case 1:
                return new Thread(runnable, "AccountUpdateTimer");
            // Any kind other than 0 or 1 leaves thread creation to the map measures adapter.
            default:
                return MapMeasuresAdapterV2.newUpdateThread(runnable);
        }
    }
}
