/*
 * Shows a cancelable units settings dialog whose Compose content renders a MapFilterState and an
 * optional UnitsState. onStart clears the units state and launches a dialog task. loadState reads
 * a filter state on Dispatchers.IO and applies it through updateState. updateState recomputes the
 * area and distance enabled flags, publishes the new state and restarts the update job. dismiss
 * clears the units state before the dialog closes.
 */
package unnamed

import lt.bratero.fieldsareameasure.analytics.UIAnalytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units

class UnitsSettingsDialog(
    appContext: AppContext,
    val areaSettings: AreaSettings,
    val listAdapters: ListAdapters,
    val cache: Cache,
    val deviceStore: DeviceStore,
    val preferencesViewModel: PreferencesViewModel,
    featureGate: FeatureGate,
    val units: Units,
    val analyticsLogger:

    AnalyticsLogger) : BaseDialogWrapper(appContext) {

    companion object {
        val analyticsEvent: UIAnalytics.Event = AnalyticsEvents.UNITS_DIALOG
        /**
         * Uses the area set for AREA and the distance set for any other type. The result is true
         * only when that set is enabled and the filter mode either has no active types or includes
         * kn. For example, active types {AREA} with kn DISTANCE and the distance set enabled give
         * false.
         */
        fun isGeometryEnabled(sa: MapFilterState, kn: GeometryType): Boolean {
            val viewSet: MapGroupSet = if (kn != GeometryType.AREA) sa.distance else sa.area
            val b: Boolean = viewSet.enabled
            val active: Set<GeometryType> = FilterModes.geometryTypesOf(sa.filterMode)
            return b && (active.isEmpty() || active.contains(kn))
        }

        /**
         * Maps each active group id to itself in list order. Duplicate ids collapse into one
         * entry, and -1 is added when there is a global group.
         */
        fun groupIdMap(sa: MapFilterState): LinkedHashMap<Long, Long> {
            val c2: LinkedHashMap<Long, Long> = LinkedHashMap(sa.getActiveGroups().associateBy({ it.id }, { it.id }))
            if (sa.hasGlobalGroup()) c2[-1L] = -1L

            return c2
        }
    }

    /**
     * Holds the job launched by the latest updateState call; each call cancels it before starting
     * a new one.
     */
    var updateJob: Job? = null

    val precisionValue: Byte = 3

    val cancelableValue: Boolean = true

    val filterState: MutableState<MapFilterState> =
        mutableStateOf(MapFilterState())

    /**
     * Null until something sets it; onStart and dismiss both reset it to null.
     */
    val unitsState: MutableState<UnitsState?> =
        mutableStateOf(null)

    var groupIdMap: Map<*, *> = emptyMap<Any?, Any?>()

    var firstLoad: Boolean = true

    val areaRenderer:

        UnitVariableRenderer = UnitVariableRenderer()

    val distanceRenderer: UnitVariableRenderer = UnitVariableRenderer()

    val areaActions:

        ArrayAreaActions = ArrayAreaActions(
        DateRangeCallbackWrapper(this, 8),
        DateRangeCallbackWrapper(this, 12),
        ArrayHolder(this))

    val distanceActions: DistanceActions =

        DistanceActions(
        DateRangeCallbackWrapper(this, 0),
        DateRangeCallbackWrapper(this, 1),
        DateRangeCallbackWrapper(this, 2),
        DateRangeCallbackWrapper(this, 3),
        DateRangeCallbackWrapper(this, 4),
        DateRangeCallbackWrapper(this, 5),
        DateRangeCallbackWrapper(this, 6),
        TaggedLambda(appContext, 21),
        DateRangeCallbackWrapper(this, 10),
        DateRangeCallbackWrapper(this, 11),
        ActionDispatcher5(0, this, UnitsSettingsDialog::class.java, "showDatePicker", "showDatePicker()V", 0, 18),
        ViewFactory(appContext, 3),
        StatusUpdateTask(this, 1),
        StatusUpdateTask(this, 2))

    override fun dismiss() {
        unitsState.value = null
        super.dismiss()
    }

    /**
     * Reading the filterState and unitsState values here makes the sheet recompose whenever either
     * one changes.
     */
    @Composable
    override fun Content() {
        val sa: MapFilterState = getState()
        val value: UnitsState? = unitsState.value
        val b: Float = currentSheetMetrics().height
        UnitsSettingsSheet(sa, distanceActions, areaActions, value, b, null)
    }

    override fun isCancelable(): Boolean {
        return cancelableValue
    }

    override fun getPrecision(): Int {
        return precisionValue.toInt()
    }

    fun getState(): MapFilterState {
        return filterState.value
    }

    override fun onStart() {
        super.onStart()
        unitsState.value = null
        lifecycleScope.launch(block = DialogTask(this, null, 1))
    }

    suspend fun loadState() {
        // Reads the filter state off the main thread, then applies it
        val sa = withContext(Dispatchers.IO, TaggedTask(this, null, 11)) as MapFilterState
        // The loaded state goes in as a transform to updateState rather than being assigned
        // directly, so its enabled flags are recomputed.
        updateState(TaggedLambda(sa, 18))
    }

    fun updateState(ab: Function1<Any?, Any?>) {
        val sa = ab.invoke(getState()) as MapFilterState
        // The enabled flags are computed from the transformed state itself, so a set that is
        // already disabled stays disabled; a flag can only stay true or turn false here.
        val sa1 = sa.copy(
            area = sa.area.copy(enabled = isGeometryEnabled(sa, GeometryType.AREA)),
            distance = sa.distance.copy(enabled = isGeometryEnabled(sa, GeometryType.DISTANCE))
        )
        filterState.value = sa1
        val job = this.updateJob
        // Cancelling first leaves only the newest update job uncancelled.
        job?.cancel()
        this.updateJob = lifecycleScope.launch(block = DialogTask(this, null, 2))
    }
}
