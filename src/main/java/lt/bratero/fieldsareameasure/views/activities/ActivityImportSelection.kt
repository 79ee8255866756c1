package lt.bratero.fieldsareameasure.views.activities

import android.content.Context
import android.net.Uri
import android.os.Bundle
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.api.FileConverter
import lt.aldeto.libraries.shape_import_android.parse.ImportManager
import lt.aldeto.libraries.unitslibrary.Units
import unnamed.ActivityBase
import unnamed.ActivityComponentImpl
import unnamed.ActivityResultModule
import unnamed.ActivityUtils
import unnamed.AnalyticsTracker
import unnamed.BackCallback
import unnamed.CombineTransform
import unnamed.CombinedFlow
import unnamed.ContentLambda
import unnamed.ContentSetup
import unnamed.CoordinatesConverter
import unnamed.CoroutineLauncher
import unnamed.DispatcherModule
import unnamed.FamSynchronizer
import unnamed.FieldNavigator
import unnamed.FlowLaunch
import unnamed.GroupRepository
import unnamed.GroupSelectedCallback
import unnamed.ImportDialog
import unnamed.ImportFileHandler
import unnamed.ImportFilePicker
import unnamed.ImportListItem
import unnamed.ImportProgressDialog
import unnamed.ImportSelectedTask
import unnamed.ImportSelectionAction
import unnamed.ImportSelectionActions
import unnamed.ImportSelectionActivityInjector
import unnamed.ImportSelectionCallback
import unnamed.ImportSelectionLambda
import unnamed.ImportStateCollector
import unnamed.ImportedShapeSaver
import unnamed.InjectionListener
import unnamed.IntState
import unnamed.IoDispatcher
import unnamed.ItemsCollector
import unnamed.LifecycleScopes
import unnamed.LoadImportTask
import unnamed.MapThumbGenerationManager
import unnamed.MapThumbGeneratorView
import unnamed.MutableFlows
import unnamed.MutableStateFactory
import unnamed.OnEachFlow
import unnamed.PaywallLauncher
import unnamed.ResultCallback
import unnamed.ResultContract
import unnamed.ResultLauncher
import unnamed.ShapeImportHelper
import unnamed.StateHolder
import unnamed.YesNoDialog

/**
 * Lets the user choose which shapes parsed from an incoming file to import. Background sync is
 * paused from onCreate until onDestroy.
 */
class ActivityImportSelection : ActivityBase() {

    lateinit var importManager: ImportFilePicker

    lateinit var shapeImportHelper: ShapeImportHelper

    lateinit var mCancelApprovalDialog: YesNoDialog

    lateinit var units: Units

    lateinit var mMapThumbGenerationManager: MapThumbGenerationManager

    lateinit var paywallLauncher: PaywallLauncher

    lateinit var groupRepository: GroupRepository

    lateinit var fieldNavigator: FieldNavigator

    lateinit var coordinatesConverter: CoordinatesConverter

    lateinit var famSynchronizer: FamSynchronizer

    lateinit var uiAnalytics: AnalyticsTracker

    lateinit var generatorView: MapThumbGeneratorView

    lateinit var progressDialog: ImportProgressDialog

    var injected = false

    init {
        addContextListener(InjectionListener(this, 5.toByte()))
    }

    /**
     * The LinkedHashMap keeps previews in insertion order. Its changes are combined with
     * parsedItemsFlow in onCreate.
     */
    val previewsFlow = MutableFlows.of(LinkedHashMap<Any, Any>())

    val parsedItemsFlow = MutableFlows.of(ArrayList<Any>())

    var firstLoad = true

    val itemsState = MutableStateFactory.of(emptyList<ImportListItem>())

    /**
     * Holds indices into items, not the items themselves. If items is replaced, these indices can
     * point past its end.
     */
    val selectedState = MutableStateFactory.of(emptySet<Int>())

    val fileNameState = MutableStateFactory.of("")

    val selectAllState = MutableStateFactory.of(false)

