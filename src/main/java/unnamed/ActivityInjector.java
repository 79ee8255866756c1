/*
 * Fills an activity's injected fields from a shared dependency component, with the id given at
 * construction deciding which activity type this instance is cast to. Id 0 targets the login
 * activity and any other id the new-password activity. Both branches reach the component through
 * the same module and assign the same services, then differ in the last object they set. The
 * injected flag makes the work one-shot, so later calls return without reading any provider again.
 */
package unnamed;

import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity;
import lt.bratero.fieldsareameasure.views.activities.login.NewPasswordActivity;

public abstract class ActivityInjector extends ActivityBase {
    /**
     * Set on the first injectMembers call for either id and never cleared here, so repeated calls
     * keep the fields as first assigned.
     */
    public boolean injected;
    /**
     * Chooses the injectMembers branch: 0 for the login activity, every other value for the
     * new-password activity; a subclass whose type does not match its id fails the cast of this
     * with ClassCastException.
     */
    public final byte injectorId;

    public ActivityInjector(byte injectorId) {
        super();
        this.injectorId = injectorId;
    }

    @Override
    public final void injectMembers() {
        switch (injectorId) {
            case 0: {
                if (injected) return;
                // The flag is set before any provider is read, so if a provider throws, a later
                // call still returns early and the remaining fields stay unset.
                injected = true;
                ComponentHolder holder = (ComponentHolder) this.getComponent();
                LoginActivity activity = (LoginActivity) this;
                // The component holder is cast straight to the module, which owns both the shared
                // component and the lazy per-screen handles used below.
                AppModule2 module = (AppModule2) holder;
                AppComponent component = module.component;
                activity.preferencesViewModel = (PreferencesViewModel) component.preferencesProvider.get();
                activity.paywallLauncher = (PaywallLauncher) component.lazyProvider20.get();
                activity.billingSyncManager = (BillingSyncManager) component.lazyProvider25.get();
                activity.clockProvider = (ClockProvider) component.lazyProvider28.get();
                activity.policyRepository = (PolicyRepository) component.lazyProvider30.get();
                activity.analytics = (Analytics) component.lazyProvider21.get();
                activity.syncTaskListener = (SyncTaskListener) component.lazyProvider31.get();
                activity.callback = (Callback) component.lazyProvider12.get();
                activity.featureAccess = (FeatureAccess) component.lazyProvider36.get();
                activity.billingManager = (BillingManager) component.lazyProvider37.get();
                // The summary calculator comes from a module factory method rather than from a
                // component provider.
                activity.summaryCalculator = module.createSummaryCalculator();
                SubscriptionSyncer subscriptionSyncer = (SubscriptionSyncer) component.lazyProvider39.get();
                // Only the login branch builds a state factory, and it resolves eight lazy handles
                // from the module to do so.
                activity.loginStateFactory = new LoginStateFactory((ProviderHolder2) module.presenterLazy.get(),
                        (ProviderHolder1) module.mapLazy.get(),
                        (ProviderHolder22) module.gpsLazy.get(),
                        (ProviderHolder3) module.exportLazy.get(),
                        (StaticProvider) module.sensorLazy.get(),
                        (ProviderHolder4) module.routeLazy.get(),
                        (ProviderHolder5) module.calcLazy.get(),
                        (ProviderHolder6) module.toolLazy.get());
                return;
            }
            default: {
                if (injected) return;
                injected = true;
                ComponentHolder2 holder2 = (ComponentHolder2) this.getComponent();
                NewPasswordActivity activity2 = (NewPasswordActivity) this;
                AppModule2 module2 = (AppModule2) holder2;
                AppComponent component2 = module2.component;
                activity2.preferencesViewModel = (PreferencesViewModel) component2.preferencesProvider.get();
                activity2.paywallLauncher = (PaywallLauncher) component2.lazyProvider20.get();
                activity2.billingSyncManager = (BillingSyncManager) component2.lazyProvider25.get();
                activity2.clockProvider = (ClockProvider) component2.lazyProvider28.get();
                activity2.policyRepository = (PolicyRepository) component2.lazyProvider30.get();
                activity2.analytics = (Analytics) component2.lazyProvider21.get();
                activity2.syncTaskListener = (SyncTaskListener) component2.lazyProvider31.get();
                activity2.callback = (Callback) component2.lazyProvider12.get();
                activity2.featureAccess = (FeatureAccess) component2.lazyProvider36.get();
                activity2.billingManager = (BillingManager) component2.lazyProvider37.get();
                activity2.summaryCalculator = module2.createSummaryCalculator();
                SubscriptionSyncer subscriptionSyncer2 = (SubscriptionSyncer) component2.lazyProvider39.get();
                // In place of a state factory, this branch asks the component to create a login
                // API factory.
                activity2.famLoginApiFactory = component2.createLoginApiFactory();
                return;
            }
        }
    }
}
