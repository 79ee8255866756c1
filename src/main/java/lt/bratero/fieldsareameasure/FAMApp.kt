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
import unnamed.AccountManager2
import unnamed.AnalyticsEventTask
import unnamed.AnalyticsHolder
import unnamed.AnalyticsLogger
import unnamed.AppDatabase
import unnamed.AppService
import unnamed.AreaDatabaseHelper
import unnamed.BackgroundTaskScheduler
import unnamed.BaseApplication
import unnamed.ChannelApi
import unnamed.CrashReporter2
import unnamed.DispatchTask
import unnamed.DispatchingAction
import unnamed.EnumOrdinals
import unnamed.ErrorReporter2
import unnamed.EventSubscriber
import unnamed.FeedMeListener
import unnamed.FirebaseApp
import unnamed.ListItem
import unnamed.MapsSetup
import unnamed.MultiDexInstaller
import unnamed.PreferenceProvider
import unnamed.SdkErrorHandler
import unnamed.SessionComponentFactory
import unnamed.TaskCallback
import unnamed.TaskRunner
import unnamed.WhenErrors

/**
 * Application entry point. It publishes itself through instance as soon as onCreate starts, before
 * any other setup runs.
 */
class FAMApp : BaseApplication() {

    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: FAMApp
    }

    lateinit var mDatabase: AppDatabase

    lateinit var mAccount: AccountManager2

    lateinit var uiAnalytics: AnalyticsLogger

    lateinit var appService: AppService

    /**
     * Dex installation runs here because attachBaseContext comes before onCreate, so classes from
     * secondary dex files are loadable once onCreate starts.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        // The VM loads every dex file itself, so no patching is needed.
        if (MultiDexInstaller.vmHasMultidexSupport) {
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
            // Without ApplicationInfo there is no source or data directory to patch from, so
            // installation is skipped instead of failing.
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            MultiDexInstaller.installDexes(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            // Any installation failure stops startup. Only the message of the cause is carried
            // into the rethrown exception; the full cause is in the log above.
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    /**
     * Ordinal 0 means the legacy renderer and 1 means the latest one. Any other ordinal goes to
     * noBranchMatched.
     */
    fun logRendererVersion(version: Int) {
        when (EnumOrdinals.ordinalOf(version)) {
            0 -> Log.d("MapsDemo", "The legacy version of the renderer is used.")
            1 -> Log.d("MapsDemo", "The latest version of the renderer is used.")
            else -> WhenErrors.noBranchMatched()
        }
    }

    public override fun onCreate() {
        super.onCreate()
        instance = this
        // Removes cached Maps SDK files unless they are already marked as fixed
        try {
            val filesDir = filesDir
            val packageName = packageName
            // The default is true, so a missing flag counts as fixed. Files are deleted only when
            // the flag was stored as false.
            if (!getSharedPreferences("google_bug_154855417", 0).getBoolean("fixed", true)) {
                val zoomTables = File(filesDir, "ZoomTables.data")
                val savedClientParameters = File(filesDir, "SavedClientParameters.data.cs")
                val serverParameters = File(filesDir, "DATA_ServerControlledParametersManager.data." + packageName)
                val serverParametersV1 = File(filesDir, "DATA_ServerControlledParametersManager.data.v1." + packageName)
                zoomTables.delete()
                savedClientParameters.delete()
                serverParameters.delete()
                serverParametersV1.delete()
                // If anything above throws, the flag stays false and the cleanup runs again on the
                // next start.
                getSharedPreferences("google_bug_154855417", 0).edit().putBoolean("fixed", true).apply()
            }
        } catch (ignore: Exception) {
        }
        // Taken under the class lock, the same lock that guards instance creation.
        val firebaseMessaging: FirebaseMessaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseApp.getDefaultInstance())
        }
        // Enables messaging auto-init and syncs the token when needed
        val autoInit = firebaseMessaging.f
        synchronized(autoInit) {
            autoInit.initialize()
            // A pending listener is unsubscribed and cleared before auto-init is set explicitly.
            val listener = autoInit.listener as TaskCallback?
            if (listener != null) {
                (autoInit.subscriber as EventSubscriber).unsubscribe(listener)
                autoInit.listener = null
            }
            val firebaseApp = (autoInit.owner as FirebaseMessaging).a
            firebaseApp.ensureActive()
            val editor = firebaseApp.applicationContext
                .getSharedPreferences("com.google.firebase.messaging", 0).edit()
            // Persisted, so the enabled state survives restarts.
            editor.putBoolean("auto_init", true)
            editor.apply()
            val messaging = autoInit.owner as FirebaseMessaging
            if (messaging.h(messaging.d())) {
                synchronized(messaging) {
                    // l is read under the instance lock before g(0L) is called.
                    if (!messaging.l) {
                        messaging.g(0L)
                    }
                }
            }
            autoInit.enabled = true
        }
        FirebaseApp.initialize(this)
        val apiKey: String = getString(R.string.instabug_api_key)
        // Errors and runtime exceptions from reporter setup are handed to SdkErrorHandler and then
        // rethrown, so startup still fails on them.
        try {
            CrashReporter2.initialize(getApplicationContext(), apiKey)
        } catch (e: Error) {
            SdkErrorHandler.handle(e)
            throw e
        } catch (e: RuntimeException) {
            SdkErrorHandler.handle(e)
            throw e
        }
        BackgroundTaskScheduler.schedule(
            "PendingExportSweep", DispatchingAction(this, 1.toByte()), 23
        )
        // Process exit reasons exist only from API 30 (R), so this task is scheduled only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            BackgroundTaskScheduler.schedule(
                "AnrExitReasonReporter",
                SessionComponentFactory(applicationContext, 0.toByte()),
                23
            )
        }

        // The legacy database is opened only when its file already exists. readableDatabase opens
        // it at version 10, running any upgrade. Reading mDatabase throws if it has not been
        // assigned by this point.
        if (getApplicationContext().getDatabasePath("allAreas").exists()) {
            val database = mDatabase
            val helper = AreaDatabaseHelper(
                applicationContext,
                "allAreas",
                null,
                10
            )
            helper.appDatabase = database
            helper.readableDatabase
        }
        ArrayList<ListItem>().add(ListItem(5.toByte()))
        getString(2132017185)
        ArrayList<ListItem>().add(ListItem(5.toByte()))
        val feedMe: FeedMeMain = FeedMe.getInstance()
        // Every setting comes from PreferenceProvider. Feedback is enabled only when the string
        // equals "true", ignoring case. Counts are truncated with toInt, but the hour value is
        // passed unconverted.
        feedMe.init(
            this,
            FeedMe.ConfBuilder()
                .setEnabled(PreferenceProvider.get().getString("FeedMeEnabled").equals("true", ignoreCase = true))
                .setApiUrl("https://ratings.example")
                .setAccentColor(getColor(R.color.light3))
                .setTriggerOpenCount(PreferenceProvider.get().getNumber("FeedMeTriggerOpenCount").toInt())
                .setTriggerTimeInHours(PreferenceProvider.get().getNumber("FeedMeTriggerTimeInHours"))
                .setTriggerEventCount(PreferenceProvider.get().getNumber("FeedMeTriggerEventCount").toInt())
                .setQuestionTitle(PreferenceProvider.get().getString("FeedMeQuestionTitle"))
                .setQuestion(PreferenceProvider.get().getString("FeedMeQuestion"))
                .setQuestionNumber(PreferenceProvider.get().getNumber("FeedMeQuestionNumber").toInt())
                .build(),
            FeedMeListener()
        )

        // Both branches pass a user id to the crash reporter and to analytics. With a purchase it
        // is the purchase user's id; without one it is "" for the reporter and null for analytics.
        val purchase = mAccount.currentPurchase()
        if (purchase != null) {
            val crashReporter = ErrorReporter2.getInstance()
            val userId = purchase.user.id.toString()
            val core = crashReporter.core
            (core.workers.commonWorker as TaskRunner).execute(DispatchTask(core, userId, 13.toByte()))
            // The instance is created lazily with a check, a lock and a second check, so
            // concurrent callers create it once.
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
            val analyticsUserId = purchase.user.id.toString()
            val analyticsClient = firebaseAnalytics.a
            analyticsClient.enqueue(AnalyticsEventTask(analyticsClient, analyticsUserId, 0.toByte()))
        } else {
            val core = ErrorReporter2.getInstance().core
            (core.workers.commonWorker as TaskRunner).execute(DispatchTask(core, "", 13.toByte()))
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
            analyticsClient.enqueue(AnalyticsEventTask(analyticsClient, null, 0.toByte()))
        }
        // Both tester properties are always reported as "false".
        uiAnalytics.logger
            .setUserProperty("is_tester", "false")
        uiAnalytics.logger
            .setUserProperty(
                "is_notifications_tester",
                "false"
            )
        val firebaseMessaging2: FirebaseMessaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseApp.getDefaultInstance())
        }
        firebaseMessaging2.i.addListener(TaskCallback(2.toByte()))
        // Notification channels exist only from API 26 (O). Creating the "tasks" channel on every
        // start is allowed; an existing channel keeps its importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ChannelApi.ensureAvailable()
            val channel = NotificationChannel(
                "tasks",
                getString(R.string.notificator_notification_channel_tasks),
                NotificationManager.IMPORTANCE_HIGH,
            )
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        MapsSetup.initialize(getApplicationContext(), 1, this)
    }

}
