/*
 * Supplies a FieldMergeSplitManager whose only input is the RlDbProviderLive. get() resolves that
 * input and hands it, through the static method, to
 * DatabaseModule.INSTANCE.providesFieldMergeSplitManager, which rejects null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.FieldMergeSplitManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;

public final class DatabaseModule_ProvidesFieldMergeSplitManagerFactory implements Factory<FieldMergeSplitManager> {
  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  public DatabaseModule_ProvidesFieldMergeSplitManagerFactory(
      Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
  }

  /**
   * Resolves the input afresh on every call; nothing is kept between calls.
   */
  @Override
  public FieldMergeSplitManager get() {
    return providesFieldMergeSplitManager(rlDbProviderLiveProvider.get());
  }

  public static DatabaseModule_ProvidesFieldMergeSplitManagerFactory create(
      Provider<RlDbProviderLive> rlDbProviderLiveProvider) {
    return new DatabaseModule_ProvidesFieldMergeSplitManagerFactory(rlDbProviderLiveProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, so callers never see a null manager.
   */
  public static FieldMergeSplitManager providesFieldMergeSplitManager(
      RlDbProviderLive rlDbProviderLive) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesFieldMergeSplitManager(rlDbProviderLive));
  }
}
