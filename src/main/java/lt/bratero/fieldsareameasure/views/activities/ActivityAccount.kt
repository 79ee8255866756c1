package lt.bratero.fieldsareameasure.views.activities

import android.os.Bundle
import unnamed.AccountActions
import unnamed.AccountActivityInjector
import unnamed.AccountContent
import unnamed.AccountDataCleaner
import unnamed.AccountLambda
import unnamed.AccountManager
import unnamed.AccountStateCollector
import unnamed.AccountSyncTask
import unnamed.AccountViewModel
import unnamed.AccountViewModelProducer
import unnamed.ActivityBase
import unnamed.ActivityComponentImpl
import unnamed.ActivityUtils
import unnamed.AnalyticsTracker
import unnamed.AuthManager
import unnamed.ContentLambda
import unnamed.ContentSetup
import unnamed.CoroutineLauncher
import unnamed.ImagePicker
import unnamed.InjectionListener
import unnamed.IoDispatcher
import unnamed.LazyViewModel
import unnamed.LifecycleScopes
import unnamed.PaywallLauncher
import unnamed.SignInHelper
import unnamed.StateHolder
import unnamed.StaticCallback
import unnamed.WindowInsetsHelper
import unnamed.YesNoDialog

/**
 * Account screen. A pending "switch account" request survives recreation: it is written to and
 * read back from the saved state under EXTRA_SWITCH_ACCOUNT.
 */
class ActivityAccount : ActivityBase() {

    lateinit var authManager: AuthManager

    lateinit var accountManager: AccountManager

    lateinit var mUiAnalytics: AnalyticsTracker

    var switchAccountPending = false

    var switchAccountRequested = false

    lateinit var signInHelper: SignInHelper

    lateinit var accountDataCleaner: AccountDataCleaner

    lateinit var imagePicker: ImagePicker

    lateinit var mYesNoDialog: YesNoDialog

    lateinit var paywallLauncher: PaywallLauncher

    var injected = false

    val viewModelLazy: LazyViewModel

    val accountActions: AccountActions

    init {
        addContextListener(InjectionListener(this, 1.toByte()))
        val factoryProducer = AccountViewModelProducer(this, 0.toByte())
        viewModelLazy = LazyViewModel(
            AccountViewModel::class,
            AccountViewModelProducer(this, 1.toByte()),
            factoryProducer,
            AccountViewModelProducer(this, 2.toByte())
        )
        accountActions = AccountActions(
            AccountLambda(this, 1.toByte()),
            AccountLambda(this, 2.toByte()),
            AccountLambda(this, 3.toByte()),
            AccountLambda(this, 4.toByte())
        )
    }

    /**
     * Guarded by `injected`, so repeated calls keep the first set of instances. The flag is set
     * before any field is filled.
     */
    override fun injectDependencies() {
        if (!injected) {
            injected = true
            val component = (activityComponent() as AccountActivityInjector) as ActivityComponentImpl
            val singletonComponent = component.singletonComponent
            val activityModule = component.activityModule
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
            authManager = singletonComponent.authManagerProvider.get()
            // Comes from the same provider as userAccountManager above.
            accountManager = singletonComponent.accountManagerProvider.get()
            mUiAnalytics = singletonComponent.uiAnalyticsProvider.get()
            signInHelper = component.signInHelper()
            accountDataCleaner = component.accountDataCleaner()
            imagePicker = ImagePicker(activityModule, 0.toByte())
            mYesNoDialog = YesNoDialog(activityModule)
            paywallLauncher = singletonComponent.paywallLauncher()
        }
    }

    /**
     * If the activity is finishing or destroyed, no dialog is shown and the request is dropped.
     * onSaveInstanceState then stores false, so the request is not carried into a later instance.
     */
    fun showConfirmDialog() {
        if (ActivityUtils.isFinishingOrDestroyed(this)) {
            switchAccountRequested = false
            return
        }
        mYesNoDialog.title.value = getString(2132018515)
        mYesNoDialog.positiveText.value = getString(2132017889)
        mYesNoDialog.onPositive = AccountLambda(this, 5.toByte())
        (mYesNoDialog.negativeText as StateHolder<String>).value = getString(2132017803)
        mYesNoDialog.onNegative = StaticCallback(3.toByte())
        mYesNoDialog.show()
    }

    /**
     * Runs AccountSyncTask on the IO dispatcher in the activity's lifecycle scope, so it ends with
     * this activity. goToLogin is passed to the task unchanged.
     */
    fun launchAccountTask(goToLogin: Boolean) {
        CoroutineLauncher.launch(
            LifecycleScopes.of(this),
            IoDispatcher.instance,
            null,
            AccountSyncTask(this, goToLogin, null),
            2
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.setFitsSystemWindows(window, false)

        // Runs on every onCreate, so a recreated activity logs the screen again.
        mUiAnalytics.logScreen("ActivityAccount")

        val content = AccountContent(this, 0.toByte())
        ContentSetup.setContent(this, ContentLambda(-1815696425, true, content))

        // Collects state on the scope's default dispatcher, while the sync task below runs on IO.
        CoroutineLauncher.launch(
            LifecycleScopes.of(this),
            null,
            null,
            AccountStateCollector(this, null, 1.toByte()),
            3
        )
        CoroutineLauncher.launch(
            LifecycleScopes.of(this),
            IoDispatcher.instance,
            null,
            AccountSyncTask(this, null),
            2
        )

        // Restores a pending switch request, or starts one when the intent asks for it
        switchAccountRequested = savedInstanceState?.getBoolean(EXTRA_SWITCH_ACCOUNT) == true
        // The intent extra is honoured only on first creation. On recreation the restored flag is
        // used instead, and the dialog is not shown again from the intent.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_SWITCH_ACCOUNT, false)) {
            switchAccountRequested = true
            showConfirmDialog()
        }
    }

    /**
     * Stored under the same key that the intent uses, so one constant serves both.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_SWITCH_ACCOUNT, switchAccountRequested)
    }

    companion object {
        const val EXTRA_SWITCH_ACCOUNT = "switch_account"
    }
}