    /**
     * Progress starts at 0 of a default maximum of 100.
     */
    val progressState = IntState(0)

    val progressMaxState = IntState(100)

    val importingState = MutableStateFactory.of(false)

    val progressTextState = MutableStateFactory.of("")

    val screenActions = ImportSelectionActions(
        ImportSelectionCallback(this, 6.toByte()),
        ImportSelectionCallback(this, 7.toByte()),
        ImportSelectionAction(this, 2.toByte()),
        ImportSelectionLambda(this, 2.toByte()),
        ImportSelectionCallback(this, 8.toByte()),
        ImportSelectionCallback(this, 9.toByte()),
        ImportSelectionAction(this, 3.toByte()),
        ImportSelectionAction(this, 4.toByte()),
        ImportSelectionCallback(this, 0.toByte())
    )

    val items: List<ImportListItem>
        get() = itemsState.value as List<ImportListItem>

    val selected: Set<Int>
        get() = selectedState.value as Set<Int>

    /**
     * Guarded by `injected`, like other activities, so repeated calls do not rebuild the import
     * helpers.
     */
    override fun injectDependencies() {
        if (!injected) {
            injected = true
            val component = (activityComponent() as ImportSelectionActivityInjector) as ActivityComponentImpl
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
            val filePicker = ImportFilePicker(15.toByte(), false)
            ActivityResultModule(activityModule)
            // The picker has no result launcher yet; onCreate attaches one.
            importManager = filePicker
            val context: Context = singletonComponent.applicationContextModule.applicationContext
            val shapeRepository = singletonComponent.shapeRepositoryProvider.get()
            val poiRepository = singletonComponent.poiRepositoryProvider.get()
            val measureRepository = singletonComponent.measureRepositoryProvider.get()
            val shapeSaver = ImportedShapeSaver(shapeRepository, poiRepository, measureRepository)
            val coordinatesAdapter: CoordinatesAdapter = singletonComponent.coordinatesAdapterProvider.get()
            val fileConverter: FileConverter = singletonComponent.fileConverter()
            val importDirectory: File = singletonComponent.importDirectory()
            val shapeImportManager = ImportManager(fileConverter, shapeSaver, coordinatesAdapter, importDirectory)
            val helperDirectory: File = singletonComponent.importDirectory()
            // The import manager and this helper each take the directory from a separate
            // importDirectory() call.
            shapeImportHelper = ShapeImportHelper(
                Objects.requireNonNull(context.contentResolver),
                shapeImportManager,
                helperDirectory
            )
            mCancelApprovalDialog = YesNoDialog(activityModule)
            units = singletonComponent.unitsProvider.get()
            mMapThumbGenerationManager = component.mapThumbGenerationManagerProvider.get()
            paywallLauncher = component.paywallLauncher()
            groupRepository = singletonComponent.groupRepositoryProvider.get()
            fieldNavigator = component.fieldNavigator()
            coordinatesConverter = CoordinatesConverter(
                singletonComponent.measureRepositoryProvider.get(),
                DispatcherModule.ioDispatcher(),
                0.toByte()
            )
            famSynchronizer = singletonComponent.famSynchronizerProvider.get()
            uiAnalytics = singletonComponent.uiAnalyticsProvider.get()
        }
    }

    fun showGroupPicker() {
        val importDg = ImportDialog(this, groupRepository)
        importDg.showNoGroupOption.value = true
        importDg.onNoGroupSelected = ImportSelectionAction(this, 1.toByte())
        importDg.onCreateGroup = ImportSelectionCallback(this, 2.toByte())
        importDg.onCreateSubGroup = ImportSelectionCallback(this, 3.toByte())
        importDg.onGroupSelected = GroupSelectedCallback(this, importDg, 4.toByte())
        importDg.show()
    }

