/*
 * Declares the app's Dagger component tree: a root singleton component with the application-wide
 * modules, and nested subcomponents for activity-retained state, activities, view models,
 * fragments, views, views inside fragments and services. The builder modules at the end make each
 * parent-child link. Each one names a subcomponent and binds its Builder to a Hilt builder
 * interface, so whichever component installs it can create that child. The resulting chain is
 * SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC,
 * ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC.
 */
package lt.bratero.fieldsareameasure;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import lt.bratero.fieldsareameasure.di.activity.LoginScenesModule;
import lt.bratero.fieldsareameasure.di.activity.MainActivityModule;
import lt.bratero.fieldsareameasure.di.activity.MainActivityRetainedModule;
import lt.bratero.fieldsareameasure.di.application.ApiModule;
import lt.bratero.fieldsareameasure.di.application.ApplicationModule;
import lt.bratero.fieldsareameasure.di.application.DatabaseModule;
import lt.bratero.fieldsareameasure.di.application.LoginApiTasksModule;
import lt.bratero.fieldsareameasure.di.application.MainApplicationModule;
import lt.bratero.fieldsareameasure.di.application.ShareImportModule;
import lt.bratero.fieldsareameasure.di.fragment.AdaptersModule;
import lt.bratero.fieldsareameasure.di.fragment.AppFragmentModule;
import lt.bratero.fieldsareameasure.di.fragment.FormattersModule;
import lt.bratero.fieldsareameasure.di.fragment.MapDialogsProvider;
import lt.bratero.fieldsareameasure.di.fragment.MapFragmentModule;
import lt.bratero.fieldsareameasure.di.fragment.MapStatesModule;
import lt.bratero.fieldsareameasure.di.fragment.SettingsDialogsProvider;
import lt.bratero.fieldsareameasure.di.service.ServiceModule;
import lt.bratero.fieldsareameasure.dialogs.CloudStoragePromotionDialog_GeneratedInjector;
import lt.bratero.fieldsareameasure.dialogs.MarkdownFragmentDialog2_GeneratedInjector;
import lt.bratero.fieldsareameasure.dialogs.NavigatorAppPromotionDialog_GeneratedInjector;
import lt.bratero.fieldsareameasure.dialogs.PremiumPromotionDialog_GeneratedInjector;
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment_GeneratedInjector;
import lt.bratero.fieldsareameasure.login.FamAuthenticatorService_GeneratedInjector;
import lt.bratero.fieldsareameasure.map.fragment.MainMapFragment_GeneratedInjector;
import lt.bratero.fieldsareameasure.map.service.MapTaskService_GeneratedInjector;
import lt.bratero.fieldsareameasure.notifications.MessagingService_GeneratedInjector;
import lt.bratero.fieldsareameasure.utils.HiltWrapper_DataProvider_ExampleContentProviderEntryPoint;
import lt.bratero.fieldsareameasure.viewmodel.login.LoginViewModel_HiltModules;
import lt.bratero.fieldsareameasure.viewmodel.map.MapFragmentViewModel_HiltModules;
import lt.bratero.fieldsareameasure.viewmodel.measures.MeasuresListViewModel_HiltModules;
import lt.bratero.fieldsareameasure.views.activities.ActivityAccount_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityBase_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityDistanceSave_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityExternalGPS_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityFieldSave_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityImageFullScreen_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityJPGExport_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityLandingPage_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivitySavePoi_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivitySelectGroup_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivitySelectPicture_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivitySplash_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ActivityToolbar_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.MyAppCompatActivity_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.NotificationDetailsActivity_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.OpenAppAdActivity_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.activities.login.NewPasswordActivity_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.fragments.FragmentGroups_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.fragments.FragmentSettings2_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.fragments.FragmentWMSLayers_GeneratedInjector;
import lt.bratero.fieldsareameasure.views.fragments.MeasureMultiSelectFragment2_GeneratedInjector;

public final class FAMApp_HiltComponents {
  /**
   * The outer class only groups the nested component and module types, so it is never
   * instantiated.
   */
  private FAMApp_HiltComponents() {
  }

  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          AdaptersModule.class,
          AppFragmentModule.class,
          FormattersModule.class,
          MapDialogsProvider.class,
          MapFragmentModule.class,
          MapStatesModule.class,
          SettingsDialogsProvider.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, CloudStoragePromotionDialog_GeneratedInjector, MarkdownFragmentDialog2_GeneratedInjector, NavigatorAppPromotionDialog_GeneratedInjector, PremiumPromotionDialog_GeneratedInjector, ProAdDialogFragment_GeneratedInjector, MainMapFragment_GeneratedInjector, FragmentGroups_GeneratedInjector, FragmentNavigationDrawer_GeneratedInjector, FragmentSettings2_GeneratedInjector, FragmentWMSLayers_GeneratedInjector, MeasureMultiSelectFragment2_GeneratedInjector {
    // FragmentCBuilderModule binds this Builder to FragmentComponentBuilder, so code that holds
    // only the general Hilt builder type still builds this component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * FragmentC hands this builder out through its ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Activity component, child of ActivityRetainedC. FragmentCBuilderModule and ViewCBuilderModule
   * hang fragments and plain views below it, and LoginScenesModule and MainActivityModule add
   * activity-only bindings. The DefaultViewModelFactories and HiltViewModelFactory entry points
   * let Hilt's lifecycle code fetch the view-model factory from here. Each listed activity
   * injector adds an inject method for that activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          LoginScenesModule.class,
          MainActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ActivityAccount_GeneratedInjector, ActivityBase_GeneratedInjector, ActivityDistanceSave_GeneratedInjector, ActivityDrawer_GeneratedInjector, ActivityExternalGPS_GeneratedInjector, ActivityFieldSave_GeneratedInjector, ActivityImageFullScreen_GeneratedInjector, ActivityImportSelection_GeneratedInjector, ActivityJPGExport_GeneratedInjector, ActivityLandingPage_GeneratedInjector, ActivityPdfGenerator2_GeneratedInjector, ActivityPdfGenerator_GeneratedInjector, ActivitySavePoi_GeneratedInjector, ActivitySelectGroup_GeneratedInjector, ActivitySelectPicture_GeneratedInjector, ActivitySplash_GeneratedInjector, ActivityToolbar_GeneratedInjector, ExternalGpsSettingsActivity_GeneratedInjector, MyAppCompatActivity_GeneratedInjector, NotificationDetailsActivity_GeneratedInjector, OpenAppAdActivity_GeneratedInjector, LoginActivity_GeneratedInjector, NewPasswordActivity_GeneratedInjector {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View-model component, child of ActivityRetainedC. Each view model's BindsModule is installed
   * here while its KeyModule sits in ActivityRetainedC. HiltViewModelFactory uses the keys to
   * decide which classes it creates and builds them from this component, so a new view model needs
   * both modules listed.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MapFragmentViewModel_HiltModules.BindsModule.class,
          MeasuresListViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityRetainedModule.class,
          MapFragmentViewModel_HiltModules.KeyModule.class,
          MeasuresListViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule in SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ServiceModule.class
  )
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, FamAuthenticatorService_GeneratedInjector, MapTaskService_GeneratedInjector, MessagingService_GeneratedInjector {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MainApplicationModule.class,
          ShareImportModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          LoginApiTasksModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, FAMApp_GeneratedInjector, HiltWrapper_DataProvider_ExampleContentProviderEntryPoint {
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a sibling of FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so view models are children of the retained component rather
   * than of an activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes each ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views built through it can see fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, the only parent of ServiceC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
