/*
 * Supplies an AdsManager built from a Context and a FeatureLockManager. get() looks up both from
 * their providers and forwards them to the static provideAdsManager. That method delegates to
 * ApplicationModule.INSTANCE and rejects a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.ads.AdsManager;

public final class ApplicationModule_ProvideAdsManagerFactory implements Factory<AdsManager> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved on every get(), after the Context, since Java evaluates the call arguments left to
   * right.
   */
  private final Provider<FeatureLockManager> lockManagerProvider;

  public ApplicationModule_ProvideAdsManagerFactory(Provider<Context> contextProvider,
      Provider<FeatureLockManager> lockManagerProvider) {
    this.contextProvider = contextProvider;
    this.lockManagerProvider = lockManagerProvider;
  }

  @Override
  public AdsManager get() {
    return provideAdsManager(contextProvider.get(), lockManagerProvider.get());
  }

  public static ApplicationModule_ProvideAdsManagerFactory create(
      Provider<Context> contextProvider, Provider<FeatureLockManager> lockManagerProvider) {
    // Only wraps the providers; no dependency is resolved until get().
    return new ApplicationModule_ProvideAdsManagerFactory(contextProvider, lockManagerProvider);
  }

  public static AdsManager provideAdsManager(Context context, FeatureLockManager lockManager) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAdsManager(context, lockManager));
  }
}
