/*
 * Supplies a DatabaseMeasuresThumbGenerationObserver from three inputs: a Context, a
 * ThumbMapGenerator and an RlDbProviderLive. get() reads all three providers and passes them to
 * MainActivityModule.INSTANCE, which builds the observer. The factory stores only providers and no
 * built observer, so every get() reaches the module again with whatever the providers return at
 * that moment.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.observers.DatabaseMeasuresThumbGenerationObserver;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator;

public final class MainActivityModule_ProvidesDatabaseMeasuresThumbGenerationObserverFactory implements Factory<DatabaseMeasuresThumbGenerationObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<ThumbMapGenerator> generatorProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  public MainActivityModule_ProvidesDatabaseMeasuresThumbGenerationObserverFactory(
      Provider<Context> contextProvider, Provider<ThumbMapGenerator> generatorProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    this.contextProvider = contextProvider;
    this.generatorProvider = generatorProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
  }

  @Override
  public DatabaseMeasuresThumbGenerationObserver get() {
    // Java evaluates the arguments left to right, so the providers are read in parameter order,
    // and if one throws, the later ones are not touched.
    return providesDatabaseMeasuresThumbGenerationObserver(contextProvider.get(), generatorProvider.get(), rlDbProviderLiveProvider.get());
  }

  public static MainActivityModule_ProvidesDatabaseMeasuresThumbGenerationObserverFactory create(
      Provider<Context> contextProvider, Provider<ThumbMapGenerator> generatorProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    return new MainActivityModule_ProvidesDatabaseMeasuresThumbGenerationObserverFactory(contextProvider, generatorProvider, rlDbProviderLiveProvider);
  }

  public static DatabaseMeasuresThumbGenerationObserver providesDatabaseMeasuresThumbGenerationObserver(
      Context context, ThumbMapGenerator generator, RlDbProviderLive rlDbProviderLive) {
    // Callers that already hold all three instances can use this static path directly; a null from
    // the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.providesDatabaseMeasuresThumbGenerationObserver(context, generator, rlDbProviderLive));
  }
}
