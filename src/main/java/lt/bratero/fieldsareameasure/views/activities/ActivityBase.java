/*
 * Base activity that the app's screens extend. It ties the billing helper to onCreate/onDestroy,
 * the event bus and two broadcast receivers to onStart/onStop, and a visibility flag to
 * onPostResume/onPause. That flag decides whether the app-update dialog or the session-expired
 * screen may appear. Subclasses must implement onPurchasesUpdated and can override the no-op hooks
 * onConnectionStateChanged and onForceDataUpdate; the base class calls onForceDataUpdate after
 * login, relogin, clearing a previous user's data and purchase confirmation.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.List;

import lt.aldeto.libraries.account_sdk.abs.AbsBetterBaseActivity;
import lt.aldeto.libraries.account_sdk.events.AccountEvents;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.analytics.GAnalytics;
import lt.bratero.fieldsareameasure.api.aldeto_api.User;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.dialogs.AppUpdateDialog;
import lt.bratero.fieldsareameasure.dialogs.LoginSuggestionDialog;
import lt.bratero.fieldsareameasure.events.AppEvents;
import lt.bratero.fieldsareameasure.fam_user.FamUser;
import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs;
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter;
import lt.bratero.fieldsareameasure.synchro.SyncTask;
import lt.bratero.fieldsareameasure.utils.FamBillingHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ActivityBase extends AbsBetterBaseActivity implements FamBillingHelper.SendPurchaseInformationCallback {
    private static final String TAG = "ActivityBase";

    public FamBillingHelper billingHelper;

    private MeasurementImporter mImporter;

    /**
     * Passes every connectivity broadcast to the overridable hook; it is registered only between
     * onStart and onStop, so changes while stopped are not reported.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectionStateChanged();
        }
    };

    /**
     * Builds the update dialog once and reuses it, so repeated broadcasts never stack dialogs. It
     * waits for the raw animation to load before showing, and checks visibility again inside the
     * listener because loading is asynchronous and the activity may have paused meanwhile.
     */
    private BroadcastReceiver onAppUpdateRequiredBraodcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(appUpdateDialog == null)
                appUpdateDialog = AppUpdateDialog.INSTANCE.createAppUpdateDialog(ActivityBase.this);

            if(activityVisible && !appUpdateDialog.isShowing()) {
                LottieCompositionFactory.fromRawRes(ActivityBase.this, R.raw.servisas_loop)
                        .addListener(lottieComposition -> {
                            if(activityVisible && !appUpdateDialog.isShowing())
                                appUpdateDialog.show();
                        });
            }
        }
    };

    private AlertDialog appUpdateDialog;


    /**
     * Delivered only while registered on the app event bus (onStart to onStop), on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelogin(AccountEvents.OnLoggedIn event) {
        onForceDataUpdate();
    }

    /**
     * Called from onCreate. The field count arrives asynchronously, but the group count and the
     * timestamp are written right away, so the timestamp does not wait for the field count. For
     * example, if the last update was three days ago, 259200000 + 604800000 is still later than
     * now, so nothing is refreshed.
     */
    private void setUserProperties() {
        // refresh user properties at most once a week
        if(FirebaseAnalytics.INSTANCE.getLastUserUpdateTime(this) + 604800000L < System.currentTimeMillis()) {
            RlDbProvider.INSTANCE.getMeasurementListAsync(0, new RlGroupModel(), measurementModelInterfaces -> {
                FirebaseAnalytics.INSTANCE.setUserFieldCount(measurementModelInterfaces.size());
                return null;
            });

            List<RlGroupModel> groups = RlDbProvider.INSTANCE.getGroups();
            FirebaseAnalytics.INSTANCE.setUserGroupCount(groups.size());
            FirebaseAnalytics.INSTANCE.setLastUserUpdateTime(this, System.currentTimeMillis());
        }
    }

    /**
     * No-op by default; subclasses override it to react to connectivity broadcasts.
     */
    protected void onConnectionStateChanged() {

    }

    /**
     * Created lazily and kept until releaseImporter, so repeated calls share one importer and its
     * pending activity-result handling.
     */
    public MeasurementImporter acquireImporter() {
        if(mImporter == null) {
            mImporter = new MeasurementImporter(this);
        }
        return mImporter;
    }

    /**
     * Sends the response code both in the label and as the value, e.g. code 7 gives label "error7"
     * and value 7.
     */
    @Override
    public void billingError(int responceCode) {
        new GAnalytics().sendEvent("Error", "billing", "error" + responceCode, (long) responceCode);
    }

    /**
     * billingHelper is assigned in onCreate, so this must not run before onCreate.
     */
    public void checkIfUserPremium() {
        billingHelper.checkIfUserPremium();
    }

    @Override
    public void notifyUserAboutSubscriptionDetailsSendingError() {
        Toast.makeText(ActivityBase.this, getString(R.string.billing_sending_to_backend_failed), Toast.LENGTH_LONG).show();
    }

    public void notifyUserAboutSubscriptionDetailsSendingSuccess() {
        Toast.makeText(ActivityBase.this, getString(R.string.billing_sending_to_backend_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void notifyUserAboutSubscriptionOwnedByOtherUser() {
        Toast.makeText(ActivityBase.this, R.string.subsription_has_different_owner, Toast.LENGTH_LONG).show();
    }

    public void notifyUserAboutSubscriptionSuccess() {
        Toast.makeText(ActivityBase.this, getString(R.string.billing_subscription_success), Toast.LENGTH_LONG).show();
    }

    public void notifyUserThatGoogleSucksDicks() {
        Toast.makeText(ActivityBase.this, getString(R.string.billing_success_but_purchases_not_retrieved_from_google), Toast.LENGTH_LONG).show();
    }

    /**
     * The picture chooser and the importer, when present, each receive the same result arguments;
     * the importer only gets them if it has been acquired and not released.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent pictureIntent) {
        super.onActivityResult(requestCode, resultCode, pictureIntent);
        if (Data.getInstance().getChoosePicture() != null) {
            Data.getInstance().getChoosePicture().processImageSelectionResult(requestCode, resultCode, pictureIntent);
        }

        if(mImporter != null)
            mImporter.getEventHandler().onResultFromActivity(this, requestCode, resultCode, pictureIntent);
    }

    /**
     * Starts a purchase for the type carried by the event, passing null as the second argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySubcriptionEvent(AppEvents.BuySubscriptionEvent event) {
        billingHelper.buySubscription(event.getSubscriptionType(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new FamBillingHelper(this);
        billingHelper.onCreate();
        setUserProperties();
    }

    @Override
    public void onDestroy() {
        // The billing helper is torn down before the superclass so it can still use the live
        // activity.
        billingHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * Hook that subclasses override to reload their data; empty here.
     */
    public void onForceDataUpdate() {

    }

    /**
     * True only between onPostResume and onPause; it gates the update dialog and the
     * session-expired screen.
     */
    private boolean activityVisible = false;

    @Override
    protected void onPause() {
        super.onPause();
        activityVisible = false;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        activityVisible = true;
    }

    public abstract void onPurchasesUpdated();

    /**
     * Records an expired session so the next onResume triggers a single data reload, after which
     * it is reset.
     */
    private boolean requestedRelogin = false;

    @Override
    protected void onRefreshExpiredEvent(AccountEvents.OnRefreshExpired event) {
        super.onRefreshExpiredEvent(event);
        // Runs on the UI thread so the flag and the activity start happen there; when not visible
        // only the flag is set and no screen is opened.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestedRelogin = true;
                if(activityVisible) {
                    Intent intent = new Intent(getBaseContext(), ActivityFamSessionExpired.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Not logged in while the database still holds a user means stale data, which is cleared
        // with onForceDataUpdate as the completion callback.
        if(!User.getIns().isLoggedIn(this) && RlDbProvider.INSTANCE.getFamUser() != null) { // there are leftovers of previous user
            FamUser.INSTANCE.forceClearData(this, this::onForceDataUpdate);
        }

        if(requestedRelogin) {
            onForceDataUpdate();
            requestedRelogin = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Every registration here is undone in onStop, so the activity only receives events while
        // started.
        AppEvents.INSTANCE.register(this);

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        IntentFilter intentFilter2 = new IntentFilter("ACTION_ON_APP_TOO_OLD_FAILURE");
        registerReceiver(onAppUpdateRequiredBraodcast, intentFilter2);
    }

    @Override
    protected void onStop() {
        AppEvents.INSTANCE.unregister(this);

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it keeps onStop reaching super.onStop.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException ignored) { ignored.printStackTrace(); }

        try {
            unregisterReceiver(onAppUpdateRequiredBraodcast);
        } catch (IllegalArgumentException ignored) { ignored.printStackTrace(); }

        super.onStop();
    }

    @Override
    public void onSubscriptionDetailsSent() {
        // After purchase details reach the backend, data is reloaded, a sync starts, and other
        // listeners are told the user changed.
        onForceDataUpdate();
        SyncTask.syncStart(this);
        if (!FamUserPrefs.getInstance().getIsSubscriptionActive()) {
            Toast.makeText(ActivityBase.this, "Product purchased successfully", Toast.LENGTH_LONG).show();
        }
        AppEvents.INSTANCE.send(new AppEvents.UserModifiedEvent());
    }

    /**
     * Drops the importer so the next acquireImporter creates a new one and results stop being
     * forwarded.
     */
    public void releaseImporter() {
        mImporter = null;
    }

    @Override
    public void showLoginDialog() {
        // Each listener callback only reports to analytics; none of them changes state in this
        // activity.
        LoginSuggestionDialog.Companion.showDialog(getApplicationContext(), getSupportFragmentManager(), new LoginSuggestionDialog.LoginSuggestionListener() {
            @Override
            public void onNeverShow() {
                FirebaseAnalytics.INSTANCE.sendLoginAfterBuyNeverShowPressed();
            }

            @Override
            public void onOpenLogin() {
                FirebaseAnalytics.INSTANCE.sendLoginAfterBuyLoginPressed();

            }

            @Override
            public void onShow() {
                FirebaseAnalytics.INSTANCE.sendLoginAfterBuyPresented();
            }

            @Override
            public void onSkip() {
                FirebaseAnalytics.INSTANCE.sendLoginAfterBuySkipPressed();
            }
        }, false);
    }
}
