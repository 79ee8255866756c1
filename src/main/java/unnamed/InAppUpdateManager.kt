package unnamed

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * In-app updates: offers a flexible update at most once a day while one is available, and installs
 * a downloaded update when the app comes back to the foreground.
 */
@Singleton
class InAppUpdateManager @Inject constructor(@ApplicationContext val context: Context) {
    val listenersRegistered = AtomicBoolean(false)
    val downloadComplete = AtomicBoolean(false)
    private val manager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(context) }

    fun getAppUpdateManager(): AppUpdateManager = manager

    val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            downloadComplete.set(true)
        }
    }

    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            if (downloadComplete.getAndSet(false)) {
                manager.completeUpdate()
            }
        }
    }

    /**
     * A downloaded update is only recorded. Otherwise an available update is offered when a day
     * has passed since the last offer; the offer time is stored before the flow starts.
     */
    fun onUpdateInfo(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            downloadComplete.set(true)
            return
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val now = System.currentTimeMillis()
        val lastOfferedAt = prefs.getLong("flexible_last_offered_at", 0L)
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            now - lastOfferedAt >= 86400000L && !activity.isFinishing
        ) {
            prefs.edit().putLong("flexible_last_offered_at", now).apply()
            manager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
        }
    }
}
