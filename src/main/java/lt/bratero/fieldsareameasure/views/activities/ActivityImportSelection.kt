/*
 * Lets the user pick which measures from an imported file to save and which group they go into,
 * then saves them with a progress bar. The file's Uri, from the intent or later from the file
 * picker, goes through LoadImportTask, which sets fileNameState and parsedItemsFlow.
 * ImportStateCollector then turns the parsed list into itemsState rows and selects them all on a
 * first load. The state lives in public StateFlows that the helper classes write and that onCreate
 * binds to views. importSelected hands the chosen measures to ImportSelectedTask, which saves them
 * and finishes with RESULT_OK, while the synchronizer stays halted from onCreate until onDestroy.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil3.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.databinding.ActivityImportSelectionBinding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem
import lt.bratero.fieldsareameasure.dialogs.GroupSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.measurement_import.FieldsImport
import lt.bratero.fieldsareameasure.measurement_import.FieldsImportManager
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapsList
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateAnimateView
import lt.bratero.fieldsareameasure.views.adapters.MeasuresRecyclerAdapter
import lt.bratero.fieldsareameasure.views.fragments.GroupChangeListener
import lt.bratero.fieldsareameasure.controllers.GroupsController

@AndroidEntryPoint
class ActivityImportSelection : Hilt_ActivityImportSelection() {

    @Inject
    lateinit var importManager: FieldsImportManager

    @Inject
    lateinit var mFieldsImport: FieldsImport

    @Inject
    lateinit var mCancelApprovalDialog: YesNoDialog

    @Inject
    lateinit var mUnits: Units

    @Inject
    lateinit var mMapThumbGenerationManager: ThumbMapGenerator

    @Inject
    @field:Named("thumbGenerator")
    lateinit var thumbImageLoader: ImageLoader

    @Inject
    lateinit var databaseProvider: RlDbProviderLive

    @Inject
    lateinit var famSynchronizer: FamSynchronizer

    @Inject
    lateinit var uiAnalytics: UIAnalytics

    lateinit var binding: ActivityImportSelectionBinding

    lateinit var generatorView: ThumbMapsList

    lateinit var adapter: MeasuresRecyclerAdapter

    /** The group the imported measures go into; null imports them without a group. */
    var selectedGroup: RlGroupModel? = null

    /**
     * Combined with parsedItemsFlow in onCreate, where its value is ignored; any change to it
     * re-runs ImportStateCollector with the current parsed list.
     */
    val previewsFlow = MutableStateFlow(LinkedHashMap<Any, Any>())

    /**
     * LoadImportTask replaces this list whole; StateFlow skips values equal to the current one, so
     * two empty results in a row do not emit again.
     */
    val parsedItemsFlow = MutableStateFlow(ArrayList<MeasurementModelInterface>())

    /**
     * Stays true until the rows of a non-empty load have all been selected, and ImportFileHandler
     * sets it again for each new file.
     */
    var firstLoad = true

    val itemsState = MutableStateFlow(emptyList<MeasuresListItem>())

    /**
     * Holds indices into items rather than the items; they can outlive a shorter new list, which
     * importSelected handles with getOrNull.
     */
    val selectedState = MutableStateFlow(emptySet<Int>())

    val fileNameState = MutableStateFlow("")

    val selectAllState = MutableStateFlow(false)

    /**
     * progressState counts saved measures out of progressMaxState, which ImportSelectedTask sets
     * to the number being imported.
     */
    val progressState = MutableStateFlow(0)

    val progressMaxState = MutableStateFlow(100)

    /**
     * True while saving; it disables the import button and makes Back ask before leaving.
     */
    val importingState = MutableStateFlow(false)

    val progressTextState = MutableStateFlow("")

    val items: List<MeasuresListItem>
        get() = itemsState.value

    val selected: Set<Int>
        get() = selectedState.value

    /**
     * A group picked here is only remembered and shown, and ImportSelectedTask applies it to the
     * measures; creating a group from the dialog passes a GroupChangeListener built on the dialog.
     */
    fun showGroupPicker() {
        val importDg = GroupSelectionDialog(this, databaseProvider)
        importDg.onGroupSelected = { group ->
            selectedGroup = group
            binding.selectedGroup.text = group?.name ?: getString(R.string.without_group)
        }
        importDg.createNewGroupClicked = {
            GroupsController.createOrEditGroup(this, RlGroupModel(), databaseProvider, GroupChangeListener(importDg),
                mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.GROUP_COLORS))
        }
        importDg.show()
    }

    // Selects every item, or clears the selection when everything is already selected
    fun toggleSelectAll() {
        // Example: with 5 items and 3 selected, the selection becomes indices 0 to 4, and with all
        // 5 selected it becomes empty; with no items both sizes are 0, so the selection clears.
        val selection = if (selected.size != items.size) items.indices.toSet() else emptySet()
        selectedState.value = selection
    }

    fun setSelectAll(selectAll: Boolean) {
        selectAllState.value = selectAll
    }

    fun showCancelApproval() {
        mCancelApprovalDialog.dialogTitle = getString(R.string.import_cancel_title)
        mCancelApprovalDialog.dialogYesOverride = getString(R.string.account_dialog_positive)
        mCancelApprovalDialog.dialogNoOverride = getString(R.string.account_dialog_negative)
        mCancelApprovalDialog.onYesClicked = { finish() }
        mCancelApprovalDialog.show()
    }

    fun importSelected() {
        val entries = ArrayList<MeasuresListItem>()
        // Sorting keeps the file's order, so a selection of {2, 0} saves item 0 before item 2;
        // indices past the end of the current list are skipped.
        for (index in selected.sorted()) {
            val entry = items.getOrNull(index)
            if (entry != null) {
                entries.add(entry)
            }
        }
        // Each row holds a map model that wraps the parsed model, and that inner model is what
        // gets saved.
        val fields = entries.map { it.model.model }
        val count = fields.size
        // count is taken after the skip, so the progress maximum matches the number of measures
        // actually saved.
        lifecycleScope.launch { ImportSelectedTask(this@ActivityImportSelection, count, fields).invoke() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stops before any setup when the activity is already going away.
        if (isFinishing || isDestroyed) {
            finish()
            return
        }

        val filePicker = importManager
        val fileHandler = ImportFileHandler(this)
        // Registers the picker with this activity; a file picked later arrives at
        // ImportFileHandler, which reloads the screen with it.
        filePicker.onCreate(this, fileHandler)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // During a save, Back asks for confirmation and its Yes finishes the screen; otherwise
            // Back closes it at once, and the toolbar arrow goes through the same dispatcher.
            override fun handleOnBackPressed() = if (importingState.value) showCancelApproval() else finish()
        })

        // Synchronization is paused while measures are added in bulk and is resumed in onDestroy.
        famSynchronizer.haltForBatchOperation()

        binding = ActivityImportSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        generatorView = binding.generatorView
        // The map views created here are handed to the thumbnail generator in onStart, each time
        // the screen starts.
        generatorView.initMaps(5)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.fileSelection.setOnClickListener { importManager.import() }
        binding.selectGroupLayout.setOnClickListener { showGroupPicker() }
        binding.removeGroup.setOnClickListener { selectedGroup = null; binding.selectedGroup.text = getString(R.string.without_group) }
        binding.importButton.setOnClickListener { importSelected() }
        adapter = MeasuresRecyclerAdapter(mUnits, thumbImageLoader)
        adapter.isSelectionMode = true
        // A row counts as selected when its position in items is in selected, and a click toggles
        // that position in or out.
        adapter.selectionStateProvider = { item -> items.indexOf(item) in selected }
        adapter.onItemClicked = { item ->
            val index = items.indexOf(item)
            selectedState.value = if (index in selected) selected - index else selected + index
        }
        binding.fieldRecycler.layoutManager = LinearLayoutManager(this)
        binding.fieldRecycler.adapter = adapter
        EmptyStateAnimateView.setup(binding.fieldRecyclerListEmptyState, EmptyStateAnimateView.EmptyStateType.IMPORT_FIELDS)
        binding.fieldRecycler.setAnimateView(binding.fieldRecyclerListEmptyState)
        // These collectors run in lifecycleScope on the main thread, so values that the tasks set
        // from IO work reach the views there.
        itemsState.onEach { adapter.setNewData(it) }.launchIn(lifecycleScope)
        // This collector and the importingState one both compute the button's enabled state, so it
        // follows either change: something must be selected and no save may be running.
        selectedState.onEach {
            adapter.notifySelectionChange()
            binding.importButton.isEnabled = it.isNotEmpty() && !importingState.value
        }.launchIn(lifecycleScope)
        fileNameState.onEach { binding.fileName.text = it }.launchIn(lifecycleScope)
        importingState.onEach {
            binding.importProgress.visibility = if (it) View.VISIBLE else View.GONE
            binding.importButton.isEnabled = selected.isNotEmpty() && !it
        }.launchIn(lifecycleScope)
        progressMaxState.onEach { binding.importProgress.max = it }.launchIn(lifecycleScope)
        progressState.onEach { binding.importProgress.progress = it }.launchIn(lifecycleScope)

        // The screen requires a file Uri in the intent data, which start sets; without one this
        // line throws.
        val data: Uri = intent.data!!
        lifecycleScope.launch { LoadImportTask(this@ActivityImportSelection, data).invoke() }

        val stateCollector = ImportStateCollector(this)
        // combine emits once both flows hold a value and again when either changes, passing on
        // only the parsed list each time.
        combine(parsedItemsFlow, previewsFlow) { parsed, _ -> parsed }
            .onEach { stateCollector.invoke(it) }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        // Releases the synchronizer that onCreate paused, before the activity is torn down.
        val sync = famSynchronizer
        sync.releaseAfterBatchOperation()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        mMapThumbGenerationManager.attachGenerators(generatorView.getMaps())
    }

    companion object {
        /** Opens the screen for a picked file, as the drawer does. */
        fun start(activity: Activity, uri: Uri) = activity.startActivity(android.content.Intent(activity, ActivityImportSelection::class.java).setData(uri))
    }
}

