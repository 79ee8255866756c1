package lt.bratero.fieldsareameasure.views.activities

import android.os.Bundle
import unnamed.ActivityComponentImpl
import unnamed.ApiAvailability
import unnamed.ApiTarget
import unnamed.CancelDispatcher
import unnamed.ContextAvailableListener
import unnamed.CoroutineLauncher
import unnamed.DataRepository
import unnamed.GooglePlayUtils
import unnamed.MainAppContext
import unnamed.PreferenceStore
import unnamed.ScopeProvider
import unnamed.SplashInjector
import unnamed.SuspendBlock
import unnamed.WindowInsetsHelper

/**
 * Launch screen. It continues only when the availability check returns 0; any other result shows
 * an error dialog instead.
 */
class ActivitySplash : MainAppContext() {
    lateinit var appSettings: DataRepository
    lateinit var preferencesManager: PreferenceStore
    var injected: Boolean = false
    val splashDelayMillis: Int

    init {
        addContextListener(ContextAvailableListener(this, 9.toByte()))
        splashDelayMillis = 1036800000
    }

    override fun inject() {
        // The flag makes repeated inject() calls no-ops.
        if (!injected) {
            injected = true
            val appComponent = ((generatedComponent() as SplashInjector) as ActivityComponentImpl).appComponent
            preferenceStore = appComponent.preferenceStoreProvider.get() as PreferenceStore
            appSettings = appComponent.dataRepositoryProvider.get() as DataRepository
            preferencesManager = appComponent.preferenceStoreProvider.get() as PreferenceStore
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        WindowInsetsHelper.setFitsSystemWindows(window, false)
        // Only a result of 0 launches the startup coroutine.
        if (ApiAvailability().checkAvailability(this, ApiTarget.minimumVersion) == 0) {
            CoroutineLauncher.launch(
                ScopeProvider.scopeOf(this),
                null,
                null,
                SuspendBlock(this, null, 3.toByte()),
                3
            )
            // The return keeps the error dialog from also being shown.
            return
        }
        val dialogListener = CancelDispatcher(this, 0.toByte())
        val versionCode = GooglePlayUtils.versionCode
        val result = GooglePlayUtils.checkAvailability(this, 12451000)
        // Status 18 is also reported when the service may be updating
        val errorCode = if (true == (if (result == 18) true else if (result == 1) GooglePlayUtils.isServiceUpdating(this) else false)) 18 else result

        // The dialog is built from the adjusted code, with request code 0, and dialogListener
        // handles cancellation.
        ApiAvailability.instance.createErrorDialog(this, errorCode, 0, dialogListener).show()
    }
}
