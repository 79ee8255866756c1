package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random
import java.util.concurrent.Executors
import lt.aldeto.libraries.unitslibrary.Units
import unnamed.ActivityBackPressCallback
import unnamed.ActivityComponentImpl
import unnamed.ActivityStatus
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.BaseSyncActivity
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ComposableLambda2
import unnamed.ComposeSetupKt
import unnamed.ContextAvailableListener
import unnamed.CoroutineLauncher
import unnamed.DataRepository
import unnamed.DispatcherDefaults
import unnamed.DispatcherHolder
import unnamed.ErrorCallback
import unnamed.ErrorHost
import unnamed.ExecutorDispatcher
import unnamed.ExportCoroutine
import unnamed.FeatureAccess
import unnamed.IntState
import unnamed.LazyValue
import unnamed.MapGenerationLayout
import unnamed.MapSnapshotGenerator
import unnamed.MapSnapshotView
import unnamed.PdfGeneratorCallback
import unnamed.PdfGeneratorContent
import unnamed.PdfGeneratorInjector
import unnamed.PdfGeneratorSetter
import unnamed.PdfReportBuilder
import unnamed.PolicyRepository
import unnamed.PreferenceStore
import unnamed.ReportImageLoader
import unnamed.ScanTaskCoroutine
import unnamed.ScopeProvider
import unnamed.ScreenState
import unnamed.SessionManager
import unnamed.SettingsHolder
import unnamed.StatelessAction
import unnamed.SubscriptionSyncer
import unnamed.SyncCoordinator
import unnamed.SyncScheduler
import unnamed.TypedHolder
import unnamed.UriPreferences
import unnamed.ValueCallback
import unnamed.ValueFlow
import unnamed.ValueFlows
import unnamed.WindowInsetsHelper

/**
 * Screen that builds a PDF report for the objects passed in "object_id_list". The report is either
 * written to a user-chosen directory or shared, depending on the "isShare" extra.
 */
class ActivityPdfGenerator2 : BaseSyncActivity() {

    var selectedUri: Uri? = null
    var isShare: Boolean = false
    lateinit var dialogView: ErrorHost
    lateinit var pdfGenerator: PdfReportBuilder
    lateinit var objectIds: ArrayList<*>
    lateinit var eventLogger: AnalyticsTracker

    lateinit var imageLoader: ReportImageLoader
    lateinit var preferencesManager: PreferenceStore
    lateinit var units: Units
    lateinit var featureAccess: FeatureAccess
    lateinit var mapGenerationLayout: MapGenerationLayout
    lateinit var generator: MapSnapshotGenerator
    var injected: Boolean = false

    init {
        addContextListener(ContextAvailableListener(this, 8.toByte()))
    }

    val uriStore: LazyValue = LazyValue(PdfGeneratorCallback(this, 0.toByte()))
    /**
     * A single-thread executor runs background tasks one at a time, in the order they were
     * submitted.
     */
    val backgroundDispatcher: ExecutorDispatcher = ExecutorDispatcher(Executors.newSingleThreadExecutor())
    val includeCoordinates: ValueFlow<Boolean> = ValueFlows.create(false)
    val includePictures: ValueFlow<Boolean> = ValueFlows.create(false)
    val mapType: IntState = IntState(4)
    val uiState: ValueFlow<ActivityStatus> = ValueFlows.create(ActivityStatus.SELECTION)
    val shareLabel: ValueFlow<String> = ValueFlows.create("")
    val progressText: ValueFlow<String> = ValueFlows.create("")
    val layerType: IntState = IntState(0)
    val sortOrder: IntState = IntState(0)
    val screenState: ScreenState = ScreenState(
        PdfGeneratorCallback(this, 2.toByte()),
        PdfGeneratorSetter(this, 0.toByte()),
        PdfGeneratorSetter(this, 1.toByte()),
        PdfGeneratorSetter(this, 2.toByte()),
        PdfGeneratorCallback(this, 3.toByte()),
        PdfGeneratorCallback(this, 4.toByte()),
        PdfGeneratorCallback(this, 5.toByte())
    )
    val backPressCallback: ActivityBackPressCallback = ActivityBackPressCallback(this, 1.toByte())

    override fun inject() {
        // The flag makes repeated inject() calls no-ops, so fields are assigned only once per
        // instance.
        if (!injected) {
            injected = true
            val component = (generatedComponent() as PdfGeneratorInjector) as ActivityComponentImpl
            val appComponent = component.appComponent
            preferenceStore = appComponent.preferenceStoreProvider.get() as PreferenceStore
            sessionManager = appComponent.sessionManagerProvider.get() as SessionManager
            billingManager = appComponent.billingManagerProvider.get() as BillingManager
            billingRepository = appComponent.billingRepositoryProvider.get() as BillingRepository
            subscriptionSyncer = appComponent.subscriptionSyncerProvider.get() as SubscriptionSyncer
            policyRepository = appComponent.policyRepositoryProvider.get() as PolicyRepository
            analytics = appComponent.analyticsProvider.get() as Analytics
            syncCoordinator = appComponent.syncCoordinatorProvider.get() as SyncCoordinator
            dataRepository = appComponent.dataRepositoryProvider.get() as DataRepository
            settingsHolder = appComponent.settingsHolderProvider.get() as SettingsHolder
            activityHelper = component.activityHelper()
            val syncScheduler = appComponent.syncSchedulerProvider.get() as SyncScheduler
            eventLogger = appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
            imageLoader = appComponent.imageLoader()
            preferencesManager = appComponent.preferenceStoreProvider.get() as PreferenceStore
            units = appComponent.unitsProvider.get() as Units
            featureAccess = appComponent.featureAccessProvider.get() as FeatureAccess
        }
    }