/** Reads the file's name and parses its shapes into parsedItemsFlow; a file no importer takes is refused with a message. */
class LoadImportTask(val activity: ActivityImportSelection, val uri: Uri) {
    suspend operator fun invoke() {
        // The display name is read from the content provider; a null or empty cursor leaves name
        // null, and the default name is shown.
        val name = withContext(Dispatchers.IO) {
            activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }
        activity.fileNameState.value = name ?: activity.getString(R.string.import_default_file_name)
        try {
            val measures = withContext(Dispatchers.IO) {
                val result = ArrayList<MeasurementModelInterface>()
                // The importer's flow may emit several batches; all are gathered and published as
                // one list, so the rows change only once the whole file is parsed.
                activity.mFieldsImport.import(uri).collect { result.addAll(it) }
                result
            }
            // On any failure parsedItemsFlow keeps its old value, so the previous file's rows stay
            // listed under the new file name.
            activity.parsedItemsFlow.value = measures
        } catch (e: Throwable) {
            // The importers' own refusal (SuitableImporterNotFoundException) is a Throwable.
            Toast.makeText(activity, R.string.failed_to_import_message, Toast.LENGTH_LONG).show()
        }
    }
}

/** Turns the parsed measures into list rows; on the first load every row is selected. */
class ImportStateCollector(val activity: ActivityImportSelection) {
    fun invoke(parsed: List<MeasurementModelInterface>) {
        // Fields and distances are wrapped in their own map models and every other model is
        // treated as a point; a parsed model of any other kind fails the RlPoiModel cast.
        activity.itemsState.value = parsed.map {
            val model = when (it) {
                is RlFieldModel -> FieldMapModel(it, emptyList())
                is RlDistanceModel -> DistanceMapModel(it, emptyList())
                else -> PoiMapModel(it as RlPoiModel, emptyList())
            }
            MeasuresListItem(model, false)
        }
        // Selecting all only on the first non-empty load keeps the user's choices when the
        // combined flow fires again; for example, 4 parsed measures give {0, 1, 2, 3}.
        if (activity.firstLoad && parsed.isNotEmpty()) {
            activity.firstLoad = false
            activity.selectedState.value = activity.items.indices.toSet()
        }
    }
}

