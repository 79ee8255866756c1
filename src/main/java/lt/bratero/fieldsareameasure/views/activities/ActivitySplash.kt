package lt.bratero.fieldsareameasure.views.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.data.PreferencesManager

/**
 * Launch screen. It continues only when the availability check returns 0; any other result shows
 * an error dialog instead.
 */
class ActivitySplash : Hilt_ActivitySplash() {
    @Inject lateinit var mFeatureLockManager: FeatureLockManager
    @Inject lateinit var preferencesManager: PreferencesManager
    var injected: Boolean = false
    val splashDelayMillis: Int

    init {
        splashDelayMillis = 1036800000
    }

    override fun inject() {
        // The flag makes repeated inject() calls no-ops.
        if (!injected) {
            injected = true
            (generatedComponent() as ActivitySplash_GeneratedInjector).injectActivitySplash(this)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Only a result of 0 launches the startup coroutine.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
            lifecycleScope.launch { openNextScreen() }
            // The return keeps the error dialog from also being shown.
            return
        }
        val dialogListener = DialogInterface.OnCancelListener { finish() }
        val errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)

        // The dialog is built from the availability code, with request code 0, and dialogListener
        // handles cancellation.
        GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode, 0, dialogListener)?.show()
    }

    /**
     * Without a subscription the landing page is shown again once splashDelayMillis have passed
     * since it was last shown; otherwise the main screen opens. The splash then finishes, so back
     * navigation does not return to it.
     */
    private fun openNextScreen() {
        val landingDue = System.currentTimeMillis() - preferencesManager.landingPageShownAt.updated > splashDelayMillis
        val next = if (!mFeatureLockManager.isSubscribed() && landingDue) ActivityLandingPage::class.java else ActivityDrawer::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