    // Selects every item, or clears the selection when everything is already selected
    fun toggleSelectAll() {
        // Example: with 5 items and 3 selected, the selection becomes {0, 1, 2, 3, 4}. With all 5
        // selected, it becomes empty. Only the sizes are compared.
        val selection = if (selected.size != items.size) items.indices.toSet() else emptySet()
        selectedState.value = selection
    }

    /**
     * Sets the flag only; the selection itself is changed by toggleSelectAll.
     */
    fun setSelectAll(selectAll: Boolean) {
        selectAllState.value = selectAll
    }

    fun showCancelApproval() {
        mCancelApprovalDialog.title.value = getString(2132017423)
        mCancelApprovalDialog.positiveText.value = getString(2132017889)
        (mCancelApprovalDialog.negativeText as StateHolder<String>).value = getString(2132017803)
        mCancelApprovalDialog.onPositive = ImportSelectionCallback(this, 4.toByte())
        mCancelApprovalDialog.show()
    }

    /**
     * Indices are sorted, so fields follow list order rather than the order they were tapped.
     * Indices beyond items are skipped. An empty selection still launches the task, with a count
     * of 0.
     */
    fun importSelected() {
        val entries = ArrayList<ImportListItem>()
        for (index in selected.sorted()) {
            val entry = items.getOrNull(index)
            if (entry != null) {
                entries.add(entry)
            }
        }
        val fields = entries.map { it.shape.toField() }
        val count = fields.size
        CoroutineLauncher.launch(
            LifecycleScopes.of(this),
            null,
            null,
            ImportSelectedTask(this, count, fields, null),
            3
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returns before any injected field is used. onDestroy still runs afterwards and resumes
        // sync even though it was never paused.
        if (ActivityUtils.isFinishingOrDestroyed(this)) {
            finish()
            return
        }

        val filePicker = importManager
        val fileHandler = ImportFileHandler(this)
        // Registered in onCreate, before the picker can be launched. The picker's results go to
        // ImportFileHandler.
        filePicker.launcher = registerForResult(
            ResultContract(4.toByte()),
            ResultCallback(fileHandler, 16.toByte())
        ) as ResultLauncher

        val backDispatcher = backDispatcher()
        val backAction = ImportSelectionAction(this, 0.toByte())
        backDispatcher.addCallback(this, BackCallback(backAction, 4.toByte()))

        // Sync stays paused while this screen is open; onDestroy clears the flag and resumes sync.
        famSynchronizer.syncPaused.set(true)

        generatorView = MapThumbGeneratorView(this)
        generatorView.setMapCount(5)

        val content = ImportSelectionLambda(this, 1.toByte())
        ContentSetup.setContent(this, ContentLambda(1325002263, true, content))

        // The activity requires a data URI in its intent; starting it without one throws here.
        val data: Uri = intent.data!!
        CoroutineLauncher.launch(
            LifecycleScopes.of(this),
            IoDispatcher.instance,
            null,
            LoadImportTask(this, data, null),
            2
        )

        // Each emission of either the parsed items or the previews recomputes the combined value
        // for ImportStateCollector. Collection stops with the lifecycle scope.
        val itemsCollector = ItemsCollector(this, null, 1.toByte())
        val itemsFlow = OnEachFlow(parsedItemsFlow, itemsCollector, 1.toByte())
        val transform = CombineTransform(3, null, 0.toByte())
        val combined = CombinedFlow(itemsFlow, previewsFlow, transform, 1.toByte())
        val stateCollector = ImportStateCollector(this, null)
        FlowLaunch.launchIn(OnEachFlow(combined, stateCollector, 1.toByte()), LifecycleScopes.of(this))
    }

    /**
     * The pause flag is cleared before resumeSync, so the resumed sync does not see a paused
     * state.
     */
    override fun onDestroy() {
        val sync = famSynchronizer
        sync.syncPaused.set(false)
        sync.resumeSync()
        super.onDestroy()
    }

    /**
     * Runs on every start, so thumbnails are requested again each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        mMapThumbGenerationManager.generate(generatorView.maps)
    }
}
