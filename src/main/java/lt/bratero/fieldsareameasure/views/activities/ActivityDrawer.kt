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
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.a
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountRepository
import unnamed.AccountSync
import unnamed.AdProvider
import unnamed.AnalyticsLogger
import unnamed.AppLocationProvider
import unnamed.AppPreferences
import unnamed.AppRatePreferences
import unnamed.AreaPolygonUpdate
import unnamed.BaseSyncActivity
import unnamed.CallbackAdapter
import unnamed.CallbackDispatcher
import unnamed.ChangeListenerHolder
import unnamed.ClickHandler
import unnamed.ConnectionType
import unnamed.ConsentListener
import unnamed.ConsentShow
import unnamed.CurrentPurchase
import unnamed.DataChangedEvent
import unnamed.DiagnosticsRepository
import unnamed.DispatchTask
import unnamed.DistancePolygonUpdate
import unnamed.DrawerBackPressedCallback
import unnamed.EmptyMarker
import unnamed.FeatureId
import unnamed.FieldMeasureToolController
import unnamed.FieldPolygon
import unnamed.FieldWithGroupPoi
import unnamed.FieldWithGroupPolyline
import unnamed.InAppUpdateManager
import unnamed.ItemData
import unnamed.LifecycleHolder
import unnamed.Listener
import unnamed.Loader
import unnamed.LocationRequestTask
import unnamed.LockState
import unnamed.LoginSuggestionDialog
import unnamed.MapFragment
import unnamed.MapSearchViewModel
import unnamed.MapThumbMapGenerator
import unnamed.MeasureController
import unnamed.MeasureDetailsViewModel
import unnamed.MeasureEventBus
import unnamed.MeasurementImporter
import unnamed.MeasurementModel
import unnamed.NavigationDrawerPresenter
import unnamed.ObserverWrapper
import unnamed.OpenFragmentEvent
import unnamed.OpenMapEvent
import unnamed.PageType
import unnamed.PoiUiState
import unnamed.PreferenceProvider
import unnamed.PreferencesViewModel
import unnamed.ReceiverHolder
import unnamed.SubscriptionDenialCallback
import unnamed.SubscriptionDenialPrompter
import unnamed.SyncResult
import unnamed.SyncRunner
import unnamed.ThumbMapsListView
import unnamed.a01
import unnamed.a51
import unnamed.ayb
import unnamed.b5g
import unnamed.cjd
import unnamed.cz0
import unnamed.ea6
import unnamed.ebb
import unnamed.gm4
import unnamed.hz2
import unnamed.ia
import unnamed.`is`
import unnamed.is7
import unnamed.j9b
import unnamed.jah
import unnamed.jqd
import unnamed.kj2
import unnamed.mjc
import unnamed.n7h
import unnamed.oa
import unnamed.oh3
import unnamed.op8
import unnamed.ow6
import unnamed.p7b
import unnamed.paf
import unnamed.pgc
import unnamed.ph3
import unnamed.pi8
import unnamed.py2
import unnamed.qwa
import unnamed.qy2
import unnamed.ta2
import unnamed.ty2
import unnamed.u31
import unnamed.uog
import unnamed.vd0
import unnamed.wa1
import unnamed.wa2
import unnamed.xf
import unnamed.xue
import unnamed.y36
import unnamed.yv2

@AndroidEntryPoint
class ActivityDrawer : BaseSyncActivity() {

    companion object {
        /**
         * Shared by every instance, so the re-login prompt is rate limited even across activity
         * recreation. Starting at 0 lets the first check pass.
         */
        var lastLoginPromptTime = 0L
        /**
         * Shared by every instance of this activity. Set when the open-app ad starts and cleared
         * only when request 5155 returns a result.
         */
        val adShown: AtomicBoolean = AtomicBoolean(false)
    }