    /**
     * A null URI shows a toast and closes the screen. Otherwise the UI switches to PROGRESS before
     * the generation coroutine is launched.
     */
    fun startPdfGeneration(uri: Uri?) {
        if (uri == null) {
            Toast.makeText(this, "directory not chosen", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        uiState.value = ActivityStatus.PROGRESS
        progressText.value = getString(2132018349)
        val scope = ScopeProvider.scopeOf(this)
        val defaultDispatcher = DispatcherDefaults.dispatcher
        CoroutineLauncher.launch(scope, DispatcherHolder.dispatcher, null, ScanTaskCoroutine(this, uri, null, 0.toByte()), 2)
    }

    fun updateShareLabel() {
        // isShare selects which of the two labels is shown.
        shareLabel.value = if (isShare) getString(2132017538) else getString(2132017545)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Directory chosen by the user: remember it and start the export
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // A RESULT_OK reply must carry a URI. The !! calls throw if the intent or its data is
            // null.
            val uri = data!!.data!!
            selectedUri = uri
            // A persistable grant lets the stored URI be reused later. If the grant fails, the
            // error is swallowed and the export still starts.
            try {
                contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            } catch (ignored: Throwable) {
            }
            val uriPreferences = uriStore.getValue() as UriPreferences
            val uriString = uri.toString()
            val editor = uriPreferences.preferences.sharedPreferences.edit()
            editor.putString("uri", uriString)
            // commit() writes synchronously, so "uri" is saved before generation begins.
            editor.commit()
            startPdfGeneration(selectedUri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        backDispatcher().addCallback(this, backPressCallback)

        WindowInsetsHelper.setFitsSystemWindows(window, false)

        val layout = MapGenerationLayout(this)
        mapGenerationLayout = layout
        // Starts from an empty layout. FrameLayout draws children in the order they were added, so
        // the overlay sits above the snapshot view.
        layout.removeAllViews()
        val snapshotView: View = MapSnapshotView(layout.context)
        snapshotView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layout.addView(snapshotView)
        val overlayView = View(layout.context)
        overlayView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layout.addView(overlayView)

        generator = MapSnapshotGenerator()
        val snapshotGenerator = generator
        val maps = mapGenerationLayout.maps
        snapshotGenerator.maps = maps
        // Every map gets its ready and failed callbacks before prepare() runs.
        for (map in maps) {
            map.setOnSnapshotReady(ValueCallback(snapshotGenerator, 24.toByte()))
            map.setOnSnapshotFailed(ErrorCallback(snapshotGenerator, 12.toByte()))
        }
        snapshotGenerator.prepare()

        // The generator starts with the current map type. onRestoreInstanceState pushes it again
        // after a restore.
        generator.mapType = mapType.int
        val fne1 = TypedHolder(ScopeProvider.scopeOf(this), generator, cacheDir)
        pdfGenerator = PdfReportBuilder(
            this,
            fne1,
            imageLoader,
            preferencesManager,
            units
        )

        dialogView = ErrorHost(this).apply {
            title.value = getString(2132018349)
            message.value = getString(2132018350)
            confirmLabel.value = getString(2132017889)
            (cancelLabel as ValueFlow<String>).value = getString(2132017803)
            onConfirm = PdfGeneratorCallback(this@ActivityPdfGenerator2, 6.toByte())
            onCancel = StatelessAction(7.toByte())
        }

        // A missing extra, or one that is not an ArrayList, becomes an empty list.
        val serializableExtra: Serializable? = intent.getSerializableExtra("object_id_list")
        var list = serializableExtra as? ArrayList<*>
        if (list == null) {
            list = ArrayList<Any>()
        }
        objectIds = list

        // With nothing to report on, the screen closes. Returning here skips the export coroutine
        // and the Compose content.
        if (list.isEmpty()) {
            finish()
            return
        }
        isShare = intent.getBooleanExtra("isShare", false)
        ExportCoroutine.start(null, PdfGeneratorCallback(this, 1.toByte()), 30)
        val content = PdfGeneratorContent(this, 0.toByte())
        ComposeSetupKt.setComposeContent(this, ComposableLambda2(288406679, true, content))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // These keys must match the ones written in onSaveInstanceState exactly, or the defaults
        // are used.
        includeCoordinates.value = savedInstanceState.getBoolean("includeCoordinates", false)
        includePictures.value = savedInstanceState.getBoolean("includePictrures", false)
        mapType.int = savedInstanceState.getInt("mapType", 4)
        // onCreate has already set generator by this point, so the restored type can be applied
        // directly.
        generator.mapType = mapType.int
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean("includeCoordinates", includeCoordinates.value)
        outState.putBoolean("includePictrures", includePictures.value)
        outState.putInt("mapType", mapType.int)
    }

    companion object Names {
        const val DEFAULT_INDEX = 0

        // Report name: GFAM-<date>-<four random digits>
        @JvmStatic
        fun generateFileName(): String {
            val random = Random()
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
            val calendar = Calendar.getInstance()
            // nextInt(8999) yields 0..8998, so the suffix is always 1000..9998 and always four
            // digits. The date part is the eight-digit yyyyMMdd form.
            return "GFAM-" + simpleDateFormat.format(calendar.time) + "-" + (random.nextInt(8999) + 1000)
        }
    }
}
