/*
 * Assigns the ten dependency fields of a ReLoginMainScene that already exists. The constructor and
 * create() store one Provider per field. injectMembers then draws a value from each provider in a
 * fixed order and routes it to a static setter that writes the scene's field directly. The setters
 * are public and static so that ReLoginMainScene_Factory can reuse them after it constructs a
 * scene, which keeps both paths' assignments identical.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask;
import lt.aldeto.libraries.account_sdk.use_case.login.apple.AppleLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.facebook.FacebookLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.google.GoogleLoginMethod;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.login.Account;

public final class ReLoginMainScene_MembersInjector implements MembersInjector<ReLoginMainScene> {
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
   * The parameter order matches create() and the factory's constructor. Because the ten generic
   * types all differ, a misordered call does not compile.
   */
  public ReLoginMainScene_MembersInjector(Provider<Account> accountProvider,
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

  /**
   * Returns the MembersInjector interface, so callers only see injectMembers. Each call builds a
   * new injector.
   */
  public static MembersInjector<ReLoginMainScene> create(Provider<Account> accountProvider,
      Provider<MultiOptionalDialog> mLogoutDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<GoogleLoginMethod> mGoogleLoginMethodProvider,
      Provider<AppleLoginMethod> mAppleLoginMethodProvider,
      Provider<FacebookLoginMethod> mFacebookLoginMethodProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<AuthenticationTask> authenticationTaskProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<UIAnalytics> uiAnalyticsProvider) {
    return new ReLoginMainScene_MembersInjector(accountProvider, mLogoutDialogProvider, mYesNoDialogProvider, mGoogleLoginMethodProvider, mAppleLoginMethodProvider, mFacebookLoginMethodProvider, rlDbProviderLiveProvider, authenticationTaskProvider, imageLoaderProvider, uiAnalyticsProvider);
  }

  @Override
  public void injectMembers(ReLoginMainScene instance) {
    injectAccount(instance, accountProvider.get());
    injectMLogoutDialog(instance, mLogoutDialogProvider.get());
    injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    injectMGoogleLoginMethod(instance, mGoogleLoginMethodProvider.get());
    injectMAppleLoginMethod(instance, mAppleLoginMethodProvider.get());
    injectMFacebookLoginMethod(instance, mFacebookLoginMethodProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectAuthenticationTask(instance, authenticationTaskProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
  }

  /**
   * Each setter below is one direct assignment with no null check. Whatever the provider yields,
   * null included, lands in the field, and a later call overwrites it. These writes need the
   * scene's fields to stay non-private and reachable from this package.
   */
  public static void injectAccount(ReLoginMainScene instance, Account account) {
    instance.account = account;
  }

  public static void injectMLogoutDialog(ReLoginMainScene instance,
      MultiOptionalDialog mLogoutDialog) {
    instance.mLogoutDialog = mLogoutDialog;
  }

  public static void injectMYesNoDialog(ReLoginMainScene instance, YesNoDialog mYesNoDialog) {
    instance.mYesNoDialog = mYesNoDialog;
  }

  public static void injectMGoogleLoginMethod(ReLoginMainScene instance,
      GoogleLoginMethod mGoogleLoginMethod) {
    instance.mGoogleLoginMethod = mGoogleLoginMethod;
  }

  public static void injectMAppleLoginMethod(ReLoginMainScene instance,
      AppleLoginMethod mAppleLoginMethod) {
    instance.mAppleLoginMethod = mAppleLoginMethod;
  }

  public static void injectMFacebookLoginMethod(ReLoginMainScene instance,
      FacebookLoginMethod mFacebookLoginMethod) {
    instance.mFacebookLoginMethod = mFacebookLoginMethod;
  }

  public static void injectRlDbProviderLive(ReLoginMainScene instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectAuthenticationTask(ReLoginMainScene instance,
      AuthenticationTask authenticationTask) {
    instance.authenticationTask = authenticationTask;
  }

  /**
   * This is the only qualified dependency of the scene. injectMembers passes whatever
   * imageLoaderProvider returns, so that provider is the one that must supply the ImageLoader
   * bound under the name genericImageLoader.
   */
  @Named("genericImageLoader")
  public static void injectImageLoader(ReLoginMainScene instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUiAnalytics(ReLoginMainScene instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }
}
