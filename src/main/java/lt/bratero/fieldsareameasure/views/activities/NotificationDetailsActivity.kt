/*
 * Shows a push notification in full: the message comes from the "remote_message" intent extra, and
 * onStart turns it into a NotificationDetails value published in s, which the Compose content set
 * in onCreate renders. inject fills the inherited dependencies and config once, guarded by
 * injected. Because onStart runs each time the activity becomes visible, the details and link are
 * rebuilt every time.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import lt.aldeto.libraries.externalgps.R
import unnamed.ActivityComponent
import unnamed.AdsManager
import unnamed.AnalyticsLogger
import unnamed.AppPreferences
import unnamed.BillingManager
import unnamed.CloudBackup
import unnamed.ComposableBlock
import unnamed.ComposeContent
import unnamed.ConfigRepository
import unnamed.InjectedActivity
import unnamed.InjectionTrigger
import unnamed.LocalStorage
import unnamed.MeasurementRepository
import unnamed.MutableValue
import unnamed.NotificationConfig
import unnamed.NotificationDetails
import unnamed.NotificationDetailsActivityInjector
import unnamed.NotificationDetailsContent
import unnamed.PushMessage
import unnamed.PushTokenManager
import unnamed.StateHolders
import unnamed.SyncManager
import unnamed.UserSession

class NotificationDetailsActivity : InjectedActivity() {
    var injected = false
    lateinit var config: NotificationConfig
    /**
     * Set in onStart only when content_url is present and the intent could be built; null means no
     * link for the content to open.
     */
    var link: Intent? = null

    init {
        addContextAvailableListener(InjectionTrigger(this, 15))
    }

    /**
     * Null until onStart has read a valid message.
     */
    val s: MutableValue<NotificationDetails?> = StateHolders.create(null)

    override fun inject() {
        // The guard keeps repeated calls from fetching the providers a second time.
        if (!injected) {
            injected = true
            val component = (generatedComponent() as NotificationDetailsActivityInjector) as ActivityComponent
            val singletonComponent = component.singletonComponent
            preferences = singletonComponent.preferencesProvider.get() as AppPreferences
            measurementRepository = singletonComponent.measurementRepositoryProvider.get() as MeasurementRepository
            adsManager = singletonComponent.adsManagerProvider.get() as AdsManager
            analytics = singletonComponent.analyticsProvider.get() as AnalyticsLogger
            billing = singletonComponent.billingProvider.get() as BillingManager
            configRepository = singletonComponent.configRepositoryProvider.get() as ConfigRepository
            syncManager = singletonComponent.syncManagerProvider.get() as SyncManager
            localStorage = singletonComponent.localStorageProvider.get() as LocalStorage
            userSession = singletonComponent.userSessionProvider.get() as UserSession
            cloudBackup = singletonComponent.cloudBackupProvider.get() as CloudBackup
            activityHelper = component.activityHelper()
            singletonComponent.pushTokenManagerProvider.get() as PushTokenManager
            config = singletonComponent.notificationConfig()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val content = NotificationDetailsContent(this, 0)
        ComposeContent.set(this, ComposableBlock(-1064256681, true, content))
    }

    override fun onStart() {
        super.onStart()
        val message = this.intent.getParcelableExtra<PushMessage>("remote_message")
        val notification = message?.notification()
        // A missing extra or a message without a notification shows an error toast and closes the
        // screen.
        if (notification == null) {
            Toast.makeText(this, R.string.notification_invalid_message, Toast.LENGTH_LONG).show()
            this.finish()
            return
        }

        val linkText = message!!.data()["content_url"] as String?
        val buttonTextKey = message.data()["button_term_key"] as String?

        this.link = null
        var buttonText: String? = null
        if (linkText != null) {
            try {
                // getIdentifier gives 0 for an unknown key, and getString(0) throws, so any key
                // that does not name a string resource falls back to the default read text.
                val text = try {
                    getString(resources.getIdentifier(buttonTextKey, "string", packageName))
                } catch (e: Throwable) {
                    getString(R.string.notification_read)
                }
                this.link = Intent("android.intent.action.VIEW", Uri.parse(linkText))
                buttonText = text
            } catch (e: Throwable) {
                e.printStackTrace()
                this.link = null
            }
        }

        // A null or empty title falls back to the default title.
        val title = (notification.title as String?)?.takeIf { it.isNotEmpty() } ?: getString(R.string.defTitle)
        val body = notification.body as String?
        val imageUrlString = notification.imageUrl as String?
        val imageUriNullable = if (imageUrlString != null) Uri.parse(imageUrlString) else null
        val imageUrl = imageUriNullable?.toString()

        val details = NotificationDetails(title, body, imageUrl, buttonText)

        this.s.value = details
    }
}
