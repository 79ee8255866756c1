/*
 * Builds ReLoginMainScene instances with ten injected dependencies: the account, two dialogs, the
 * Google, Apple and Facebook login methods, a database provider, an authentication task, an image
 * loader and analytics. The constructor only stores one Provider per dependency. get() constructs
 * the scene with the no-arg constructor, then assigns each field through the static setters of
 * ReLoginMainScene_MembersInjector, fetching from every provider on each call. create() takes the
 * providers in the same fixed order as the constructor.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask;
import lt.aldeto.libraries.account_sdk.use_case.login.apple.AppleLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.facebook.FacebookLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.google.GoogleLoginMethod;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.login.Account;

public final class ReLoginMainScene_Factory implements Factory<ReLoginMainScene> {
  private final Provider<Account> accountProvider;

  private final Provider<MultiOptionalDialog> mLogoutDialogProvider;

  private final Provider<YesNoDialog> mYesNoDialogProvider;

  private final Provider<GoogleLoginMethod> mGoogleLoginMethodProvider;

  private final Provider<AppleLoginMethod> mAppleLoginMethodProvider;

  private final Provider<FacebookLoginMethod> mFacebookLoginMethodProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<AuthenticationTask> authenticationTaskProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  /**
   * Java generics are invariant and all ten generic types differ, so passing providers in the
   * wrong order fails to compile instead of crossing fields.
   */
  public ReLoginMainScene_Factory(Provider<Account> accountProvider,
      Provider<MultiOptionalDialog> mLogoutDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<GoogleLoginMethod> mGoogleLoginMethodProvider,
      Provider<AppleLoginMethod> mAppleLoginMethodProvider,
      Provider<FacebookLoginMethod> mFacebookLoginMethodProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AuthenticationTask> authenticationTaskProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<UIAnalytics> uiAnalyticsProvider) {
    this.accountProvider = accountProvider;
    this.mLogoutDialogProvider = mLogoutDialogProvider;
    this.mYesNoDialogProvider = mYesNoDialogProvider;
    this.mGoogleLoginMethodProvider = mGoogleLoginMethodProvider;
    this.mAppleLoginMethodProvider = mAppleLoginMethodProvider;
    this.mFacebookLoginMethodProvider = mFacebookLoginMethodProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.authenticationTaskProvider = authenticationTaskProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
  }

  @Override
  public ReLoginMainScene get() {
    ReLoginMainScene instance = newInstance();
    ReLoginMainScene_MembersInjector.injectAccount(instance, accountProvider.get());
    ReLoginMainScene_MembersInjector.injectMLogoutDialog(instance, mLogoutDialogProvider.get());
    ReLoginMainScene_MembersInjector.injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    ReLoginMainScene_MembersInjector.injectMGoogleLoginMethod(instance, mGoogleLoginMethodProvider.get());
    ReLoginMainScene_MembersInjector.injectMAppleLoginMethod(instance, mAppleLoginMethodProvider.get());
    ReLoginMainScene_MembersInjector.injectMFacebookLoginMethod(instance, mFacebookLoginMethodProvider.get());
    ReLoginMainScene_MembersInjector.injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    ReLoginMainScene_MembersInjector.injectAuthenticationTask(instance, authenticationTaskProvider.get());
    // The ImageLoader here is whatever imageLoaderProvider supplies. The setter it goes through is
    // the one marked @Named("genericImageLoader") in ReLoginMainScene_MembersInjector.
    ReLoginMainScene_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReLoginMainScene_MembersInjector.injectUiAnalytics(instance, uiAnalyticsProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor. Nothing is cached, so each call yields a new factory.
   */
  public static ReLoginMainScene_Factory create(Provider<Account> accountProvider,
      Provider<MultiOptionalDialog> mLogoutDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<GoogleLoginMethod> mGoogleLoginMethodProvider,
      Provider<AppleLoginMethod> mAppleLoginMethodProvider,
      Provider<FacebookLoginMethod> mFacebookLoginMethodProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AuthenticationTask> authenticationTaskProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<UIAnalytics> uiAnalyticsProvider) {
    return new ReLoginMainScene_Factory(accountProvider, mLogoutDialogProvider, mYesNoDialogProvider, mGoogleLoginMethodProvider, mAppleLoginMethodProvider, mFacebookLoginMethodProvider, rlDbProviderLiveProvider, authenticationTaskProvider, imageLoaderProvider, uiAnalyticsProvider);
  }

  /**
   * Returns a scene with none of the ten fields injected. Callers using it directly must assign
   * them, for example through ReLoginMainScene_MembersInjector.
   */
  public static ReLoginMainScene newInstance() {
    return new ReLoginMainScene();
  }
}
