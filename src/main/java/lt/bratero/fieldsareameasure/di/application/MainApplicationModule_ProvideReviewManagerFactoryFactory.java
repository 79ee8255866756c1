/*
 * Obtains a Play Core ReviewManager for the application Context. On each get() the stored provider
 * yields a Context, which goes to the module method provideReviewManagerFactory, and a null
 * ReviewManager is rejected with an exception.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Despite the doubled Factory in its name, the class produces a ReviewManager, not a factory
 * object.
 */
public final class MainApplicationModule_ProvideReviewManagerFactoryFactory implements Factory<ReviewManager> {
  private final Provider<Context> contextProvider;

  public MainApplicationModule_ProvideReviewManagerFactoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return provideReviewManagerFactory(contextProvider.get());
  }

  public static MainApplicationModule_ProvideReviewManagerFactoryFactory create(
      Provider<Context> contextProvider) {
    return new MainApplicationModule_ProvideReviewManagerFactoryFactory(contextProvider);
  }

  /**
   * get() funnels through here, so both paths share one null check.
   */
  public static ReviewManager provideReviewManagerFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideReviewManagerFactory(context));
  }
}
