/*
 * Supplies an InvalidUserDataParser by resolving a Context and handing it to ApplicationModule's
 * single INSTANCE. get() asks the context provider again on every call and goes through the static
 * provide method. Code that already holds a Context can call that static method directly and skip
 * the provider.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.views.activities.login.InvalidUserDataParser;

public final class ApplicationModule_ProvideInvalidUserDataParserFactory implements Factory<InvalidUserDataParser> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideInvalidUserDataParserFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InvalidUserDataParser get() {
    return provideInvalidUserDataParser(contextProvider.get());
  }

  public static ApplicationModule_ProvideInvalidUserDataParserFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideInvalidUserDataParserFactory(contextProvider);
  }

  public static InvalidUserDataParser provideInvalidUserDataParser(Context context) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing null on to the injection site.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideInvalidUserDataParser(context));
  }
}
