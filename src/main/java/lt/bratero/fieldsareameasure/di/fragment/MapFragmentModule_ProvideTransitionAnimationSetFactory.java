/*
 * Supplies an androidx TransitionSet from the module's no-argument provideTransitionAnimationSet,
 * calling it once per get() call.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import androidx.transition.TransitionSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapFragmentModule_ProvideTransitionAnimationSetFactory implements Factory<TransitionSet> {
  @Override
  public TransitionSet get() {
    return provideTransitionAnimationSet();
  }

  /**
   * The factory has no fields, so a single instance is shared; the holder class defers its
   * creation to first use and makes it thread-safe.
   */
  public static MapFragmentModule_ProvideTransitionAnimationSetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransitionSet provideTransitionAnimationSet() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideTransitionAnimationSet());
  }

  private static final class InstanceHolder {
    static final MapFragmentModule_ProvideTransitionAnimationSetFactory INSTANCE = new MapFragmentModule_ProvideTransitionAnimationSetFactory();
  }
}
