/*
 * Presents the navigation drawer of an ActivityDrawer. Drawer selections arrive through
 * DrawerCallbacks, which wraps onDrawerItemSelected, and become analytics logs plus event-bus
 * posts, dialogs, activity launches or sync decisions. The presenter listens on the event bus only
 * between onStart and onStop, and on a login event it refreshes Firebase Analytics user
 * properties. Before acting, each selection withdraws any pending action in pendingDisposable from
 * the SubscriptionManager. Sync handling combines login state, refresh-token expiry, the
 * CLOUD_SYNC entitlement and the stored last synchronization time.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference;
import lt.taltavo.magicpreferences.MagicIntegerPreference;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity;

import org.greenrobot.eventbus.ThreadMode;

public final class NavigationDrawerPresenter implements OwnerLifecycleListener {
    public final ActivityDrawer drawer;
    public final SubscriptionManager subscriptionManager;
    public final FieldsRepository analyticsTracker;
    public final AccountManager2 userSession;
    public final BillingSyncManager syncController;
    public final FileStore drawerViewModel;
    public final BillingManager eventBus;
    public final FeatureAccess entitlementStore;
    public final AlertDialogBuilder loginDialogController;
    public final SyncTaskListener paywallRouter;
    public final AnalyticsLogger eventLogger;
    public final PurchaseFlow purchaseFlow;
    /**
     * Created with the value false through LazyFactory2.
     */
    public final FlagState busyState;
    public final DrawerCallbacks drawerItemHandler;
    /**
     * Removed from subscriptionManager at the start of each selection. onDrawerItemSelected does
     * not clear it, so a later selection removes the same value again.
     */
    public PendingAction pendingDisposable;

    public NavigationDrawerPresenter(ActivityDrawer activityDrawer, SubscriptionManager subscriptionManager, FieldsRepository fieldsRepository, AccountManager2 accountManager, BillingSyncManager billingSyncManager, FileStore fileStore, BillingManager billingManager, FeatureAccess featureAccess, AlertDialogBuilder alertDialogBuilder, PaywallLauncher paywallLauncher, SyncTaskListener syncTaskListener, AnalyticsLogger analyticsLogger, PurchaseFlow purchaseFlow) {
        this.drawer = activityDrawer;
        this.subscriptionManager = subscriptionManager;
        this.analyticsTracker = fieldsRepository;
        this.userSession = accountManager;
        this.syncController = billingSyncManager;
        this.drawerViewModel = fileStore;
        this.eventBus = billingManager;
        this.entitlementStore = featureAccess;
        this.loginDialogController = alertDialogBuilder;
        this.paywallRouter = syncTaskListener;
        this.eventLogger = analyticsLogger;
        this.purchaseFlow = purchaseFlow;
        this.busyState = LazyFactory2.create(false);
        // Selections go through the method reference to onDrawerItemSelected. The two
        // DrawerActionListener instances differ only in their kind bytes, 0 and 1.
        this.drawerItemHandler = new DrawerCallbacks(new ReceiverDispatchFunction(1, this, NavigationDrawerPresenter.class, "onDrawerItemSelected", "onDrawerItemSelected(Llt/bratero/fieldsareameasure/viewmodel/drawer/DrawerDestination;)V", 0, (byte) 11), new DrawerActionListener(this, (byte) 0), new DrawerActionListener(this, (byte) 1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserModifiedEvent(UserModifiedEvent userModifiedEvent) {
        throw null;
    }

    @Override
    public final void onLoginEvent(LifecycleOwnerRef owner) {
        // A login only refreshes analytics properties; no navigation happens here.
        updateAnalyticsProperties();
    }

    public final void updateAnalyticsProperties() {
        FirebaseAnalytics firebaseAnalytics = this.eventLogger.firebaseAnalytics;
        // A logged-in user triggers a subscription refresh. Otherwise both subscription properties
        // are set to undefined.
        if (this.userSession.isLoggedIn()) {
            this.syncController.refreshSubscription();
        } else {
            firebaseAnalytics.setUserProperty("is_trail", "undefined");
            firebaseAnalytics.setUserProperty("is_subscribe", "undefined");
        }
        MagicIntegerPreference magicIntegerPreference = MeasureTypeStats.measurementSystem;
        // The preference is a string parsed as an integer, with 1 as the default. A stored "1" or
        // no value gives metric, "2" gives imperial, and a non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        if (1 == Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this.drawer).getString("measurement_system", String.valueOf(1))).intValue()) {
            firebaseAnalytics.setUserProperty("measurement_system", "metric");
        } else {
            firebaseAnalytics.setUserProperty("measurement_system", "imperial");
        }
    }

    @Override
    public final void onStart(LifecycleOwnerRef owner) {
        // Registering here and unregistering in onStop means bus events reach this presenter only
        // while the owner is started.
        EventBusRegistry.register(this);
    }

    @Override
    public final void onStop(LifecycleOwnerRef owner) {
        EventBusRegistry.unregister(this);
    }

    public final void onDrawerItemSelected(DrawerDestination drawerDestination) {
        if (this.pendingDisposable != null) {
            this.subscriptionManager.remove(this.pendingDisposable);
        }
        // Cases follow the DrawerDestination ordinal. Any ordinal outside 0 to 6 reaches
        // throwUnsupported.
        int ordinal = drawerDestination.ordinal();
        AnalyticsLogger analyticsLogger = this.eventLogger;
        ActivityDrawer activityDrawer = this.drawer;
        switch (ordinal) {
            case 0: {
                int registryMarker = EventBusRegistry.initMarker;
                // The map opens through a dedicated event rather than a fragment, and its click is
                // logged after the post, unlike the fragment cases.
                OpenMapEvent openMapEvent = new OpenMapEvent(null);
                EventBusHolder.getDefault().post(openMapEvent);
                analyticsLogger.log(AnalyticsEvents.DRAWER.plus(AnalyticsEvents.MAP_ITEM).plus(AnalyticsEvents.CLICK), null);
                return;
            }
            case 1: {
                analyticsLogger.log(AnalyticsEvents.DRAWER.plus(AnalyticsEvents.MEASURES_LIST).plus(AnalyticsEvents.CLICK), null);
                MeasureMultiSelectFragment measureMultiSelectFragment = new MeasureMultiSelectFragment();
                int registryMarker = EventBusRegistry.initMarker;
                OpenFragmentEvent openFragmentEvent = new OpenFragmentEvent(measureMultiSelectFragment);
                EventBusHolder.getDefault().post(openFragmentEvent);
                return;
            }
            case 2: {
                analyticsLogger.log(AnalyticsEvents.DRAWER.plus(AnalyticsEvents.GROUP).plus(AnalyticsEvents.CLICK), null);
                GroupsFragment groupsFragment = new GroupsFragment();
                int registryMarker = EventBusRegistry.initMarker;
                OpenFragmentEvent openFragmentEvent = new OpenFragmentEvent(groupsFragment);
                EventBusHolder.getDefault().post(openFragmentEvent);
                return;
            }
            case 3: {
                analyticsLogger.log(AnalyticsEvents.DRAWER.plus(AnalyticsEvents.SYNCHRONIZE).plus(AnalyticsEvents.CLICK), null);
                // A blocked device ends the sync item after logging, without reading any state.
                if (DeviceChecksKt.isBlocked(activityDrawer)) {
                    return;
                }
                // The last sync time comes from a dedicated preferences file. A value of 0 or less
                // counts as never synchronized in the decision below.
                long lastSynchronizationTime = new LastSyncSharedPreference(activityDrawer.getSharedPreferences("lt.bratero.synchronization", 0)).getLastSynchronizationTime();
                FeatureAccess featureAccess = this.entitlementStore;
                // True when the entitlement state's current value is a ClearEvent.
                boolean isCleared = featureAccess.state().getValue() instanceof ClearEvent;
                AccountManager2 accountManager2 = this.userSession;
                boolean isLoggedIn = accountManager2.isLoggedIn();
                boolean refreshTokenExpired = accountManager2.tokenStore.isRefreshTokenExpired();
                boolean hasCloudSync = featureAccess.hasFeature(ProductId.CLOUD_SYNC);
                // Pick what the sync item does from login state, token state and entitlement
                SyncAction syncAction = (!isCleared || isLoggedIn) ? !isLoggedIn ? SyncAction.PAYWALL : refreshTokenExpired ? SyncAction.REAUTHENTICATE : (hasCloudSync || lastSynchronizationTime <= 0) ? SyncAction.SYNCHRONIZE : SyncAction.PAYWALL : SyncAction.LOGIN_SUGGESTION;
                // The decision resolves in this order: cleared state without login gives
                // LOGIN_SUGGESTION; otherwise, no login gives PAYWALL; an expired refresh token
                // gives REAUTHENTICATE; CLOUD_SYNC or no earlier sync gives SYNCHRONIZE; anything
                // else gives PAYWALL. For example, a logged-in user with a valid token, no
                // entitlement and a last sync of 0 gets SYNCHRONIZE.
                int actionOrdinal = syncAction.ordinal();
                // Ordinal 0 shows the login dialog, 1 opens the paywall for CLOUD_SYNC, 2 starts
                // the login activity, and 3 starts a sync with false. Any other ordinal reaches
                // throwUnsupported.
                if (actionOrdinal != 0) {
                    if (actionOrdinal != 1) {
                        if (actionOrdinal != 2) {
                            if (actionOrdinal != 3) {
                                MixedRoleAdapter.throwUnsupported();
                                return;
                            } else {
                                this.paywallRouter.startSync(false);
                                return;
                            }
                        }
                        int loginMarker = LoginActivity.initMarker;
                        TypeUtils.startLoginActivity(activityDrawer);
                        return;
                    }
                    PaywallLauncher.open(activityDrawer, CollectionUtils.listOf(ProductId.CLOUD_SYNC));
                    return;
                }
                DrawerActionListener drawerActionListener = new DrawerActionListener(this, (byte) 3);
                AlertDialogBuilder alertDialogBuilder = this.loginDialogController;
                // Set before show, so that confirming is handled by a DrawerActionListener of kind
                // 3 bound to this presenter.
                alertDialogBuilder.confirmListener = drawerActionListener;
                alertDialogBuilder.show();
                return;
            }
            case 4: {
                analyticsLogger.log(AnalyticsEvents.DRAWER.plus(AnalyticsEvents.SETTINGS_ITEM).plus(AnalyticsEvents.CLICK), null);
                AccountSettingsFragment accountSettingsFragment = new AccountSettingsFragment();
                int registryMarker = EventBusRegistry.initMarker;
                OpenFragmentEvent openFragmentEvent = new OpenFragmentEvent(accountSettingsFragment);
                EventBusHolder.getDefault().post(openFragmentEvent);
                return;
            }
            case 5: {
                analyticsLogger.log(AnalyticsEvents.DRAWER.plus(AnalyticsEvents.CONTACT).plus(AnalyticsEvents.CLICK), null);
                ProgressHost progressHost = new ProgressHost(activityDrawer);
                // The contact dialog's action is routed through a DrawerActionListener of kind 2,
                // which is set before show.
                progressHost.actionListener = new DrawerActionListener(this, (byte) 2);
                progressHost.show();
                return;
            }
            case 6:
                analyticsLogger.log(AnalyticsEvents.DRAWER.plus(AnalyticsEvents.PROMO_APPS_LIST).plus(AnalyticsEvents.CLICK), null);
                // Besides the analytics log, a ByteDispatchFunction with byte 6 is posted to the
                // repository state's events.
                this.analyticsTracker.state.events.post(new ByteDispatchFunction((byte) 6));
                try {
                    // Opens the store page through a VIEW intent. When no app can handle it,
                    // ActivityNotFoundException is caught and a short toast with the no-market
                    // message is shown instead.
                    activityDrawer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=lt.bratero.farmisfieldnavigator.free")));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activityDrawer, activityDrawer.getString(R.string.com_error_no_market), 0).show();
                    return;
                }
            default:
                MixedRoleAdapter.throwUnsupported();
                return;
        }
    }
}
