/*
 * Sets up the application process. attachBaseContext installs MultiDex only when the VM cannot
 * load extra dex files itself. onCreate then runs a fixed sequence: it publishes the companion's
 * instance and context, clears cached Maps SDK files once, forces Firebase messaging auto-init on
 * and starts the crash and feedback reporters. Background threads clean up a leftover export file
 * and report ANR exit reasons, while the main thread passes the user's id to crash reporting and
 * analytics. It ends by creating the notification channel and starting the Maps SDK, which calls
 * back into onMapsSdkInitialized.
 */
package lt.bratero.fieldsareameasure

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import com.aldeto.feedme.FeedMe
import com.aldeto.feedme.FeedMeMain
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import android.net.Uri
import android.provider.DocumentsContract
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.AnalyticsHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.events.EventHandler
import com.google.firebase.events.Subscriber
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.instabug.library.Instabug
import com.instabug.library.InstabugErrorHandler
import androidx.multidex.MultiDex
import javax.inject.Inject
import kotlin.concurrent.thread
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.db.sqlite.DbQueries
import lt.bratero.fieldsareameasure.login.Account
import unnamed.FeedMeListener

class FAMApp : Hilt_FAMApp(), OnMapsSdkInitializedCallback {

    /**
     * vmHasMultidexSupport is computed once, when the companion loads. A java.vm.version of
     * "2.1.0" gives major 2 and minor 1, so true, and "1.6.0" gives false. A missing property, or
     * one not starting with two dot-separated numbers, also gives false. getPreferenceManager also
     * returns null when the context's application is not a FAMApp.
     */
    companion object {
        /**
         * Reassigned on every onCreate; reading it before the first onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: FAMApp

        /** The application context, set when onCreate starts. */
        lateinit var context: Context

        /** The injected preferences, or null before the application has been injected. */
        @JvmStatic
        fun getPreferenceManager(context: Context): PreferencesManager? =
            (context.applicationContext as? FAMApp)?.takeIf { it::preferenceManager.isInitialized }?.preferenceManager

        /** A VM of version 2.1 or later (ART) loads every dex file of the APK itself. */
        private val vmHasMultidexSupport: Boolean = Regex("(\\d+)\\.(\\d+).*")
            .matchEntire(System.getProperty("java.vm.version") ?: "")?.destructured
            ?.let { (major, minor) -> major.toInt() > 2 || major.toInt() == 2 && minor.toInt() >= 1 } ?: false
    }

    /**
     * onCreate reads mDatabase and mAccount only after super.onCreate(). Reading any of these
     * lateinit fields before it is set throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mDatabase: Database

    @Inject lateinit var mAccount: Account

    @Inject lateinit var uiAnalytics: UIAnalytics

    /**
     * getPreferenceManager checks isInitialized on this field, so early callers get null instead
     * of an exception.
     */
    @Inject lateinit var preferenceManager: PreferencesManager

