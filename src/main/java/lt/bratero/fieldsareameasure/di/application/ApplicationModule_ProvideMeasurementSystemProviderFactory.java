/*
 * Produces the MeasurementSystemProvider from ApplicationModule.INSTANCE and feeds it the Context
 * resolved through the injected provider. The constructor only stores the provider and the Context
 * is fetched at each get(), so building this factory does not require a Context to exist yet.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.MeasurementSystemProvider;

public final class ApplicationModule_ProvideMeasurementSystemProviderFactory implements Factory<MeasurementSystemProvider> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMeasurementSystemProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MeasurementSystemProvider get() {
    return provideMeasurementSystemProvider(contextProvider.get());
  }

  public static ApplicationModule_ProvideMeasurementSystemProviderFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMeasurementSystemProviderFactory(contextProvider);
  }

  public static MeasurementSystemProvider provideMeasurementSystemProvider(Context context) {
    // A null from the module method ends in NullPointerException, so callers never get null back.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMeasurementSystemProvider(context));
  }
}