    var pendingFragment: Fragment? = null
    var mapFragment: MapFragment? = null
    var isMapActionPending = false
    var adConsentManager: b5g? = null
    var consentForm: ayb? = null
    var consentFormRequested = false
    var consentInfoUpdated = false
    var showOpenAppAd = false
    @Inject lateinit var adProvider: AdProvider
    @Inject lateinit var inAppUpdates: InAppUpdateManager
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var mMultiplePermissionsActivityResultContract: ia
    @Inject lateinit var appLocationProvider: AppLocationProvider
    @Inject lateinit var mThumbMapGenerator: MapThumbMapGenerator
    @Inject lateinit var account: AccountRepository
    @Inject lateinit var diagnosticsRepository: DiagnosticsRepository
    @Inject lateinit var subscriptionDenialPrompter: SubscriptionDenialPrompter
    @Inject lateinit var mMeasurementImporter: MeasurementImporter
    @Inject lateinit var mUIAnalytics: AnalyticsLogger
    @Inject lateinit var loader: Loader
    @Inject lateinit var mLoginSuggestionDialog: LoginSuggestionDialog
    lateinit var mPermissionLauncher: oa
    lateinit var drawer_layout: wa2
    lateinit var mThumbMapsList: ThumbMapsListView
    val pendingRunnables = ArrayList<Runnable>()
    val viewModel: MeasureController by viewModels()
    val isReady = MutableStateFlow(false)
    val backPressedCallback = DrawerBackPressedCallback(this, 0.toByte())

    override fun onStartup() {
        // Remote config is fetched at startup only when this flag is set. onCreate fetches it
        // regardless.
        if (PreferenceProvider.flag.get(this)) {
            fetchRemoteConfig()
        }
    }

    override fun onSyncReady() {
        isReady.value = true
    }

    override fun handleSyncEvent(en: SyncResult) {
        // Readiness is cleared before the base class handles the result and is set again only
        // through onSyncReady.
        isReady.value = false
        super.handleSyncEvent(en)
    }

    fun fetchRemoteConfig() {
        val onComplete = ConsentListener(this)
        val onSuccess = ConsentListener(this)
        val fetchTask = hz2.b().f.a(3600L)
        val continuation = py2(5.toByte())
        val resultTask = fetchTask.n(ty2.INSTANCE, continuation)

        val completeListener = Listener(onComplete, onSuccess, 8.toByte())
        val executor = op8.a
        val completeCallback = paf(executor, completeListener)
        val listenerQueue = resultTask.b
        listenerQueue.s(completeCallback)
        jah.i(this).j(completeCallback)
        resultTask.t()

        val successCallback = paf(executor as Executor, onSuccess as ea6)
        listenerQueue.s(successCallback)
        jah.i(this).j(successCallback)
        resultTask.t()
    }

