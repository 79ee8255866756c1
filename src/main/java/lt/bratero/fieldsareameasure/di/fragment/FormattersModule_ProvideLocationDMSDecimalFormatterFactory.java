/*
 * Supplies a second DecimalFormat, this one from the module's provideLocationDMSDecimalFormatter,
 * through the same stateless single-instance factory pattern.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class FormattersModule_ProvideLocationDMSDecimalFormatterFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    return provideLocationDMSDecimalFormatter();
  }

  public static FormattersModule_ProvideLocationDMSDecimalFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException; nothing is
   * memoized, so every call goes back to the module.
   */
  public static DecimalFormat provideLocationDMSDecimalFormatter() {
    return Preconditions.checkNotNullFromProvides(FormattersModule.INSTANCE.provideLocationDMSDecimalFormatter());
  }

  private static final class InstanceHolder {
    static final FormattersModule_ProvideLocationDMSDecimalFormatterFactory INSTANCE = new FormattersModule_ProvideLocationDMSDecimalFormatterFactory();
  }
}
