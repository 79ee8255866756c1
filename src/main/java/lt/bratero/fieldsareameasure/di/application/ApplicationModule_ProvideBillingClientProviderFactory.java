/*
 * Supplies a BillingClientProvider built only from a Context. get() fetches the Context and passes
 * it to the static provideBillingClientProvider. That method calls ApplicationModule.INSTANCE and
 * rejects a null result with a NullPointerException.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.billing.BillingClientProvider;

public final class ApplicationModule_ProvideBillingClientProviderFactory implements Factory<BillingClientProvider> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideBillingClientProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientProvider get() {
    // A new module call happens on every get(), and nothing is stored between calls.
    return provideBillingClientProvider(contextProvider.get());
  }

  public static ApplicationModule_ProvideBillingClientProviderFactory create(
      Provider<Context> contextProvider) {
    // Stores the provider only; the Context is not resolved until get().
    return new ApplicationModule_ProvideBillingClientProviderFactory(contextProvider);
  }

  public static BillingClientProvider provideBillingClientProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideBillingClientProvider(context));
  }
}
