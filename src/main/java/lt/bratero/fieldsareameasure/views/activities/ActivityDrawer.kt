/*
 * Hosts the main screen: a DrawerLayout whose content frame holds the map fragment and an
 * off-screen thumbnail map list, with a navigation drawer fragment at the start edge. Other
 * screens arrive as event-bus events, and showFragment adds them over the hidden map. onOpenMap
 * removes them again and can move the map camera to one measurement or to a whole group. onCreate
 * builds the views and starts two async steps, a consent-info update and a remote-config fetch,
 * and the ads consent form is loaded only after both report back. The resume callbacks check for
 * app updates, launch an open-app ad once, and ask for a new login when the session has expired.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import coil3.ImageLoader
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.ads.AdsManager
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.observers.DatabaseMeasuresThumbGenerationObserver
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.dialogs.AppExitDialog
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.events.AppEvents
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.map.fragment.MainMapFragment
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter
import lt.bratero.fieldsareameasure.synchro.SyncTask
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapsList
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity
import lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.InAppUpdateManager

@AndroidEntryPoint
class ActivityDrawer : Hilt_ActivityDrawer() {

    companion object {
        /**
         * Milliseconds of the last re-login prompt, shared by every instance in the process; the
         * starting 0 lets the first expired session prompt at once.
         */
        var lastLoginPromptTime = 0L
        /**
         * Set when the open-app ad screen is launched and cleared when its result returns, so no
         * instance launches it again in the meantime.
         */
        val adShown: AtomicBoolean = AtomicBoolean(false)
    }

    /**
     * The fragment shown over the hidden map, or null while the map itself is visible; back
     * handling and onOpenMap remove it.
     */
    var pendingFragment: Fragment? = null
    /**
     * Assigned in onCreate; onOpenMap requires it to be set.
     */
    var mapFragment: MainMapFragment? = null
    var isMapActionPending = false
    /**
     * Set in onCreate before the consent update is requested; syncAfterConsent does nothing while
     * it is null.
     */
    var adConsentManager: ConsentInformation? = null
    /**
     * Held only while a loaded form is shown; the dismiss callback clears it, so a later sync may
     * load a form again.
     */
    var consentForm: ConsentForm? = null
    /**
     * True once the remote-config fetch has completed, whether it succeeded or failed.
     */
    var consentFormRequested = false
    /**
     * True once the consent-info update has succeeded; both flags must be true before
     * syncAfterConsent acts.
     */
    var consentInfoUpdated = false
    /**
     * True from onCreate until the first activity result, and onResume may launch the open-app ad
     * only while it is true.
     */
    var showOpenAppAd = false
    @Inject lateinit var exitDialog: AppExitDialog
    @Inject lateinit var mAdsManager: AdsManager
    @Inject lateinit var inAppUpdates: InAppUpdateManager
    @Inject lateinit var mMultiplePermissionsActivityResultContract: ActivityResultContracts.RequestMultiplePermissions
    @Inject lateinit var appLocationProvider: AppLocationProvider
    @Inject lateinit var mThumbMapGenerator: ThumbMapGenerator
    @Inject lateinit var thumbObserver: DatabaseMeasuresThumbGenerationObserver
    @Inject lateinit var account: Account
    @Inject lateinit var mMeasurementImporter: MeasurementImporter
    @Inject lateinit var mUIAnalytics: UIAnalytics
    @Inject lateinit var mChoosePicture: ChoosePicture
    @Inject @Named("genericImageLoader") lateinit var loader: ImageLoader
    /**
     * Registered in onCreate; its callback asks the map fragment to handle the record state
     * service, whatever the user granted.
     */
    lateinit var mPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var drawer_layout: DrawerLayout
    /**
     * Placed outside the visible area by negative margins in onCreate; its maps are handed to the
     * thumbnail generator on each start.
     */
    lateinit var mThumbMapsList: ThumbMapsList
    lateinit var navigationDrawer: FragmentNavigationDrawer
    /**
     * Run in list order at the end of onCreate, after mapFragment is assigned.
     */
    val pendingRunnables = ArrayList<Runnable>()
    val isReady = MutableStateFlow(false)

    /**
     * Back closes an open drawer first, then returns from another fragment to the map, and on the
     * map asks whether to exit.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
                drawer_layout.closeDrawer(GravityCompat.START)
            } else if (pendingFragment != null) {
                // onOpenMap, reached through this event, removes the covering fragment and shows
                // the map again.
                AppEvents.send(AppEvents.OpenMapFragment(null, true, false))
            } else if (mapFragment?.onBackPressed() != true) {
                exitDialog.exitAppChosenListener = { finish() }
                exitDialog.show()
            }
        }
    }

    override fun onSyncNotInProgress(syncResult: SyncTask.SyncResult?) {
        // Readiness is cleared before the base class handles the result.
        isReady.value = false
        super.onSyncNotInProgress(syncResult)
    }

    /**
     * Asks for remote config values to be fetched and activated, then joins the consent flow.
     */
    fun fetchRemoteConfig() {
        val fetchTask = FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // Completion lets a consent form load once consent info has also been updated.
        fetchTask.addOnCompleteListener(this) {
            consentFormRequested = true
            syncAfterConsent()
        }
    }

    /**
     * Loads the consent form when consent is required, a form is available and none is loaded yet.
     */
    fun syncAfterConsent() {
        // Both async callbacks call this method, so whichever of them finishes second passes this
        // check, in either order.
        if (consentInfoUpdated && consentFormRequested) {
            val consentInformation = adConsentManager
            // The form is skipped when the NO_ADS feature is enabled or the activity is finishing;
            // a later feature change calls this method again through the observer set in onCreate.
            if (consentInformation != null && !mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.NO_ADS) && !isFinishing) {
                val consentStatus = consentInformation.consentStatus
                // Only a status of REQUIRED (2) leads on. consentForm == null keeps a second form
                // from being loaded over one already held.
                if (consentStatus == ConsentInformation.ConsentStatus.REQUIRED && consentInformation.isConsentFormAvailable && consentForm == null) {
                    // The form can only be built on the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        UserMessagingPlatform.loadConsentForm(this, { loadedForm ->
                            consentForm = loadedForm
                            loadedForm.show(this) { consentForm = null }
                        }, { formError -> Log.e("ActivityDrawer", formError.message) })
                        return
                    }
                    Log.e("ActivityDrawer", "Method must be call on main thread.")
                    return
                }
            }
        }
    }

    /* ---------------- event bus ---------------- */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataModified(event: AppEvents.DataModifiedEvent) {
    }

    /**
     * Passes every touch through the normal dispatch, then reports it as consumed whatever the
     * views returned.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        super.dispatchTouchEvent(event)
        return true
    }

    /* ------------- activity callbacks --------------- */

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning result, not only the ad's, turns off the open-app ad for the rest of this
        // instance, so coming back from another screen never launches it.
        showOpenAppAd = false
        if (requestCode == Configs.IntentRequestCode.ON_APP_OPEN_AD.code) {
            // Lets a later instance, which starts with showOpenAppAd set, launch the ad again.
            adShown.set(false)
        }

        // After login (request 10234), a user without a subscription gets the paywall for NO_ADS.
        if (requestCode == Configs.IntentRequestCode.ACTIVITY_LOGIN_RESULT.code && account.isLoggedIn()) {
            if (!mFeatureLockManager.isSubscribed()) {
                ProAdDialogFragment.show(this, listOf(FeatureGuard.FAM_FEATURE.NO_ADS))
            }
        }

        if (requestCode == Configs.IntentRequestCode.ACTIVITY_ACCOUNT_REQUEST.code) {
            // An account screen that returns RESULT_OK with "switch_account" set to true leads to
            // the login screen under the login request code, so its result reaches the paywall
            // check above.
            if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra(
                    "switch_account",
                    false
                ) == true
            ) {
                startActivityForResult(
                    Intent(this, LoginActivity::class.java),
                    Configs.IntentRequestCode.ACTIVITY_LOGIN_RESULT.code
                )
            }
        }

        // Every fragment held by the fragment manager gets the same result, including the results
        // of this activity's own requests.
        for (fragment in supportFragmentManager.fragments) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Both import branches open ActivityImportSelection with the picked file's Uri; a
                // RESULT_OK for these codes must carry an Intent with a Uri, as the !! calls
                // assume.
                MeasurementImporter.REQUEST_CODE_SELECT_KML_FILE, MeasurementImporter.REQUEST_CODE_SELECT_SHP_FILE -> {
                    val data: Uri = data!!.data!!
                    val intent1 = Intent(this, ActivityImportSelection::class.java)
                    intent1.data = data
                    startActivityForResult(intent1, Configs.IntentRequestCode.ACTIVITY_IMPORT.code)
                }
                MeasurementImporter.REQUEST_CODE_SELECT_KMZ_FILE, MeasurementImporter.REQUEST_CODE_SELECT_GEO_JSON_FILE, 4134 -> {
                    val data: Uri = data!!.data!!
                    val intent1 = Intent(this, ActivityImportSelection::class.java)
                    intent1.data = data
                    startActivityForResult(intent1, Configs.IntentRequestCode.ACTIVITY_IMPORT.code)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        mUIAnalytics.logScreen("ActivityDrawer")
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The content frame is added as the first child; the drawer container is added later with
        // a start gravity, which marks it as the drawer.
        drawer_layout = DrawerLayout(this)
        val layout = FrameLayout(this)
        layout.layoutParams = DrawerLayout.LayoutParams(-1, -1)

        val view: View = FragmentContainerView(this)
        view.id = R.id.map_fragment_container
        layout.addView(view, FrameLayout.LayoutParams(-1, -1))

        // 300 dp in pixels; at a density of 2.0 this is 600 px.
        val maxSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            300f,
            resources.displayMetrics
        ).toInt()

        mThumbMapsList = ThumbMapsList(this)
        val params = FrameLayout.LayoutParams(maxSize, maxSize, Gravity.START or Gravity.TOP)
        // A start margin equal to minus the list's own size places it fully left of the screen,
        // for 600 px from -600 to 0, so it is laid out but not seen.
        params.marginStart = -maxSize
        params.leftMargin = -maxSize
        layout.addView(mThumbMapsList, params)

        drawer_layout.addView(layout)
        // Set through the delegate: the map screen has no toolbar for ActivityToolbar to look up.
        delegate.setContentView(drawer_layout)

        val drawerLayout = drawer_layout
        // The drawer is the view-based FragmentNavigationDrawer, hosted in its own container.
        val drawerView = FragmentContainerView(this)
        drawerView.id = R.id.navigation_drawer
        // The drawer leaves 56 dp of the screen uncovered; on a screen 1080 px wide at density 2.0
        // it is 1080 - 112 = 968 px wide.
        val drawerWidth = resources.displayMetrics.widthPixels - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            56f,
            resources.displayMetrics
        ).toInt()
        val drawerParams = DrawerLayout.LayoutParams(drawerWidth, -1)
        drawerParams.gravity = Gravity.START
        drawerView.layoutParams = drawerParams
        drawerLayout.addView(drawerView)
        val existingDrawer = supportFragmentManager.findFragmentByTag(FragmentNavigationDrawer.TAG)
        // After recreation the fragment manager already holds the drawer fragment under its tag,
        // and reusing it keeps a second one from being added.
        navigationDrawer = if (existingDrawer is FragmentNavigationDrawer) existingDrawer else FragmentNavigationDrawer()
        if (!navigationDrawer.isAdded) {
            // commitNow attaches the fragment synchronously, before setUp receives the container
            // id and the drawer layout.
            supportFragmentManager.beginTransaction().replace(R.id.navigation_drawer, navigationDrawer, FragmentNavigationDrawer.TAG).commitNow()
        }
        navigationDrawer.setUp(R.id.navigation_drawer, drawerLayout)

        // isGooglePlayServicesAvailable returns 0, ConnectionResult.SUCCESS, when services are
        // usable; otherwise lock mode 1, LOCK_MODE_LOCKED_CLOSED, keeps the drawer shut.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != 0) {
            drawerLayout.setDrawerLockMode(1)
        }

        // Called with 5 before onStart hands the list's maps to the thumbnail generator.
        mThumbMapsList.initMaps(5)
        val contract = mMultiplePermissionsActivityResultContract
        mPermissionLauncher = registerForActivityResult(contract) { mapFragment?.handleRecordStateService() }
        showOpenAppAd = true
        val featuresLiveData = mFeatureLockManager.featureLockState.asLiveData()
        // A change of features may lift or require consent for ads.
        featuresLiveData.observe(this) { syncAfterConsent() }

        val sdkInt = Build.VERSION.SDK_INT
        // The notification permission is requested only on API 33 and above, and only when
        // checkSelfPermission does not return 0, PERMISSION_GRANTED.
        val notificationPermissionRequested = if (sdkInt < 33 || ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) == 0
        ) 0 else {
            mPermissionLauncher.launch(arrayOf("android.permission.POST_NOTIFICATIONS"))
            1
        }

        val flag = PreferenceManager.getDefaultSharedPreferences(this@ActivityDrawer).getBoolean("keep_screen_on", false)
        // FLAG_KEEP_SCREEN_ON is applied or cleared from the "keep_screen_on" preference on
        // every create.
        if (flag) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val action = intent.action
        // logout() restarts the activity with this action, so the drawer opens as soon as the user
        // has logged out.
        if (action != null && action == "action_after_logout") {
            drawer_layout.openDrawer(GravityCompat.START)
        }

        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        adConsentManager = consentInformation
        val requestParameters = ConsentRequestParameters.Builder().build()
        // Until the update answers, the consent status stays unknown and no form is loaded.
        consentInformation.requestConsentInfoUpdate(this, requestParameters, {
            consentInfoUpdated = true
            syncAfterConsent()
        }, { formError -> Log.e("ActivityDrawer", formError.message) })

        // Runs in parallel with the consent update, and either callback may finish first.
        fetchRemoteConfig()

        val simpleName = MainMapFragment::class.java.simpleName
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Reuses a MainMapFragment restored under the same tag after recreation, so a second map
        // fragment is not added.
        val existing = supportFragmentManager.findFragmentByTag(simpleName)
        val fragment: MainMapFragment = if (existing is MainMapFragment) existing else MainMapFragment()
        transaction.replace(R.id.map_fragment_container, fragment, simpleName)
        // After this commit the map is the only fragment in the container, so nothing covers it.
        pendingFragment = null

        // A failed commit is reported to Crashlytics, and onCreate goes on; mapFragment is still
        // set below.
        try {
            transaction.commitAllowingStateLoss()
        } catch (e1: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e1)
        }

        // The commit runs asynchronously, so the fragment may not be added yet; onOpenMap checks
        // isAdded before it moves the camera.
        mapFragment = fragment

        for (runnable in pendingRunnables) {
            runnable.run()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataUpdate(event: AppEvents.DataModifiedEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenFragment(event: AppEvents.OpenFragmentEvent) {
        // The subscriber runs on the main thread, so Handler() binds to the main looper, and
        // showFragment runs 300 ms after the event.
        Handler().postDelayed({ showFragment(event.fragment) }, 300)
    }

    /**
     * Hides the map and shows the fragment over it, in place of any fragment shown before.
     */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        val tag = fragment.javaClass.simpleName
        // The enter and exit animations apply to this add and hide; the pop animations are 0.
        transaction.setCustomAnimations(R.anim.drawer_fragment_enter, R.anim.drawer_fragment_exit, 0, 0)
        val currentFragment = pendingFragment
        if (currentFragment != null) {
            transaction.remove(currentFragment)
        }
        // hide keeps the map fragment and its view alive, so onOpenMap can show the map again
        // without creating it anew.
        mapFragment?.let { transaction.hide(it) }
        transaction.add(R.id.map_fragment_container, fragment, tag)
        // Set before the transaction runs, so pendingFragment points at the new fragment even if
        // the commit below throws.
        pendingFragment = fragment
        try {
            transaction.commit()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenMap(event: AppEvents.OpenMapFragment) {
        val model = event.model
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val current = pendingFragment
        if (current != null) {
            transaction.remove(current)
        }

        // Requires onCreate to have set the map fragment.
        val map = mapFragment!!
        transaction.show(map)
        pendingFragment = null
        transaction.commit()

        val shownMap = mapFragment
        // The camera moves only on an added map fragment; a single point of interest with one
        // coordinate gives bounds whose two corners are the same point.
        if (model != null && shownMap != null && shownMap.isAdded) {
            boundsOf(listOf(model))?.let { shownMap.centerBounds(it) }
        }

        val group = event.group
        if (group != null) {
            val groupMap = mapFragment
            if (groupMap != null && groupMap.isAdded) {
                // A Realm instance is opened for the group query and closed after the camera has
                // moved; the results are read while it is open.
                val realm = Realm.getDefaultInstance()
                val measurements = ArrayList<MeasurementModelInterface>()
                // Fields, distances and points of interest are matched by their group's rlLocalId
                // and gathered into one list, so the bounds cover all three kinds.
                for (type in listOf(RlFieldModel::class.java, RlDistanceModel::class.java, RlPoiModel::class.java)) {
                    measurements.addAll(realm.where(type).equalTo("groupModel.rlLocalId", group.rlLocalId).findAll())
                }
                // The camera does not move when the group has no measurements or only empty
                // coordinate lists.
                boundsOf(measurements)?.let { groupMap.centerBounds(it) }
                realm.close()
            }
        }

        // The title goes back to home whatever the event carried.
        setTitle(R.string.home)
    }

    /**
     * The bounds of every coordinate of the measurements, or null when there are none.
     */
    private fun boundsOf(measurements: List<MeasurementModelInterface>): LatLngBounds? {
        val boundsBuilder = LatLngBounds.Builder()
        var hasPoints = false
        // For example, points (54.0, 25.0) and (55.0, 24.0) give bounds from the southwest corner
        // (54.0, 24.0) to the northeast corner (55.0, 25.0).
        for (measurement in measurements) {
            for (point in measurement.getCoordinateList()) {
                boundsBuilder.include(point)
                hasPoints = true
            }
        }
        // hasPoints keeps build() from running on a builder that has included nothing.
        return if (hasPoints) boundsBuilder.build() else null
    }

    /**
     * After the account is logged out, the screen starts again on its own with
     * "action_after_logout", which opens the drawer.
     */
    fun logout() {
        val intent = Intent(this, ActivityDrawer::class.java)
        intent.action = "action_after_logout"
        // NEW_TASK with CLEAR_TASK clears the task, so the new instance is its only activity, and
        // finish() ends this one as well.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Prompts for re-login only when the session has expired and more than 10 minutes
        // (600000 ms) have passed since the last prompt.
        if (account.isSessionExpired() &&
            System.currentTimeMillis() - lastLoginPromptTime > 10 * 60 * 1000
        ) {
            // A prompt at minute 0 blocks another prompt at minute 5, but not at minute 11.
            lastLoginPromptTime = System.currentTimeMillis()
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("extra_re_authenticate", true)
            // The result returns under the login request code, so onActivityResult then applies
            // its paywall check.
            startActivityForResult(intent, Configs.IntentRequestCode.ACTIVITY_LOGIN_RESULT.code)
        }
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
        // pendingFragment is not saved, and onCreate sets it to null, so after recreation this
        // sends the event, and onOpenMap shows the map fragment restored under its tag.
        if (pendingFragment == null) {
            val openMapEvent = AppEvents.OpenMapFragment(null, false, false)
            AppEvents.send(openMapEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        val updates = inAppUpdates

        // compareAndSet registers the install listener and the lifecycle observer only once for
        // the InAppUpdateManager, however often onResume runs.
        if (updates.listenersRegistered.compareAndSet(false, true)) {
            val updateManager = updates.getAppUpdateManager()
            val installListener = updates.installStateListener
            synchronized(updateManager) {
                updateManager.registerListener(installListener)
            }
            ProcessLifecycleOwner.get().lifecycle.addObserver(updates.lifecycleObserver)
        }

        // Update info is requested on every resume and passed to onUpdateInfo together with this
        // activity.
        val updateInfoTask = updates.getAppUpdateManager().appUpdateInfo
        updateInfoTask.addOnSuccessListener { updates.onUpdateInfo(it, this) }

        if (showOpenAppAd) {
            val shown = adShown
            // adShown is set before the launch, so a second resume or another instance does not
            // launch the ad again before its result arrives.
            if (!shown.get()) {
                shown.set(true)
                startActivityForResult(
                    Intent(
                        this@ActivityDrawer,
                        OpenAppAdActivity::class.java
                    ), Configs.IntentRequestCode.ON_APP_OPEN_AD.code
                )
                Log.e("ActivityDrawer", "ad shown")
            }
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the generator gets the list's maps again after every stop.
        mThumbMapGenerator.attachGenerators(mThumbMapsList.getMaps())
    }
}
