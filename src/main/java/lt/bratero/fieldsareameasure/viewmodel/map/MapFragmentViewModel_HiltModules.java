/*
 * Registers MapFragmentViewModel in Hilt's ViewModel maps under a class key. KeyModule adds the
 * class to the key set with the value true, and BindsModule maps the same key to the ViewModel so
 * an instance can be looked up as a plain ViewModel.
 */
package lt.bratero.fieldsareameasure.viewmodel.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class MapFragmentViewModel_HiltModules {
  /**
   * The private constructor keeps this class a holder for the two nested modules only.
   */
  private MapFragmentViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapFragmentViewModel vm);
  }
}
