/*
 * Supplies the RlDbProviderLive from four inputs: the Database, PreferencesManager, the
 * FamSynchronizer and a PoiMapModel.BitmapProvider. get() resolves the four providers in that
 * order and passes them to provideAppLocationProvider. That method forwards to
 * DatabaseModule.INSTANCE and throws a NullPointerException when the module returns null. Other
 * factories here, such as the photo remover and the field merge-split manager factories, take an
 * RlDbProviderLive as input.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.Database;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.map.models.PoiMapModel;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;

public final class DatabaseModule_ProvideAppLocationProviderFactory implements Factory<RlDbProviderLive> {
  private final Provider<Database> databaseProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<FamSynchronizer> famSynchronizerProvider;

  private final Provider<PoiMapModel.BitmapProvider> mBitmapProvider;

  /**
   * Stores the providers only; the Database and FamSynchronizer are not built until get() runs.
   */
  public DatabaseModule_ProvideAppLocationProviderFactory(Provider<Database> databaseProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<FamSynchronizer> famSynchronizerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider) {
    this.databaseProvider = databaseProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.famSynchronizerProvider = famSynchronizerProvider;
    this.mBitmapProvider = mBitmapProvider;
  }

  /**
   * Nothing is cached, so every call resolves all four providers and asks the module for a new
   * RlDbProviderLive.
   */
  @Override
  public RlDbProviderLive get() {
    return provideAppLocationProvider(databaseProvider.get(), mPreferencesManagerProvider.get(), famSynchronizerProvider.get(), mBitmapProvider.get());
  }

  public static DatabaseModule_ProvideAppLocationProviderFactory create(
      Provider<Database> databaseProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<FamSynchronizer> famSynchronizerProvider,
      Provider<PoiMapModel.BitmapProvider> mBitmapProvider) {
    return new DatabaseModule_ProvideAppLocationProviderFactory(databaseProvider, mPreferencesManagerProvider, famSynchronizerProvider, mBitmapProvider);
  }

  /**
   * Static form for callers that hold resolved values; its argument order follows the module
   * method.
   */
  public static RlDbProviderLive provideAppLocationProvider(Database database,
      PreferencesManager mPreferencesManager, FamSynchronizer famSynchronizer,
      PoiMapModel.BitmapProvider mBitmapProvider) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppLocationProvider(database, mPreferencesManager, famSynchronizer, mBitmapProvider));
  }
}
