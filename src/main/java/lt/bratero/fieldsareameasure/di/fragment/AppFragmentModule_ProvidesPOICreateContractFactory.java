/*
 * Provides a POICreateContract; the factory holds no fields, so one lazily created instance serves
 * every caller of create().
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.contract.POICreateContract;

public final class AppFragmentModule_ProvidesPOICreateContractFactory implements Factory<POICreateContract> {
  @Override
  public POICreateContract get() {
    return providesPOICreateContract();
  }

  public static AppFragmentModule_ProvidesPOICreateContractFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module's INSTANCE each time and passes the value through checkNotNullFromProvides,
   * which throws a NullPointerException on null.
   */
  public static POICreateContract providesPOICreateContract() {
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.INSTANCE.providesPOICreateContract());
  }

  private static final class InstanceHolder {
    static final AppFragmentModule_ProvidesPOICreateContractFactory INSTANCE = new AppFragmentModule_ProvidesPOICreateContractFactory();
  }
}