    /**
     * Each early return leaves MultiDex uninstalled and skips the "install done" log. Any
     * exception from MultiDex.install is logged and rethrown as a RuntimeException, so startup
     * fails.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        // Checked first, so on ART neither ApplicationInfo nor MultiDex.install is touched.
        if (vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            MultiDex.install(this)
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    /**
     * Receives the renderer ordinal from onMapsSdkInitialized. 0 logs the legacy message and 1
     * logs the latest one; any other value throws NoWhenBranchMatchedException.
     */
    fun logRendererVersion(version: Int) {
        when (version) {
            0 -> Log.d("MapsDemo", "The legacy version of the renderer is used.")
            1 -> Log.d("MapsDemo", "The latest version of the renderer is used.")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) = logRendererVersion(renderer.ordinal)

    public override fun onCreate() {
        super.onCreate()
        // Published before anything else, so the later steps and other classes can read
        // FAMApp.instance and FAMApp.context.
        instance = this
        context = applicationContext
        // Removes cached Maps SDK files unless they are already marked as fixed
        try {
            val filesDir = filesDir
            val packageName = packageName
            // The default is false, so a missing flag counts as not fixed. Files are deleted unless
            // the flag was stored as true.
            if (!getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE).getBoolean("fixed", false)) {
                val zoomTables = File(filesDir, "ZoomTables.data")
                val savedClientParameters = File(filesDir, "SavedClientParameters.data.cs")
                val serverParameters = File(filesDir, "DATA_ServerControlledParametersManager.data." + packageName)
                val serverParametersV1 = File(filesDir, "DATA_ServerControlledParametersManager.data.v1." + packageName)
                // The delete results are ignored, so missing files are skipped silently. The flag
                // is written afterwards in either case, so the cleanup runs once. If an exception
                // stops it first, the empty catch leaves the flag unset and the cleanup runs again
                // on the next launch.
                zoomTables.delete()
                savedClientParameters.delete()
                serverParameters.delete()
                serverParametersV1.delete()
                getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE).edit().putBoolean("fixed", true).apply()
            }
        } catch (ignore: Exception) {
        }
        val firebaseMessaging: FirebaseMessaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseApp.getDefaultInstance())
        }
        // Enables messaging auto-init and syncs the token when needed
        val autoInit = firebaseMessaging.f
        synchronized(autoInit) {
            autoInit.initialize()
            // Any registered listener is unsubscribed and its field cleared before auto-init is
            // forced on.
            val listener = autoInit.listener as EventHandler<*>?
            if (listener != null) {
                (autoInit.subscriber as Subscriber).unsubscribe(listener)
                autoInit.listener = null
            }
            val firebaseApp = (autoInit.owner as FirebaseMessaging).a
            firebaseApp.ensureActive()
            val editor = firebaseApp.applicationContext
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
            // Written to the messaging preferences of the FirebaseApp's own context.
            editor.putBoolean("auto_init", true)
            editor.apply()
            val messaging = autoInit.owner as FirebaseMessaging
            if (messaging.h(messaging.d())) {
                synchronized(messaging) {
                    if (!messaging.l) {
                        messaging.g(0L)
                    }
                }
            }
            // Set last, after the preference write. The topics listener added further down acts
            // only while this value is true.
            autoInit.enabled = true
        }
        FirebaseApp.initialize(this)
        val apiKey: String = getString(R.string.instabug_api_key)
        // Errors and runtime exceptions from reporter setup are handed to InstabugErrorHandler and then
        // rethrown, so startup still fails on them.
        try {
            Instabug.initialize(getApplicationContext(), apiKey)
        } catch (e: Error) {
            InstabugErrorHandler.handle(e)
            throw e
        } catch (e: RuntimeException) {
            InstabugErrorHandler.handle(e)
            throw e
        }
        // Runs on its own thread, so onCreate does not wait on the preference commit or the
        // document deletion.
        thread(name = "PendingExportSweep") { removePendingExport() }
        // ANR exit reasons need API 30 (Android R) or later, so older versions skip this step. Any
        // Throwable on the thread is swallowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            thread(name = "AnrExitReasonReporter") {
                try {
                    Instabug.reportAnrExitReasons(applicationContext)
                } catch (e: Throwable) {
                }
            }
        }

        // Runs only when the allAreas database file already exists. Opening the readable database
        // and closing it straight away makes the helper open that file once, on the main thread;
        // no data is read.
        if (getApplicationContext().getDatabasePath("allAreas").exists()) {
            val database = mDatabase
            val helper = DbQueries(
                applicationContext,
                database
            )
            helper.readableDatabase
            helper.close()
        }
        getString(R.string.oauth_client_credentials)
        FireConfigs.init()
        // For example, a FeedMeTriggerOpenCount of 3.9 becomes 3, while a FeedMeTriggerTimeInHours
        // of 1.5 stays 1.5 as a Float. An enabled string of "TRUE" turns feedback on, but "yes"
        // leaves it off.
        val feedMe: FeedMeMain = FeedMe.getInstance()
        // Every setting comes from FirebaseRemoteConfig. Feedback is enabled only when the string
        // equals "true", ignoring case. Counts are truncated with toInt, but the hour value is
        // passed unconverted.
        feedMe.init(
            this,
            FeedMe.ConfBuilder()
                .setEnabled(FirebaseRemoteConfig.getInstance().getString("FeedMeEnabled").equals("true", ignoreCase = true))
                .setApiUrl("https://ratings.example")
                .setAccentColor(getColor(R.color.light3))
                .setTriggerOpenCount(FirebaseRemoteConfig.getInstance().getDouble("FeedMeTriggerOpenCount").toInt())
                .setTriggerTimeInHours(FirebaseRemoteConfig.getInstance().getDouble("FeedMeTriggerTimeInHours").toFloat())
                .setTriggerEventCount(FirebaseRemoteConfig.getInstance().getDouble("FeedMeTriggerEventCount").toInt())
                .setQuestionTitle(FirebaseRemoteConfig.getInstance().getString("FeedMeQuestionTitle"))
                .setQuestion(FirebaseRemoteConfig.getInstance().getString("FeedMeQuestion"))
                .setQuestionNumber(FirebaseRemoteConfig.getInstance().getDouble("FeedMeQuestionNumber").toInt())
                .build(),
            FeedMeListener()
        )

        // Both branches pass a user id to the crash reporter and to analytics. With a logged-in
        // user it is that user's id; without one it is "" for the reporter and null for analytics.
        val loggedInUser = mAccount.getUser()
        if (loggedInUser != null) {
            val crashReporter = FirebaseCrashlytics.getInstance()
            val userId = loggedInUser.famUser.getUserId().toString()
            crashReporter.setUserId(userId)
            // Double-checked creation: the first null check skips the lock once analytics exists.
            // The second check, inside AnalyticsHolder.lock, stops two threads that both saw null
            // from each creating an instance. The else branch repeats this block, so the !! below
            // always finds a value.
            if (AnalyticsHolder.analytics == null) {
                synchronized(AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        val firebaseApp = FirebaseApp.getDefaultInstance()
                        firebaseApp.ensureActive()
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext)
                    }
                }
            }
            val firebaseAnalytics: FirebaseAnalytics = AnalyticsHolder.analytics!!
            val analyticsUserId = loggedInUser.famUser.getUserId().toString()
            val analyticsClient = firebaseAnalytics.a
            analyticsClient.enqueue { analyticsClient.setUserId(analyticsUserId) }
        } else {
            FirebaseCrashlytics.getInstance().setUserId("")
            if (AnalyticsHolder.analytics == null) {
                synchronized(AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        val firebaseApp = FirebaseApp.getDefaultInstance()
                        firebaseApp.ensureActive()
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext)
                    }
                }
            }
            val firebaseAnalytics: FirebaseAnalytics = AnalyticsHolder.analytics!!
            val analyticsClient = firebaseAnalytics.a
            analyticsClient.enqueue { analyticsClient.setUserId(null) }
        }
        // Both tester properties are written as "false" on every launch.
        uiAnalytics.mFirebaseAnalytics
            .setUserProperty("is_tester", "false")
        uiAnalytics.mFirebaseAnalytics
            .setUserProperty(
                "is_notifications_tester",
                "false"
            )
        val firebaseMessaging2: FirebaseMessaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseApp.getDefaultInstance())
        }
        // The listener reads f.enabled each time it runs, so topic sync starts only while the
        // auto-init block above has left it true.
        firebaseMessaging2.i.addListener { if (firebaseMessaging2.f.enabled == true) it.startTopicsSyncIfNecessary() }
        // NotificationChannel exists only from API 26 (Android O), so older versions get no
        // channel. The id "tasks" and the high importance are fixed here; only the name comes from
        // resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "tasks",
                getString(R.string.notificator_notification_channel_tasks),
                NotificationManager.IMPORTANCE_HIGH,
            )
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // Started last. The Maps SDK reports back through onMapsSdkInitialized on this object,
        // which logs the renderer it reports.
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this)
    }

    /**
     * Deletes the export file that an interrupted export left behind and releases its uri
     * permission. The stored uri is removed and committed before deleting, so the entry is gone
     * even if deletion fails.
     */
    private fun removePendingExport() {
        val prefs = applicationContext.getSharedPreferences("pending_export_file", Context.MODE_PRIVATE)
        // When no uri is stored, nothing is pending and the sweep ends here.
        val uriStr = prefs.getString("uri", null) ?: return
        // commit blocks until the change is written; this runs on the PendingExportSweep thread,
        // not the main thread.
        prefs.edit().remove("uri").commit()
        try {
            DocumentsContract.deleteDocument(contentResolver, Uri.parse(uriStr))
        } catch (ignore: Throwable) {
        }
        // Attempted even when the deletion threw, since each call has its own catch; failures of
        // either call are ignored.
        try {
            contentResolver.releasePersistableUriPermission(Uri.parse(uriStr), 3)
        } catch (ignore: Throwable) {
        }
    }

}