    /**
     * Loads the consent form when consent is required, a form is available and none is loaded yet.
     */
    fun syncAfterConsent() {
        // Both flags must be true before a form is loaded, so nothing happens until each has been
        // set.
        if (consentInfoUpdated && consentFormRequested) {
            val consentInformation = adConsentManager
            // Skipped entirely when the NO_ADS feature is present or the activity is finishing.
            if (consentInformation != null && !featureManager.hasFeature(FeatureId.NO_ADS) && !isFinishing) {
                val infoRequested = synchronized(consentInformation.d) { consentInformation.f }
                val consentStatus = if (infoRequested) consentInformation.a.b.getInt("consent_status", 0) else 0
                // Only a stored status of 2 leads on. consentForm == null keeps a second form from
                // being loaded over one already held.
                if (consentStatus == 2 && consentInformation.c.c.get() != null && consentForm == null) {
                    val onLoaded = ConsentShow(this, consentInformation)
                    val onFailure = ConsentListener(this)
                    val umpComponent = qwa.j(this)
                    (((umpComponent.g as n7h).zzb() as cjd).g.get() as Queue<Long>).add(System.currentTimeMillis())
                    val formLoader = (umpComponent.e as n7h).zzb() as pgc
                    // The form can only be built on the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        val formConfig = formLoader.c.get() as mjc?
                        if (formConfig == null) {
                            // Without a form configuration the failure listener gets code 3 and no
                            // form is loaded.
                            onFailure.e(xue(3, "No available form can be built.").a())
                            return
                        }
                        val formComponent = (formLoader.a.zzb() as `is`).b as qwa
                        val appContextHolder = formComponent.b as y36
                        val contextProvider = n7h.a(p7b(appContextHolder, 7.toByte()))
                        val configHolder = y36(formConfig)
                        val formHolder = p7b(26.toByte())
                        val contextHolder = formComponent.b as y36
                        val applicationProvider = formComponent.f as n7h
                        val handlerHolder = formComponent.i as ebb
                        val executorProvider = formComponent.c as n7h
                        val webViewFactory = jqd(contextHolder, contextProvider, applicationProvider, handlerHolder, formHolder, executorProvider)
                        val webViewProvider = is7(contextProvider, webViewFactory, 14.toByte())
                        val storeProvider = formComponent.d as n7h
                        val requestProvider = formComponent.g as n7h
                        val formProvider = n7h.a(yv2(contextHolder, storeProvider, contextProvider, executorProvider, configHolder, webViewProvider, requestProvider))
                        // formHolder was created empty just above, so this branch sets the
                        // provider and starts loading, with onLoaded or onFailure as the result.
                        if (formHolder.b as n7h? == null) {
                            formHolder.b = formProvider
                            val loadedForm = formHolder.zzb() as ayb
                            loadedForm.a(onLoaded, onFailure)
                            return
                        }
                        wa1.m()
                        return
                    }
                    vd0.l("Method must be call on main thread.")
                    return
                }
            }
        }
    }

    /* ---------------- event bus ---------------- */

    @pi8(threadMode = ThreadMode.MAIN)
    fun dataModified(event: DataChangedEvent) {
    }

    /**
     * Returns true for every touch event whatever super returned, so this activity always reports
     * the event as consumed.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        super.dispatchTouchEvent(event)
        return true
    }

    /* ------------- activity callbacks --------------- */

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning activity clears this flag before onResume runs, so coming back from login,
        // import or the ad itself never triggers another open-app ad.
        showOpenAppAd = false
        if (requestCode == 5155) {
            adShown.set(false)
        }

        // After login (request 10234), a BASIC connection type without a current purchase opens
        // the paywall for NO_ADS.
        if (requestCode == 10234 && account.isLoggedIn()) {
            val n = account.getActiveAccount()
            if (n?.user?.getConnectionType() == ConnectionType.BASIC) {
                if (mBillingManager.purchaseState.value !is CurrentPurchase) {
                    paywallLauncher.launch(this, a01.j(FeatureId.NO_ADS))
                }
            }
        }

        // A successful result with switch_account true starts login with 10234, so its result
        // comes back through the branch above.
        if (requestCode == 10235) {
            if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra(
                    "switch_account",
                    false
                ) == true
            ) {
                startActivityForResult(
                    Intent(this, LoginActivity::class.java),
                    10234
                )
            }
        }

        // Forwards the result to every attached fragment, skipping null entries.
        for (fragment in supportFragmentManager.fragments) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }

        val importer = mMeasurementImporter
        // A placeholder callback is installed only when the importer has none.
        if (importer.callback == null) {
            importer.callback = EmptyMarker(16.toByte())
        }

        // All five import request codes open the import selection screen with the same request
        // code 1337.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                4130, 4131 -> {
                    // Both !! throw when a RESULT_OK result carries no Uri.
                    val data: Uri = data!!.data!!
                    val intent1 = Intent(this, ActivityImportSelection::class.java)
                    intent1.data = data
                    startActivityForResult(intent1, 1337)
                }
                4132, 4133, 4134 -> {
                    val data: Uri = data!!.data!!
                    val intent1 = Intent(this, ActivityImportSelection::class.java)
                    intent1.data = data
                    startActivityForResult(intent1, 1337)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        mUIAnalytics.logScreen("ActivityDrawer")
        // Content is laid out behind the system bars, so insets must be handled by the views
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        drawer_layout = wa2(this)
        val layout = FrameLayout(this)
        layout.layoutParams = ta2(-1)

        val view: View = FragmentContainerView(this)
        view.id = R.id.map_fragment_container
        layout.addView(view, FrameLayout.LayoutParams(-1, -1))

        // 300dp converted to pixels; used for both width and height of the thumbnail list.
        val maxSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            300f,
            resources.displayMetrics
        ).toInt()

        mThumbMapsList = ThumbMapsListView(this)
        val params = FrameLayout.LayoutParams(maxSize, maxSize, Gravity.START or Gravity.TOP)
        // Negative start and left margins equal to the list's own size place it entirely outside
        // the visible area while it stays attached to the layout. With 300dp at density 3 that is
        // a 900px square shifted 900px left.
        params.marginStart = -maxSize
        params.leftMargin = -maxSize
        layout.addView(mThumbMapsList, params)

        val topComposeView = a51(this)
        val compositionStrategy = cz0.m
        topComposeView.setViewCompositionStrategy(compositionStrategy)
        val topContent = AppRatePreferences(this, 1.toByte())
        topComposeView.setContent(u31(-1183739828, true, topContent))
        // -1 is MATCH_PARENT, -2 WRAP_CONTENT and 48 is Gravity.TOP, so this view spans the top
        // edge.
        layout.addView(topComposeView, FrameLayout.LayoutParams(-1, -2, 48))

        drawer_layout.addView(layout)
        setContentView(drawer_layout)

        val drawerLayout = drawer_layout
        val drawerViewModel = viewModel
        val accountRepository = account
        val updater = accountUpdater
        val diagnostics = diagnosticsRepository
        val billingManager = mBillingManager
        val features = featureManager
        val loginSuggestionDialog = mLoginSuggestionDialog
        val paywall = paywallLauncher
        val syncTask = mSyncTask
        val analytics = mUIAnalytics
        val dataLoader = loader

        val presenter = NavigationDrawerPresenter(
            this,
            drawerLayout,
            drawerViewModel,
            accountRepository,
            updater,
            diagnostics,
            billingManager,
            features,
            loginSuggestionDialog,
            paywall,
            syncTask,
            analytics,
            dataLoader
        )
        val drawerView = a51(this)
        // Drawer width is the screen width minus 56dp. At 1080px and density 3 that is 1080 - 168
        // = 912px.
        val drawerWidth = resources.displayMetrics.widthPixels - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            56f,
            resources.displayMetrics
        ).toInt()
        val drawerParams = ta2(drawerWidth)
        drawerParams.a = Gravity.START
        drawerView.layoutParams = drawerParams
        drawerView.setViewCompositionStrategy(compositionStrategy)
        val drawerContent = ItemData(presenter, 0.toByte())
        drawerView.setContent(u31(-519598500, true, drawerContent))
        presenter.drawerView = drawerView
        drawerLayout.addView(drawerView)
        drawerLayout.context.getDrawable(R.drawable.ic_menu_white_24dp)

        val drawerListener = ChangeListenerHolder(presenter)
        // The listener list is created on first use before this listener is added.
        var listeners = drawerLayout.A
        if (listeners == null) {
            listeners = ArrayList()
            drawerLayout.A = listeners
        }
        listeners.add(drawerListener)
        drawerLayout.post(ClickHandler(presenter, drawerView, 3.toByte()))

        if (oh3().b(
                this,
                ph3.a
            ) != 0
        ) {
            drawerLayout.setDrawerLockMode(1)
        }

        lifecycle.addObserver(presenter)
        if (accountRepository.isLoggedIn()) {
            presenter.onUserLoggedIn()
        }

        presenter.selectPage(PageType.MAP)
        val prompter = subscriptionDenialPrompter
        val denialCallback = SubscriptionDenialCallback(this, 1.toByte())
        lifecycleScope.launch(block = SyncRunner(this, prompter, denialCallback, null))

        mThumbMapsList.setup(5)
        val contract = mMultiplePermissionsActivityResultContract
        mPermissionLauncher = registerForActivityResult(contract, ConsentListener(this)) as oa
        showOpenAppAd = true
        val featuresLiveData = uog.a(featureManager.features)
        val featuresCallback = CallbackAdapter(this, 4.toByte())
        featuresLiveData.e(this, ObserverWrapper(featuresCallback, 1.toByte()))

        val sdkInt = Build.VERSION.SDK_INT
        // No request on API levels below 33 or when the permission check returns 0. A non-zero
        // result means a request was started, and the startup callback at 504 is then not made
        // here.
        val notificationPermissionRequested = if (sdkInt < 33 || xf.a(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) == 0
        ) 0 else {
            mPermissionLauncher.a(arrayOf("android.permission.POST_NOTIFICATIONS"), null)
            1
        }

        val flag = PreferenceManager.getDefaultSharedPreferences(this@ActivityDrawer).getBoolean("keep_screen_on", false)
        // 128 is FLAG_KEEP_SCREEN_ON, applied or cleared from the "keep_screen_on" preference on
        // every create.
        if (flag) window.addFlags(128) else window.clearFlags(128)

        val action = intent.action
        if (action != null && action == "action_after_logout") {
            drawer_layout.k(3)
        }

        val consentInformation = (qwa.j(this).h as n7h).zzb() as b5g
        adConsentManager = consentInformation
        val requestParameters = cz0(12.toByte())
        val onUpdateSuccess = ConsentShow(consentInformation, this)
        val onUpdateFailure = ConsentShow(consentInformation, this)
        // Marks consent info as requested under the same lock that syncAfterConsent reads. Until
        // this runs, the stored consent status is treated as 0.
        synchronized(consentInformation.d) { consentInformation.f = true }
        (consentInformation.e.f.get() as Queue<Long>).add(System.currentTimeMillis())
        val consentComponent = consentInformation.b
        val updateTask = j9b(consentComponent, this, requestParameters, onUpdateSuccess, onUpdateFailure, 10.toByte())
        (consentComponent.c as Executor).execute(updateTask)

        fetchRemoteConfig()

        val simpleName = MapFragment::class.java.simpleName
        val fragmentManager = supportFragmentManager
        val transaction = a(fragmentManager)
        // Reuses a MapFragment restored under the same tag after recreation, so a second map
        // fragment is not added.
        val existing = supportFragmentManager.findFragmentByTag(simpleName)
        val fragment: MapFragment = if (existing is MapFragment) existing else MapFragment()
        transaction.d(R.id.map_fragment_container, fragment, simpleName, 2)
        pendingFragment = null

        // An IllegalStateException from the commit is reported and onCreate carries on.
        // mapFragment is assigned even then.
        try {
            transaction.h(true, true)
        } catch (e1: IllegalStateException) {
            qy2.a().c(e1)
        }

        mapFragment = fragment

        val filter = IntentFilter("lt.bratero.fieldsareameasure.external_gps.RECONNECT_EXTERNAL_USB_RECEIVER")
        // Registered on every create; onDestroy unregisters it.
        xf.z(this, ReceiverHolder.receiver, filter, null, 4)

        // Runs after mapFragment is assigned, so queued work can use it.
        for (runnable in pendingRunnables) {
            runnable.run()
        }

        if (notificationPermissionRequested == 0) mapFragment?.onStartupPermissionsHandled()

        val locationProvider = appLocationProvider
        val stats = locationProvider.stats
        // Movement stats start from zero on every create of this activity.
        stats.points.clear()
        stats.distance = 0.0
        stats.lastTime = 0L

        val lastLocation: Location? = locationProvider.lastLocation
        // A cached location is applied at once. Only when there is none is a fresh location
        // requested.
        if (lastLocation != null) locationProvider.updateLocation(lastLocation, true) else {
            val requestTask = LocationRequestTask(locationProvider, 0.toByte())
            locationProvider.requestLocation(CallbackAdapter(requestTask, 8.toByte()))
        }
    }

    @pi8(threadMode = ThreadMode.MAIN)
    fun onDataUpdate(event: DataChangedEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException. It
            // is logged so onDestroy still completes.
            unregisterReceiver(ReceiverHolder.receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    @pi8(threadMode = ThreadMode.MAIN)
    fun onOpenFragment(event: OpenFragmentEvent) {
        // Opening is delayed 300 ms. The no-argument Handler uses the current thread's looper,
        // which is the main one for this MAIN-mode subscriber.
        Handler().postDelayed(DispatchTask(this@ActivityDrawer,
            event, 0.toByte()
        ), 300)
    }

    @pi8(threadMode = ThreadMode.MAIN)
    fun onOpenMap(event: OpenMapEvent) {
        val model = event.model
        val fragmentManager = supportFragmentManager
        val transaction = a(fragmentManager)
        val current = pendingFragment
        if (current != null) {
            transaction.l(current)
        }

        val map = mapFragment!!
        transaction.n(map)
        var mmi: MapModelInterface? = null
        // pendingFragment is cleared before the commit, so later calls only show the map.
        pendingFragment = null
        transaction.g()

        if (model != null) {
            val id = model.getId()
            val type = model.getType()
            val coordinateList = model.getCoordinateList()
            val bundle = Bundle()
            bundle.putLong("id", id)
            bundle.putInt("type", type.entityType.id)
            val list = ArrayList<LatLng>()
            list.addAll(coordinateList)
            bundle.putParcelableArrayList("points", list)
        }

        val shownMap = mapFragment
        if (model != null && shownMap != null && shownMap.isAdded) {
            val controller = shownMap.getMapController()
            val type = model.getType()
            val id = model.getId()
            val events = controller.events
            // Depends on the declaration order of the type enum: 0 field, 1 distance, 2 POI.
            // Reordering the enum would fetch the wrong kind of item.
            mmi = when (type.ordinal) {
                0 -> controller.getRepository().getFieldById(id)
                1 -> controller.getRepository().getDistanceById(id)
                2 -> controller.getRepository().getPoiById(id)
                else -> null
            }

            if (mmi != null) {
                val activeTool = controller.getToolManager().getActiveTool()
                // The update event is posted only while one of these tools is active. The camera
                // move below happens whichever tool is active.
                if (activeTool is FieldMeasureToolController ||
                    activeTool is MeasureDetailsViewModel ||
                    activeTool is MapSearchViewModel ||
                    activeTool is PreferencesViewModel
                ) {
                    if (mmi is FieldPolygon) {
                        MeasureEventBus.post(events, AreaPolygonUpdate(mmi))
                    } else if (mmi is FieldWithGroupPolyline) {
                        MeasureEventBus.post(events, DistancePolygonUpdate(mmi))
                    } else if (mmi is FieldWithGroupPoi) {
                        MeasureEventBus.post(events, PoiUiState(mmi))
                    }
                }

                val bounds = mmi.bounds
                if (bounds != null) {
                    events.moveCamera(bounds)
                }
            }
        }

        if (event.zoomToGroup) {
            val groupMap = mapFragment
            if (groupMap != null) {
                val group = event.group
                if (groupMap.isAdded) {
                    val controller = groupMap.getMapController()
                    val boundsBuilder = gm4()
                    // Stays 0 when the group has no measurements or only empty coordinate lists.
                    // Bounds are then never built and the camera does not move.
                    var hasPoints = 0
                    for (measurement in controller.getRepository().getMeasurementsInGroup(group) as ArrayList<MeasurementModel>) {
                        val iterator: Iterator<*> = measurement.getCoordinateList().iterator()
                        while (iterator.hasNext()) {
                            boundsBuilder.b(
                                iterator.next() as LatLng
                            )
                            hasPoints = 1
                        }
                    }

                    if (hasPoints != 0) {
                        val events = controller.events
                        val bounds = boundsBuilder.a()
                        events.moveCamera(bounds)
                    }
                }
            }
        }

        setTitle(R.string.home)
    }

    override fun onPostResume() {
        super.onPostResume()
        val accountRepository = account
        accountRepository.scope.launch(block = AccountSync(accountRepository, null, 0.toByte()))

        val policyMonitor = appPolicyMonitor
        // Prompts for re-login only when the lock state is not BLOCKED, the refresh token has
        // expired and more than 10 minutes (600000 ms) have passed since the last prompt.
        if (policyMonitor.policyManager.lockStore.lockState.value != LockState.BLOCKED &&
            account.session.isRefreshTokenExpired &&
            System.currentTimeMillis() - lastLoginPromptTime > 10 * 60 * 1000
        ) {
            lastLoginPromptTime = System.currentTimeMillis()
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("extra_re_authenticate", true)
            startActivityForResult(intent, 10234)
        }
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
        // After restore, an OpenMapEvent with no model is posted when no other fragment is
        // pending.
        if (pendingFragment == null) {
            val openMapEvent = OpenMapEvent(null)
            kj2.b().e(openMapEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        val updates = inAppUpdates

        // compareAndSet lets only the first onResume register the install listener and lifecycle
        // observer. Later resumes only query update info.
        if (updates.listenersRegistered.compareAndSet(false, true)) {
            val updateManager = updates.getAppUpdateManager()
            val installListener = updates.installStateListener
            synchronized(updateManager) {
                updateManager.b.a(installListener)
            }
            ow6.n.h.a(updates.lifecycleObserver)
        }

        val updateInfoTask = updates.getAppUpdateManager().b()
        val dispatcher = CallbackDispatcher(updates, this, 0.toByte())
        val successListener = LifecycleHolder(dispatcher, 21.toByte())
        updateInfoTask.f(op8.a, successListener)

        if (showOpenAppAd) {
            val shown = adShown
            if (!shown.get()) {
                // The flag is set before the ad activity starts, so repeated onResume calls cannot
                // start it twice. It is shared across instances and cleared only when result 5155
                // comes back.
                shown.set(true)
                startActivityForResult(
                    Intent(
                        this@ActivityDrawer,
                        OpenAppAdActivity::class.java
                    ), 5155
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
        // Thumbnails are regenerated on every onStart, not only on first creation.
        mThumbMapGenerator.generate(mThumbMapsList.maps)
    }
}
