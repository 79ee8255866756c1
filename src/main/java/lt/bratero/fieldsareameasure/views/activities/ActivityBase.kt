/*
 * Base activity that gets shared billing, sync, account and feature-lock services from Hilt and
 * wires common lifecycle behaviour for its subclasses. Between onStart and onStop it listens to
 * the app event bus, to connectivity broadcasts and to an app-too-old broadcast. When the
 * synchronizer emits a sync request newer than the last sync of this session, it runs cloud sync
 * if that feature is enabled. A visibility flag set in onPostResume and cleared in onPause decides
 * whether the update dialog may appear.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import com.airbnb.lottie.LottieCompositionFactory
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask
import lt.bratero.fieldsareameasure.dialogs.AppUpdateDialog
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.events.AppEvents
import lt.bratero.fieldsareameasure.login.AccountUpdater
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import lt.bratero.fieldsareameasure.synchro.SyncTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

@AndroidEntryPoint
abstract class ActivityBase : Hilt_ActivityBase() {
    companion object {
        private const val TAG: String = "ActivityBase"
    }

    //cannot be private since is accessible in child actvities
    @Inject
    lateinit var mBillingManager: BillingManager
    @Inject
    lateinit var mGetProductsTask: GetProductsTask
    @Inject
    lateinit var mSubscriptionSynchronizer: SubscriptionSynchronizer
    @Inject
    lateinit var mSyncTask: SyncTask
    @Inject
    lateinit var mFamSynchronizer: FamSynchronizer
    @Inject
    lateinit var accountUpdater: AccountUpdater
    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager

    private var requestedRelogin = false
    var dialog: Dialog? = null
    /**
     * Created on the first app-too-old broadcast and reused after that, so this activity builds at
     * most one update dialog.
     */
    private var appUpdateDialog: AlertDialog? = null
    /**
     * True only from onPostResume until onPause, so the update receiver shows its dialog only
     * while the activity is in the foreground.
     */
    private var activityVisible: Boolean = false

    override fun onStart() {
        super.onStart()
        // Registering here lets @Subscribe methods such as onOpenFragment get events only while
        // the activity is started; onStop unregisters it.
        AppEvents.register(this)
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, filter)
        val bFilter = IntentFilter("ACTION_ON_APP_TOO_OLD_FAILURE")
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the update receiver.
        ContextCompat.registerReceiver(this, onAppUpdateRequiredBraodcast, bFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        AppEvents.unregister(this)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets onStop still reach super.onStop.
        try {
            unregisterReceiver(connectivityReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        try {
            unregisterReceiver(onAppUpdateRequiredBraodcast)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports a user action to the account updater.
        accountUpdater.userAction()
    }


    override fun onPostResume() {
        super.onPostResume()
        activityVisible = true
    }

    override fun onPause() {
        super.onPause()
        activityVisible = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUserProperties()

        //lets add observe sync trigger
        mFamSynchronizer.famSynchronizerRequestFlow.asLiveData().observe(this) { t ->
            Log.e(TAG, "sync - launch")
            // Sync only for a request newer than the last sync of this session: with
            // lastSyncOnCurrentSession 100, a value of 150 syncs and a value of 100 is skipped.
            if (mSyncTask.lastSyncOnCurrentSession < t) {
                // A newer request still does nothing unless the cloud sync feature is enabled.
                if (mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.CLOUD_SYNC)) {
                    mSyncTask.synchronize()
                }
            }
        }
    }

    private fun setUserProperties() {
    }


    /**
     * Subclasses override this to react to network changes; it is called from the connectivity
     * receiver on each broadcast.
     */
    protected open fun onConnectionStateChanged() {
    }

    open fun onForceDataUpdate() {

    }

    private val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onConnectionStateChanged()
        }
    }

    //Update dialog action
    private val onAppUpdateRequiredBraodcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if(appUpdateDialog == null) {
                appUpdateDialog = AppUpdateDialog.createAppUpdateDialog(this@ActivityBase)
            }
            // Skip work if the activity is hidden or the dialog is already showing, so repeated
            // broadcasts do not stack dialogs.
            if(activityVisible && !appUpdateDialog!!.isShowing){
                // show the dialog once the loop animation is loaded
                LottieCompositionFactory.fromRawRes(this@ActivityBase, R.raw.servisas_loop).addListener{
                    // The animation loads asynchronously, so visibility, finishing state and
                    // showing state are checked again before show, because any of them can change
                    // while loading.
                    if (activityVisible && !isFinishing && !appUpdateDialog!!.isShowing) {
                        appUpdateDialog!!.show()
                    }
                }
            }

        }
    }

    /**
     * Receives user modification events; currently no action is taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenFragment(event: AppEvents.UserModifiedEvent) {
    }
    /**
     * Informs the user about a successful subscription
     */
    fun notifyUserAboutSubscriptionSuccess() {
        // Shows a long toast with the subscription success text, using this activity as the
        // context.
        Toast.makeText(this, getString(R.string.billing_subscription_success), Toast.LENGTH_LONG).show()
    }
    fun notifyUserAboutSubscriptionDetailsSendingSuccess() {
        Toast.makeText(this, getString(R.string.billing_sending_to_backend_success), Toast.LENGTH_LONG).show()
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


}
