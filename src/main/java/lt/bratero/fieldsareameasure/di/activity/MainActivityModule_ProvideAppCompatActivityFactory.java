/*
 * Supplies an AppCompatActivity to the dependency graph. It takes a Context from its provider,
 * passes it to MainActivityModule.provideAppCompatActivity and rejects a null result.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainActivityModule_ProvideAppCompatActivityFactory implements Factory<AppCompatActivity> {
  /**
   * Source of the Context handed to the module. It is read afresh on every get() call, because
   * this class caches nothing.
   */
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvideAppCompatActivityFactory(
      Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    return provideAppCompatActivity(activityProvider.get());
  }

  public static MainActivityModule_ProvideAppCompatActivityFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvideAppCompatActivityFactory(activityProvider);
  }

  /**
   * Static entry point that needs no factory instance. It throws NullPointerException if the
   * module method returns null.
   */
  public static AppCompatActivity provideAppCompatActivity(Context activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideAppCompatActivity(activity));
  }
}
