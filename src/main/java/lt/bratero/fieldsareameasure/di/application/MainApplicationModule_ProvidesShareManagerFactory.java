/*
 * Assembles a ShareManager<LatLng> from four dependencies: a Context, a FileConverter, a
 * CoordinatesAdapter<LatLng> and a ShareApi. Each is held as a Provider and resolved only inside
 * get(), in the order context, converter, adapter, shareApi. That order matches the parameters of
 * providesShareManager, which forwards them to MainApplicationModule.INSTANCE and turns a null
 * result into an exception. The fields are declared in a different order from the constructor
 * parameters, so wiring depends on the constructor's parameter positions, not on field order.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter;
import lt.aldeto.libraries.shape_import_android.api.FileConverter;
import lt.aldeto.libraries.shape_import_android.api.ShareApi;
import lt.aldeto.libraries.shape_import_android.serialize.ShareManager;

public final class MainApplicationModule_ProvidesShareManagerFactory implements Factory<ShareManager<LatLng>> {
    private final Provider<CoordinatesAdapter<LatLng>> adapterProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FileConverter> converterProvider;
    private final Provider<ShareApi> shareApiProvider;

    /**
     * Argument order here matches create() and the static method. Because all four types differ, a
     * swapped argument fails to compile instead of silently binding the wrong dependency.
     */
    public MainApplicationModule_ProvidesShareManagerFactory(Provider<Context> contextProvider, Provider<FileConverter> converterProvider, Provider<CoordinatesAdapter<LatLng>> adapterProvider, Provider<ShareApi> shareApiProvider) {
        this.contextProvider = contextProvider;
        this.converterProvider = converterProvider;
        this.adapterProvider = adapterProvider;
        this.shareApiProvider = shareApiProvider;
    }

    @Override
    public ShareManager<LatLng> get() {
        // Java evaluates these arguments left to right, so if one provider throws, the providers
        // after it are never asked. Every call also invokes the module method again.
        return providesShareManager(this.contextProvider.get(), this.converterProvider.get(), this.adapterProvider.get(), this.shareApiProvider.get());
    }

    public static MainApplicationModule_ProvidesShareManagerFactory create(Provider<Context> contextProvider, Provider<FileConverter> converterProvider, Provider<CoordinatesAdapter<LatLng>> adapterProvider, Provider<ShareApi> shareApiProvider) {
        return new MainApplicationModule_ProvidesShareManagerFactory(contextProvider, converterProvider, adapterProvider, shareApiProvider);
    }

    public static ShareManager<LatLng> providesShareManager(Context context, FileConverter converter, CoordinatesAdapter<LatLng> adapter, ShareApi shareApi) {
        return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.providesShareManager(context, converter, adapter, shareApi));
    }
}
