/*
 * Supplies the CoordinatesAdapter<LatLng> used for share import, which takes no inputs. create()
 * returns one shared factory, and get() forwards to the static method that calls
 * MainApplicationModule.INSTANCE.
 */
package lt.bratero.fieldsareameasure.di.application;

import com.google.android.gms.maps.model.LatLng;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter;

public final class MainApplicationModule_ProvidesShareImportCoordinatesAdapterFactory implements Factory<CoordinatesAdapter<LatLng>> {
    @Override
    public CoordinatesAdapter<LatLng> get() {
        return providesShareImportCoordinatesAdapter();
    }

    public static MainApplicationModule_ProvidesShareImportCoordinatesAdapterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Throws a NullPointerException if the module returns null, so callers never receive a null
     * adapter.
     */
    public static CoordinatesAdapter<LatLng> providesShareImportCoordinatesAdapter() {
        return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.providesShareImportCoordinatesAdapter());
    }

    /**
     * Holder class: the JVM builds INSTANCE only on the first create() call, giving one lazily
     * made factory.
     */
    private static final class InstanceHolder {
        static final MainApplicationModule_ProvidesShareImportCoordinatesAdapterFactory INSTANCE = new MainApplicationModule_ProvidesShareImportCoordinatesAdapterFactory();
    }
}
