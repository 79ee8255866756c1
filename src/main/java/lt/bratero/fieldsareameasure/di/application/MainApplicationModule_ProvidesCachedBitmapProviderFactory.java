/*
 * Provides the PoiMapModel.BitmapProvider used by POI map models. The stored Context provider is
 * resolved on each get(), and that Context is passed to the module's providesCachedBitmapProvider.
 * A null provider object from the module is turned into an exception before it can be injected.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.map.models.PoiMapModel;

/**
 * The product is the nested BitmapProvider interface of PoiMapModel, not a Dagger Provider.
 */
public final class MainApplicationModule_ProvidesCachedBitmapProviderFactory implements Factory<PoiMapModel.BitmapProvider> {
  private final Provider<Context> contextProvider;

  public MainApplicationModule_ProvidesCachedBitmapProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PoiMapModel.BitmapProvider get() {
    return providesCachedBitmapProvider(contextProvider.get());
  }

  public static MainApplicationModule_ProvidesCachedBitmapProviderFactory create(
      Provider<Context> contextProvider) {
    return new MainApplicationModule_ProvidesCachedBitmapProviderFactory(contextProvider);
  }

  /**
   * Any caching implied by the name is up to the module's implementation; this method only
   * forwards the Context and checks for null.
   */
  public static PoiMapModel.BitmapProvider providesCachedBitmapProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.providesCachedBitmapProvider(context));
  }
}
