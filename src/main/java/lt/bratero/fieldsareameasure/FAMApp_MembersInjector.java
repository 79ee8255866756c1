/*
 * Fills the four injected fields of FAMApp from Dagger providers. create wraps the providers, and
 * injectMembers pulls one value from each and writes it through a static helper. Because the
 * helpers assign the fields directly, FAMApp must keep those fields non-private.
 */
package lt.bratero.fieldsareameasure;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.Database;
import lt.bratero.fieldsareameasure.login.Account;

public final class FAMApp_MembersInjector implements MembersInjector<FAMApp> {
  /**
   * Providers are stored unresolved; no instance is requested until injectMembers runs.
   */
  private final Provider<Database> mDatabaseProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  public FAMApp_MembersInjector(Provider<Database> mDatabaseProvider,
      Provider<Account> mAccountProvider, Provider<UIAnalytics> uiAnalyticsProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    this.mDatabaseProvider = mDatabaseProvider;
    this.mAccountProvider = mAccountProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<FAMApp> create(Provider<Database> mDatabaseProvider,
      Provider<Account> mAccountProvider, Provider<UIAnalytics> uiAnalyticsProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new FAMApp_MembersInjector(mDatabaseProvider, mAccountProvider, uiAnalyticsProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(FAMApp instance) {
    // Fields are set in this fixed order, and each get() runs at call time, so a provider that
    // throws leaves the later fields unassigned.
    injectMDatabase(instance, mDatabaseProvider.get());
    injectMAccount(instance, mAccountProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Static so a single field can be set without a full injector; whatever is passed, null
   * included, is assigned as is.
   */
  public static void injectMDatabase(FAMApp instance, Database mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectMAccount(FAMApp instance, Account mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectUiAnalytics(FAMApp instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }

  public static void injectPreferenceManager(FAMApp instance,
      PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
