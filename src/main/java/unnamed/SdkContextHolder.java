/*
 * Keeps one process-wide holder, created by initialize and returned by getInstance, both of which
 * synchronize on LOCK. initialize must run once before getInstance or get, and a second call fails
 * its state check. It loads the registrars found through the ML Kit component discovery service,
 * registers the application context and the holder itself as components, and starts the component
 * registry. get fails for any holder that is not the current static instance.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SdkContextHolder {

    public ComponentRegistry componentRuntime;
    public static final Object LOCK;
    public static SdkContextHolder instance;

    public final Object get(Class cls) {
        // A holder that no longer matches the static instance fails here instead of serving from
        // its registry.
        Preconditions2.checkState("MlKitContext has been deleted", instance == this);
        Preconditions2.checkNotNull(componentRuntime);
        return componentRuntime.get(cls);
    }

    public static SdkContextHolder getInstance() {
        synchronized (LOCK) {
            Preconditions2.checkState("MlKitContext has not been initialized", instance != null);
            SdkContextHolder mlKitContext = instance;
            Preconditions2.checkNotNull(mlKitContext);
            return mlKitContext;
        }
    }

    public final Context getApplicationContext() {
        return (Context) get(Context.class);
    }

    public static SdkContextHolder initialize(Context context, Executor executor) {
        synchronized (LOCK) {
            Preconditions2.checkState("MlKitContext is already initialized", instance == null);
            SdkContextHolder mlKitContext = new SdkContextHolder();
            // The instance is assigned before the registry is built. Because getInstance also
            // takes LOCK, callers of getInstance on other threads see the holder only after
            // initialize has finished.
            instance = mlKitContext;
            // When available, the application context is registered instead of the one passed in;
            // a null result keeps the passed context.
            Context applContext = context.getApplicationContext();
            if (applContext != null) {
                context = applContext;
            }
            ArrayList components = new RegistrarLoader(
                context,
                new MultiTypeHolder3(MlKitComponentDiscoveryService.class, (byte) 7),
                (byte) 7
            ).loadRegistrars();
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            FlowHelper monitor = ComponentDefaults.MONITOR;
            arrayList.addAll(components);
            // The context and the holder are registered as ready instances, so registered
            // components can obtain them through get.
            arrayList2.add(ComponentSpec.of(context, Context.class));
            arrayList2.add(ComponentSpec.of(mlKitContext, SdkContextHolder.class));
            mlKitContext.componentRuntime = new ComponentRegistry(executor, arrayList, arrayList2, monitor);
            mlKitContext.componentRuntime.start(true);
            return instance;
        }
    }

    static {
        LOCK = new Object();
        instance = null;
    }
}
