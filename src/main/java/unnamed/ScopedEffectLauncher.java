/*
 * Starts two coroutines over a measurement repository when constructed, both in one scope built
 * from y0h.a() combined with a new ho3 context element. Both receive this launcher, so they can
 * use its context and thumbnail store.
 */
package unnamed;

import android.content.Context;

public final class ScopedEffectLauncher {
    public final Context context;
    public final MapThumbnailCache store;

    public ScopedEffectLauncher(Context context, MapThumbnailCache store, MeasurementRepository measurementRepository) {
        this.context = context;
        this.store = store;
        ho3 contextElement = new ho3();
        lg1 scopeContext = u8e.j(y0h.a(), contextElement);
        mc1 scope = fde.a(scopeContext);
        hu.c(scope, null, null, new SuspendStateMachine4(measurementRepository, this, null, (byte) 13), 3);
        hu.c(scope, null, null, new CoroutineTask(measurementRepository, this, null, (byte) 26), 3);
    }
}
