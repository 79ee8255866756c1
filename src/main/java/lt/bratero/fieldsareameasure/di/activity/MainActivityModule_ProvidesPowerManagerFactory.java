/*
 * Supplies a PowerManager obtained through MainActivityModule.INSTANCE from the Context in
 * activityProvider; each get() reads the provider and asks the module again.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainActivityModule_ProvidesPowerManagerFactory implements Factory<PowerManager> {
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvidesPowerManagerFactory(Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PowerManager get() {
    return providesPowerManager(activityProvider.get());
  }

  public static MainActivityModule_ProvidesPowerManagerFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvidesPowerManagerFactory(activityProvider);
  }

  public static PowerManager providesPowerManager(Context activity) {
    // If the module hands back null, checkNotNullFromProvides throws, so injected classes can rely
    // on a non-null PowerManager.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.providesPowerManager(activity));
  }
}
