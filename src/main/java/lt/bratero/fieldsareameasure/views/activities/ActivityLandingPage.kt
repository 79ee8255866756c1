package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.os.Bundle
import java.util.ArrayList
import java.util.Objects
import unnamed.ActivityBase
import unnamed.ActivityCallback
import unnamed.ActivityComponentImpl
import unnamed.AnalyticsTracker
import unnamed.ContentLambda
import unnamed.ContentSetup
import unnamed.CoroutineLauncher
import unnamed.FeatureCatalog
import unnamed.FeatureId
import unnamed.FeatureLockManager
import unnamed.InjectionListener
import unnamed.IoDispatcher
import unnamed.LandingContent
import unnamed.LandingPageActivityInjector
import unnamed.LandingState
import unnamed.LandingTask
import unnamed.LifecycleScopes
import unnamed.LiveDataTransforms
import unnamed.MutableStateFactory
import unnamed.ObserverAdapter
import unnamed.PreferenceUpdate
import unnamed.PreferencesManager
import unnamed.RowItem
import unnamed.StaticCallback
import unnamed.UiCallback

/**
 * Landing screen that lists features which are still locked, and tracks subscription status.
 */
class ActivityLandingPage : ActivityBase() {

    lateinit var featureLockManager: FeatureLockManager

    lateinit var preferencesManager: PreferencesManager

    lateinit var uiAnalytics: AnalyticsTracker

    var injected = false

    init {
        addContextListener(InjectionListener(this, 7.toByte()))
    }

    /**
     * Placeholder values shown until onCreate fills in the rows and the button text.
     */
    val uiState = MutableStateFactory.of(
        LandingState(emptyList(), "N/A", "N/A", "N/A", "N/A", null, "", false)
    )

    var closeCallback: UiCallback = StaticCallback(6.toByte())

    override fun injectDependencies() {
        if (!injected) {
            injected = true
            val component = (activityComponent() as LandingPageActivityInjector) as ActivityComponentImpl
            val singletonComponent = component.singletonComponent
            appPreferences = singletonComponent.preferencesManagerProvider.get()
            locationTracker = singletonComponent.locationTrackerProvider.get()
            userAccountManager = singletonComponent.accountManagerProvider.get()
            billingManager = singletonComponent.billingManagerProvider.get()
            adsManager = singletonComponent.adsManagerProvider.get()
            connectivityMonitor = singletonComponent.connectivityMonitorProvider.get()
            notificationHelper = singletonComponent.notificationHelperProvider.get()
            synchronizer = singletonComponent.famSynchronizerProvider.get()
            featureLocks = singletonComponent.featureLockManagerProvider.get()
            sessionManager = singletonComponent.sessionManagerProvider.get()
            activityNavigator = component.activityNavigator()
            singletonComponent.eventLoggerProvider.get()
            singletonComponent.firebaseAnalyticsProvider.get()
            featureLockManager = singletonComponent.featureLockManagerProvider.get()
            component.activityNavigator()
            singletonComponent.remoteConfigManagerProvider.get()
            preferencesManager = singletonComponent.preferencesManagerProvider.get()
            uiAnalytics = singletonComponent.uiAnalyticsProvider.get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = uiState
        val value = state.value as LandingState

        // Features that are still locked, shown four at a time with a summary row for the rest
        val features = (FeatureCatalog.allFeatures as Collection<FeatureId>).toMutableList()
        // Every unlocked feature is removed, leaving only the locked ones.
        for (feature in featureLockManager.unlockState.unlockedFeatures.value as Iterable<FeatureId>) {
            features.remove(feature)
        }
        val rows = ArrayList<RowItem>()
        // Example: 7 locked features give 4 rows plus a summary row for 3. With 3 locked, there
        // are 3 rows and no summary, since remaining is -1.
        val shown = Math.min(4, features.size)
        for (i in 0 until shown) {
            val titleRes = FeatureCatalog.titles[features[i]] as Int?
            val iconRes = FeatureCatalog.icons[features[i]] as Int?
            if (titleRes != null && iconRes != null) {
                rows.add(RowItem(Objects.requireNonNull(getString(titleRes)), iconRes, false))
            }
        }
        val remaining = features.size - 4
        if (remaining > 0) {
            rows.add(RowItem(Objects.requireNonNull(getString(2132017205, remaining)), 2131231193, true))
        }
        val buttonText = getString(2132017703)
        // copy keeps every other field of the current state unchanged.
        state.value = value.copy(items = rows, buttonText = buttonText)

        val content = LandingContent(this, 0.toByte())
        ContentSetup.setContent(this, ContentLambda(-612181769, true, content))

        CoroutineLauncher.launch(
            LifecycleScopes.of(this),
            IoDispatcher.instance,
            null,
            LandingTask(this, null, 4.toByte()),
            2
        )

        // distinct stops repeated equal statuses from calling the callback again.
        val subscriptionData = LiveDataTransforms.distinct(subscriptionStatus().asObservable())
        val statusCallback = ActivityCallback(this, 5.toByte())
        subscriptionData.observe(this, ObserverAdapter(statusCallback, 2.toByte()))

        // Runs on every onCreate, including after recreation.
        preferencesManager.landingPreference.update(PreferenceUpdate(2.toByte()))
    }

    fun openDrawer() {
        val intent = Intent(this, ActivityDrawer::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing drawer instance and removes activities
        // above it. finish() keeps this page off the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }
}
