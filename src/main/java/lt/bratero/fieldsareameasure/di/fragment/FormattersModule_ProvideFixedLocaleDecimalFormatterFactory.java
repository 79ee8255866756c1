/*
 * Supplies a DecimalFormat built by the module's provideFixedLocaleDecimalFormatter; the factory
 * has no state, so create() shares one instance.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class FormattersModule_ProvideFixedLocaleDecimalFormatterFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    return provideFixedLocaleDecimalFormatter();
  }

  public static FormattersModule_ProvideFixedLocaleDecimalFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module anew and throws a NullPointerException rather than passing a null
   * formatter on to the caller.
   */
  public static DecimalFormat provideFixedLocaleDecimalFormatter() {
    return Preconditions.checkNotNullFromProvides(FormattersModule.INSTANCE.provideFixedLocaleDecimalFormatter());
  }

  private static final class InstanceHolder {
    static final FormattersModule_ProvideFixedLocaleDecimalFormatterFactory INSTANCE = new FormattersModule_ProvideFixedLocaleDecimalFormatterFactory();
  }
}