/** Picker results: a chosen file replaces the one shown. */
class ImportFileHandler(val activity: ActivityImportSelection) : FieldsImportManager.OnFileSelectedListener {
    override fun onFileSelected(nullableUri: Uri) {
        // Resetting firstLoad makes every row of the new file selected once it loads.
        activity.firstLoad = true
        activity.lifecycleScope.launch { LoadImportTask(activity, nullableUri).invoke() }
    }

    /**
     * Cancelling keeps the current file and its rows.
     */
    override fun onFileSelectionCancelled() {}
}

/** Saves the chosen measures into the chosen group with progress, then closes the screen with RESULT_OK. */
class ImportSelectedTask(val activity: ActivityImportSelection, val count: Int, val fields: List<MeasurementModelInterface>) {
    suspend operator fun invoke() {
        // Example: 7 measures set the bar to 0 of 7, and the values that save reports move it
        // along.
        activity.progressMaxState.value = count
        activity.progressState.value = 0
        activity.importingState.value = true
        withContext(Dispatchers.IO) {
            // Each measure gets the chosen group, or null, before it is saved.
            fields.forEach { it.groupModel = activity.selectedGroup }
            activity.databaseProvider.save(fields) { activity.progressState.value = it }
        }
        activity.importingState.value = false
        // The result is set before finish, since a result set after finishing is not delivered.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
