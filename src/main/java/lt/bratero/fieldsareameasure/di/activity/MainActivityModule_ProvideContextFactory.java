package lt.bratero.fieldsareameasure.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.Activity;
import android.content.Context;

/**
 * The factory of MainActivityModule.provideContext, written like the module's other factories.
 */
public final class MainActivityModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Activity> activityProvider;

  public MainActivityModule_ProvideContextFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideContext(activityProvider.get());
  }

  public static MainActivityModule_ProvideContextFactory create(Provider<Activity> activityProvider) {
    return new MainActivityModule_ProvideContextFactory(activityProvider);
  }

  public static Context provideContext(Activity activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideContext(activity));
  }
}
