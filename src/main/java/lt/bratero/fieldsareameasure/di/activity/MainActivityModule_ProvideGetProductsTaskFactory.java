/*
 * Creates a GetProductsTask from a BillingManager and a FirebaseRemoteConfigManager and takes no
 * Context. Both inputs come from providers read on each get() call and go straight to the module's
 * provideGetProductsTask.
 */
package lt.bratero.fieldsareameasure.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask;
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;

public final class MainActivityModule_ProvideGetProductsTaskFactory implements Factory<GetProductsTask> {
  /**
   * Supplies the BillingManager, which is fetched first because it is the first argument in get().
   */
  private final Provider<BillingManager> billingManagerProvider;

  /**
   * Supplies the remote config manager passed as the module's second argument.
   */
  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  public MainActivityModule_ProvideGetProductsTaskFactory(
      Provider<BillingManager> billingManagerProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public GetProductsTask get() {
    return provideGetProductsTask(billingManagerProvider.get(), remoteConfigManagerProvider.get());
  }

  public static MainActivityModule_ProvideGetProductsTaskFactory create(
      Provider<BillingManager> billingManagerProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    return new MainActivityModule_ProvideGetProductsTaskFactory(billingManagerProvider, remoteConfigManagerProvider);
  }

  /**
   * A null task from the module is reported as NullPointerException instead of being returned.
   */
  public static GetProductsTask provideGetProductsTask(BillingManager billingManager,
      FirebaseRemoteConfigManager remoteConfigManager) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideGetProductsTask(billingManager, remoteConfigManager));
  }
}
