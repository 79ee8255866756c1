package lt.bratero.fieldsareameasure.viewmodel.measures;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MeasuresListViewModel_HiltModules {
  private MeasuresListViewModel_HiltModules() {
  }

  /**
   * Adds MeasuresListViewModel's class key with the value true, marking the ViewModel as
   * injectable without creating it.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MeasuresListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the ViewModel to the class-keyed ViewModel map. It must use the same key as KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MeasuresListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MeasuresListViewModel vm);
  }
}
