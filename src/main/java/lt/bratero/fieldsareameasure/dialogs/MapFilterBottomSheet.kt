/*
 * Presents a bottom-sheet dialog that narrows which saved measurements the map shows: by area and
 * length range, measure type, description and photo presence, group, and a date span. onStart (or
 * reLoadFilter) reads the saved filter from PreferencesManager into the selected* fields, then
 * builds the four popups and two range sliders from those values. Popup and slider changes are
 * mostly saved to preferences at once, while date changes stay in memory until apply. An emission
 * on sharedFlow, made from onAttachedToWindow, makes the collector started in onStart recount
 * matches through RlDbProviderLive and refresh the active markers and the done-button text. The
 * done button writes the whole filter in one bulk change through apply; the clear control resets
 * both the preferences and the in-memory state through clearFilter.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.RangeSlider
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import kotlin.math.exp
import kotlin.math.ln
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.databinding.BottomSheetMapFilterBinding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

/**
 * Dialog using the FilterBottomSheetDialogTheme style. The injected PreferencesManager holds the
 * filter between openings. RlDbProviderLive supplies the groups, the largest field size and
 * distance length, the date range and the match counts.
 */
class MapFilterBottomSheet(context: Context,
                           val supportFragmentManager : FragmentManager,
                           val rlDbProviderLive: RlDbProviderLive,
                           val preferencesManager: PreferencesManager,
                           val unitRendererFactory : UnitsRenderersFactory,
                           val units : Units,
                           val uiAnalytics: UIAnalytics)
    : BottomSheetDialog(context, R.style.FilterBottomSheetDialogTheme) {

    /**
     * Set in onCreate. validateSliderEnableState, updateFilterActivity and the other methods that
     * touch views must not run before onCreate, or this lateinit access throws.
     */
    lateinit var binding : BottomSheetMapFilterBinding

    var dialogTitle = ""

    /**
     * It has no replay and one extra buffer slot with DROP_OLDEST, so emit does not suspend and a
     * burst of emissions collapses into the latest pending one. The emitted Int is ignored; any
     * emission just asks the collector in onStart to recount.
     */
    var sharedFlow = MutableSharedFlow<Int>(0, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Multi-select popup for measure types, keyed by the same type codes used in
     * selectedMeasureTypes.
     */
    var measureTypes = MultiSelectPopUpWindow<Int>(context)
    /**
     * Group picker; its item key is the group's rlLocalId, with -1 used for the "without group"
     * entry.
     */
    var groups = MultiSelectGroupSearchPopUpWindow<RlGroupModel>(context)

    /**
     * Used as single-choice popups through their onSelectionChange handlers, which re-mark the
     * items so that only the clicked payload is checked.
     */
    var description = MultiSelectPopUpWindow<Int>(context)
    var photos = MultiSelectPopUpWindow<Int>(context)

    /**
     * Maps a measure type code to true when selected. An empty map is read as every type being
     * enabled, in updateFilterCount, apply, validateSliderEnableState and updateFilterActivity.
     * Deselecting stores false rather than removing the key, so for example {2:false, 1:true}
     * enables distances only and does not fall back to the empty-map case.
     */
    var selectedMeasureTypes = mutableMapOf<Int, Boolean>()
    /**
     * Selected groups keyed by rlLocalId. The "without group" choice is not kept here; it is
     * tracked in filterNonGroup.
     */
    var selectedGroups = mutableMapOf<Long, RlGroupModel>()
    /**
     * Groups offered in the group popup, rebuilt from rlDbProviderLive.activeGroups on each load.
     */
    var activeGroups = mapOf<Long, RlGroupModel>()
    /**
     * False when the database provider reports the no-group group as hidden. The "without group"
     * item is then built locked and unselected.
     */
    var nonGroupActive = true
    /**
     * Payload codes 1, 2 or 3 from the description and photo popups. Any value other than 3 counts
     * as an active criterion in updateFilterActivity and apply.
     */
    var selectedDescription = 0
    var selectedPhotos = 0

    /**
     * Whether the "without group" entry is chosen. It is persisted as the -1L key of the
     * filteredGroups map rather than as its own preference.
     */
    var filterNonGroup = true

    /**
     * -1 marks a range end with no bound. Loading replaces an out-of-range value with the slider
     * extreme, and apply stores -1 again when a thumb sits at its extreme.
     */
    var selectedAreaMin = -1f
    var selectedAreaMax = -1f
    var selectedDistanceMin = -1f
    var selectedDistanceMax = -1f
    /**
     * Epoch milliseconds from the date selector, with -1 meaning no limit on that side.
     */
    var selectedStartDate = -1L
    var selectedEndDate = -1L


    /**
     * Last count returned by the database. updateFilterActivity(null) keeps showing this value
     * instead of replacing it.
     */
    var filterableCount = 0L

    /**
     * True after loading when the database reports a positive maximum for that kind.
     * validateSliderEnableState blocks a slider whose flag is false, and clearFilter sets both
     * flags to false.
     */
    var fieldsExist = false
    var distancesExist = false
    /**
     * Built in onCreate and shown when the user touches a blocked slider.
     */
    lateinit var noFieldsToast : Snackbar
    lateinit var noDistancesToast : Snackbar

    /**
     * Kept so that a new hidden-group toast can cancel the previous one instead of queueing behind
     * it.
     */
    var errorToast: Toast? = null

    companion object {
        val ANALYTICS_TAG = UIAnalytics.C_FILTER
    }

    /**
     * Two separate renderer instances, one for the area labels in square meters and one for the
     * length labels in meters.
     */
    var areaUnitManager : UnitVariableRenderer = unitRendererFactory.newInstanceOfUnitRenderer()
    var distanceUnitManager : UnitVariableRenderer = unitRendererFactory.newInstanceOfUnitRenderer()


    /**
     * Full slider bounds for the last load. updateFilterActivity compares the selected range
     * against them, and a maximum of 0 means the range is never reported as active.
     */
    var minAreaOverall = 0f
    var maxAreaOverall = 0f
    var minDistanceOverall = 0f
    var maxDistanceOverall = 0f
    /**
     * Marker placed at the end of a range label while that range narrows the filter.
     */
    lateinit var activeIco: Drawable

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and setContentView, because Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = BottomSheetMapFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        setDismissWithAnimation(true)
        activeIco =
            ContextCompat.getDrawable(context, R.drawable.circle_filter_active_ico)!!
        // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set once here
        // to the intrinsic size; without them the marker would draw with empty bounds.
        activeIco.setBounds(
            0,
            0,
            activeIco.intrinsicWidth,
            activeIco.intrinsicHeight
        )
        noFieldsToast = Snackbar.make(binding.root, context.getString(R.string.no_saved_measures), Snackbar.LENGTH_SHORT)
        noDistancesToast = Snackbar.make(binding.root, context.getString(R.string.no_saved_measures), Snackbar.LENGTH_SHORT)
        // If any popup is open, the first tap on the empty area only closes it; a tap made while
        // no popup is open cancels the dialog.
        binding.emptySpace.setOnClickListener {
            if(!dismissPopups(null)) {
                cancel()
            }
        }

        // The date selector receives the fragment manager before any date interaction.
        binding.dateSelection.fragmentManager = supportFragmentManager
        // Date changes are only held in the fields. Unlike the popups and sliders, they reach
        // preferences only when apply runs.
        binding.dateSelection.onDateChangedListener = { start, end ->
            selectedStartDate = start.time
            selectedEndDate = end.time
        }

        // Logs the clear event before clearFilter resets the preferences and the sheet's state.
        binding.cancel.setOnClickListener {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.CLEAR_FILTER + UIAnalytics.CLICK)
            clearFilter()
        }

        // Writes the full filter first. cancel then dismisses the dialog, which runs dismiss below
        // and its listener.
        binding.doneButton.setOnClickListener {
            apply()
            cancel()
        }

        // Starting a drag closes any open popup. Releasing reads values[0] and values[1] as the
        // lower and upper thumbs and saves them to preferences in a coroutine.
        binding.fieldSizeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) { dismissPopups(null) }
            override fun onStopTrackingTouch(slider: RangeSlider) {
                selectedAreaMin = slider.values[0]
                selectedAreaMax = slider.values[1]
                lifecycleScope.launch {
                    preferencesManager.filterAreaRangeMin.saveNewValue(selectedAreaMin)
                    preferencesManager.filterAreaRangeMax.saveNewValue(selectedAreaMax)
                }
            }
        })
        // Same handling as the area slider, for the length range and its length preferences.
        binding.lenghtRangeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) { dismissPopups(null) }
            override fun onStopTrackingTouch(slider: RangeSlider) {
                selectedDistanceMin = slider.values[0]
                selectedDistanceMax = slider.values[1]
                lifecycleScope.launch {
                    preferencesManager.filterLengthRangeMin.saveNewValue(selectedDistanceMin)
                    preferencesManager.filterLengthRangeMax.saveNewValue(selectedDistanceMax)
                }
            }
        })
    }

    /**
     * Called at the end of dismiss, after the dialog has closed.
     */
    var dissmissListener: (() -> Unit)? = null

    /**
     * Reloads the filter every time the sheet is shown. The two selection maps are cleared first
     * so that choices from an earlier showing do not mix with the saved ones.
     */
    override fun onStart() {
        super.onStart()
        selectedGroups.clear()
        selectedMeasureTypes.clear()

        // With a peek height of 0 and the sheet opened fully expanded, dragging it down collapses
        // or hides it, and the callback turns that into dismiss.
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(callback)


        // Blocks the calling thread until the saved values are read, so that the popups and
        // sliders built below start from them.
        runBlocking {
            with(preferencesManager) {
                selectedAreaMin = filterAreaRangeMin.value
                selectedAreaMax = filterAreaRangeMax.value
                selectedDistanceMin = filterLengthRangeMin.value
                selectedDistanceMax = filterLengthRangeMax.value
                // Only enabled types get a key. If all three saved flags are false, the map stays
                // empty and is then treated as every type enabled.
                filterFieldsEnabled.value.also {
                    if (it) selectedMeasureTypes[2] = true
                }
                filterDistancesEnabled.value.also {
                    if (it) selectedMeasureTypes[1] = true
                }
                filterPoisEnabled.value.also {
                    if (it) selectedMeasureTypes[4] = true
                }
                selectedDescription = filterDescription.value
                selectedPhotos = filterPictures.value
                // Picks every known group whose rlLocalId is a key of the saved filteredGroups
                // map. This includes groups that are not in activeGroups, and such groups
                // therefore get no popup item.
                selectedGroups = rlDbProviderLive.groups.filter {
                    filteredGroups.value.contains(it.rlLocalId)
                }.map {
                    Pair(it.rlLocalId, it)
                }.toMap().toMutableMap()
                // The -1L key in the saved map stands for the "without group" choice.
                filterNonGroup = filteredGroups.value.contains(-1L)
                activeGroups = rlDbProviderLive.activeGroups.map { group ->
                    Pair(group.rlLocalId, group)}.toMap()
                nonGroupActive = !rlDbProviderLive.isNoGroupGroupHidden
                selectedStartDate = filterDateStart.value
                selectedEndDate = filterDateEnd.value
            }
        }

        // payloads: 1 - with, 2 - without, 3 - all
        description.setup(mutableListOf<MultiSelectPopUpWindow.Item<Int>>(
            MultiSelectPopUpWindow.Item(1,
                context.getString(R.string.filter_with),
                1,
                selected = selectedDescription == 1),
            MultiSelectPopUpWindow.Item(2,
                context.getString(R.string.filter_without),
                2,
                selected = selectedDescription == 2),
            MultiSelectPopUpWindow.Item(3,
                context.getString(R.string.filter_all),
                3,
                selected = selectedDescription == 3)))
        // The handler receives the payload Int of the clicked item and ignores isSelectedNow. It
        // stores the payload, re-marks the items so that only that payload is checked, and
        // persists the choice.
        description.onSelectionChange = {item, isSelectedNow ->
            selectedDescription = item
            description.data.forEach {
                // Items are rebuilt from the existing key, name and payload, with only the
                // selected flag changed.
                description.update(MultiSelectPopUpWindow.Item(it.key, it.name, it.payLoad, selected = selectedDescription == it.payLoad))
            }
            lifecycleScope.launch {
                preferencesManager.filterDescription.saveNewValue(selectedDescription)
            }
        }
        photos.setup(mutableListOf<MultiSelectPopUpWindow.Item<Int>>(
            MultiSelectPopUpWindow.Item(1,
                context.getString(R.string.filter_with),
                1,
                selected = selectedPhotos == 1),
            MultiSelectPopUpWindow.Item(2,
                context.getString(R.string.filter_without),
                2,
                selected = selectedPhotos == 2),
            MultiSelectPopUpWindow.Item(3,
                context.getString(R.string.filter_all),
                3,
                selected = selectedPhotos == 3)))
        // Same single-choice handling as the description popup, persisting to the pictures
        // preference.
        photos.onSelectionChange = {item, isSelectedNow ->
            selectedPhotos = item
            photos.data.forEach {
                photos.update(MultiSelectPopUpWindow.Item(it.key, it.name, it.payLoad, selected = selectedPhotos == it.payLoad))
            }
            lifecycleScope.launch {
                preferencesManager.filterPictures.saveNewValue(selectedPhotos)
            }
        }
        // measure types: 2 - fields, 1 - distances, 4 - points of interest
        measureTypes.setup(mutableListOf<MultiSelectPopUpWindow.Item<Int>>(
            MultiSelectPopUpWindow.Item(2,
                context.getString(R.string.enum_map_layer_fields),
                2,
                selected = selectedMeasureTypes[2] == true),
            MultiSelectPopUpWindow.Item(1,
                context.getString(R.string.enum_map_layer_distance),
                1,
                selected = selectedMeasureTypes[1] == true),
            MultiSelectPopUpWindow.Item(4,
                context.getString(R.string.enum_map_layer_poi),
                4,
                selected = selectedMeasureTypes[4] == true)))
        // Unlike the two single-choice popups, this one toggles one type per click and keeps the
        // others as they are.
        measureTypes.onSelectionChange = {item, isSelectedNow ->
            selectedMeasureTypes[item] = isSelectedNow
            measureTypes.data.forEach {
                measureTypes.update(MultiSelectPopUpWindow.Item(it.key, it.name, it.payLoad, selected = selectedMeasureTypes[it.payLoad] == true))
            }
            lifecycleScope.launch {
                // Each flag is saved as true when the map is empty or its code maps to true. For
                // example, {2:false, 1:true} saves fields false, distances true and points of
                // interest false.
                preferencesManager.filterFieldsEnabled.saveNewValue(selectedMeasureTypes.isEmpty() || selectedMeasureTypes[2] == true)
                preferencesManager.filterDistancesEnabled.saveNewValue(selectedMeasureTypes.isEmpty() || selectedMeasureTypes[1] == true)
                preferencesManager.filterPoisEnabled.saveNewValue(selectedMeasureTypes.isEmpty() || selectedMeasureTypes[4] == true)
                // Runs after the saves, inside the same coroutine, so the sliders are re-checked
                // against the new type selection.
                validateSliderEnableState()
            }
        }

        // The first item is the "without group" entry with key -1, built on a fresh RlGroupModel
        // that only supplies a color and name. It is checked only if it is both chosen and not
        // hidden, and locked when hidden. Each active group is checked when present in
        // selectedGroups and locked when not visible.
        val groupItems = mutableListOf<MultiSelectGroupSearchPopUpWindow.Item<RlGroupModel>>().also {
            val withoutGroup = RlGroupModel()
            withoutGroup.name = context.getString(R.string.without_group)
            it.add(MultiSelectGroupSearchPopUpWindow.Item(-1, withoutGroup.getColorInt(), context.getString(R.string.without_group), withoutGroup, filterNonGroup && nonGroupActive, !nonGroupActive))
            activeGroups.forEach { active ->
                it.add(MultiSelectGroupSearchPopUpWindow.Item(active.key, active.value.getColorInt(), active.value.name ?: "", active.value, selectedGroups[active.key] != null, !active.value.isVisible))
            }
        }

        // The select-all state is given the selected count before setup builds the list.
        groups.updateSelectAll(selectedGroups.size)

        groups.setup(groupItems, false )

        // Key -1 toggles filterNonGroup alone. Any other key adds the group to selectedGroups or
        // removes it, and leaves filterNonGroup unchanged.
        groups.onSelectionChange = {item, isSelectedNow ->
            filterNonGroup = if(item.rlLocalId == -1L) {
                isSelectedNow
            } else {
                if (isSelectedNow) {
                    selectedGroups[item.rlLocalId] = item
                } else {
                    selectedGroups.remove(item.rlLocalId)
                }
                filterNonGroup
            }

            groups.updateSelectAll(selectedGroups.size)

            groups.update(
                MultiSelectGroupSearchPopUpWindow.Item(item.rlLocalId, item.colorInt, item.name ?: "", item, isSelectedNow))

            lifecycleScope.launch {
                // Builds the stored form, which maps each selected id to itself, adds -1L when
                // "without group" is chosen, and saves it. For example, groups 5 and 9 plus
                // "without group" give {5:5, 9:9, -1:-1}.
                val resultMap = MyGeoUtils.run { selectedGroups.transform { key, _ -> Pair(key, key) } }.toMutableMap()
                if (filterNonGroup) {
                    resultMap[-1L] = -1L
                }
                preferencesManager.filteredGroups.saveNewValue(resultMap)
            }
        }

        // Clicks on locked items, meaning hidden groups or a hidden "without group" entry, only
        // show a long toast and change no selection.
        groups.onLockedItemClicked = { item, payload ->
            errorToast?.cancel()
            errorToast = Toast.makeText(context,
                context.getString(R.string.toast_group_hidden), Toast.LENGTH_LONG)
            errorToast?.show()
        }

        // If a tap closes another open popup, that same tap does not open this one. single = false
        // allows several types to be checked.
        binding.typeSelectionButton.setOnClickListener {
            measureTypes.single = false
            if(!dismissPopups(null)) {
                measureTypes.showAsDropDown(binding.typeSelectionButton.prefTitle)
            }
        }
        binding.groupSelectionButton.setOnClickListener {
            if (!dismissPopups(null)) {
                groups.showAsDropDown(binding.groupSelectionButton.prefTitle)
            }
        }
        binding.descriptionSelectionButton.setOnClickListener {
            if (!dismissPopups(null)) {
                description.showAsDropDown(binding.descriptionSelectionButton.prefTitle)
            }
        }
        binding.photoSelectionButton.setOnClickListener {
            if (!dismissPopups(null)) {
                photos.showAsDropDown(binding.photoSelectionButton.prefTitle)
            }
        }

        // The lambda yields false only for a press that closed a popup; every other event yields
        // true.
        binding.contentLayout.touchInterceptor = { view, event ->
            event == null || event.action != MotionEvent.ACTION_DOWN || !dismissPopups(null)
        }

        // init and load field size slider
        rlDbProviderLive.getMaxFieldSize().toFloat().apply {
            // When saved fields exist, the slider spans 0 up to the largest field size. If none
            // exist, the slider keeps its previous bounds and becomes blocked by
            // validateSliderEnableState.
            if (this > 0f) {
                fieldsExist = true
                binding.fieldSizeSlider.isEnabled = true
                binding.fieldSizeSlider.valueFrom = 0f
                binding.fieldSizeSlider.valueTo = this
                minAreaOverall = 0f
                maxAreaOverall = this

                // Any saved value outside 0..max, including the -1 sentinel, falls back to that
                // end. For example, with max 500, a saved min of -1 becomes 0 and a saved max of
                // 800 becomes 500.
                val min = if(selectedAreaMin.inBounds(0f, this))selectedAreaMin else 0f
                val max = if (selectedAreaMax.inBounds(0f, this)) selectedAreaMax else this

                // Swaps an inverted pair so the lower thumb comes first. For example, min 300 and
                // max 100 become 100..300, which keeps setValues ordered and within the slider
                // range.
                val resolvedMin = if(min > max) {
                    max
                } else {
                    min
                }
                val resolvedMax = if(min > max) {
                    min
                } else {
                    max
                }

                binding.fieldSizeSlider.setValues(resolvedMin, resolvedMax)
                selectedAreaMin = resolvedMin
                selectedAreaMax = resolvedMax
            } else {
                fieldsExist = false
            }
            // Runs in both branches, so a missing-data slider is blocked and reset straight away.
            validateSliderEnableState()
        }
        // Slider values are square meters. The renderer picks a display unit for the label and
        // shows its rounded value with the unit text.
        binding.fieldSizeSlider.setLabelFormatter { value: Float ->
            val quantity = areaUnitManager.getOptimalUnitVariable(UnitVariable(value.toDouble(), units.SQUARE_METERS), areaUnitManager.units)
            "${quantity.roundedValue} ${quantity.unitString}"
        }

        // Mirrors the area slider set-up, using the longest distance length and meters.
        rlDbProviderLive.getMaxDistanceLength().toFloat().apply {
            if (this > 0f) {
                distancesExist = true
                binding.lenghtRangeSlider.isEnabled = true
                binding.lenghtRangeSlider.valueFrom = 0f
                binding.lenghtRangeSlider.valueTo = this
                minDistanceOverall = 0f
                maxDistanceOverall = this
                val min = if(selectedDistanceMin.inBounds(0f, this))selectedDistanceMin else 0f
                val max = if (selectedDistanceMax.inBounds(0f, this)) selectedDistanceMax else this

                val resolvedMin = if(min > max) {
                    max
                } else {
                    min
                }
                val resolvedMax = if(min > max) {
                    min
                } else {
                    max
                }

                binding.lenghtRangeSlider.setValues(resolvedMin, resolvedMax)
                selectedDistanceMin = resolvedMin
                selectedDistanceMax = resolvedMax
            } else {
                distancesExist = false
            }
            validateSliderEnableState()
        }
        // Slider values are meters, converted for the label in the same way as the area formatter.
        binding.lenghtRangeSlider.setLabelFormatter { value: Float ->
            val quantity = distanceUnitManager.getOptimalUnitVariable(UnitVariable(value.toDouble(), units.METER), distanceUnitManager.units)
            "${quantity.roundedValue} ${quantity.unitString}"
        }

        // Collection runs on IO. Each emission launches a separate child on Main that recounts,
        // refreshes the markers and done text, and refreshes the markers again one second later.
        // Earlier children are not cancelled, so overlapping emissions can each finish.
        lifecycleScope.launch(Dispatchers.IO) {
            sharedFlow.collect {
                launch(Dispatchers.Main) {
                    val next = updateFilterCount()
                    updateFilterActivity(next)
                    delay(1000)
                    notifyAnalyticsAboutFilter()
                }
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Emits once so that the first count and marker refresh happen as soon as the sheet is
        // attached.
        lifecycleScope.launch { sharedFlow.emit(1) }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the addBottomSheetCallback in onStart, so repeated showings do not stack
        // callbacks through this path.
        behavior.removeBottomSheetCallback(callback)
    }

    /**
     * Inclusive range check. The -1 sentinel fails it for any range starting at 0, which is how
     * loading falls back to the slider extremes.
     */
    fun Float.inBounds(min: Float, max: Float): Boolean {
        return this in min..max
    }

    /**
     * A slider is usable when its data exists and its type is selected, or when no type is
     * selected. Otherwise its thumbs are moved to the full range and a touch listener takes over
     * its input.
     */
    fun validateSliderEnableState() {
        binding.fieldSizeSlider.setCustomEnabled(fieldsExist && selectedMeasureTypes[2] == true || selectedMeasureTypes.isEmpty())
        if (fieldsExist && (selectedMeasureTypes[2] == true || selectedMeasureTypes.isEmpty())) {
            binding.fieldSizeSlider.setOnTouchListener(null)
        } else {
            binding.fieldSizeSlider.setValues(binding.fieldSizeSlider.valueFrom, binding.fieldSizeSlider.valueTo)
            binding.fieldSizeSlider.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
                    // Shows the snackbar once per display and closes the other slider's snackbar,
                    // so that only one is visible.
                    if (!noFieldsToast.isShown) {
                        noFieldsToast.show()
                        if (noDistancesToast.isShown) {
                            noDistancesToast.dismiss()
                        }
                    }
                }
                // Returning true consumes the touch, so the blocked slider's thumbs do not move.
                true
            }
        }

        // Same rule for the length slider, based on distancesExist and type code 1.
        binding.lenghtRangeSlider.setCustomEnabled(distancesExist && selectedMeasureTypes[1] == true || selectedMeasureTypes.isEmpty())
        if (distancesExist && (selectedMeasureTypes[1] == true || selectedMeasureTypes.isEmpty())) {
            binding.lenghtRangeSlider.setOnTouchListener(null)
        } else {
            binding.lenghtRangeSlider.setValues(binding.lenghtRangeSlider.valueFrom, binding.lenghtRangeSlider.valueTo)
            binding.lenghtRangeSlider.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
                    if (!noDistancesToast.isShown) {
                        noDistancesToast.show()
                        if (noFieldsToast.isShown) {
                            noFieldsToast.dismiss()
                        }
                    }
                }
                true
            }
        }
    }

    /**
     * Returns true when it closed at least one popup, which callers use to make that tap do
     * nothing else. A popup equal to excluded is left open.
     */
    fun dismissPopups(excluded : MultiSelectPopUpWindow<*>?) : Boolean{
        var acted = false
        if (measureTypes.isShowing && measureTypes != excluded) {
            measureTypes.dismiss()
            acted = true
        }
        if (groups.isShowing && groups != excluded) {
            groups.dismiss()
            acted = true
        }
        if (description.isShowing && description != excluded) {
            description.dismiss()
            acted = true
        }
        if (photos.isShowing && photos != excluded) {
            photos.dismiss()
            acted = true
        }
        return acted
    }

    override fun show() {
        super.show()
    }

    override fun dismiss(){
        // Open popups are closed first, before the dialog itself and before the listener runs.
        dismissPopups(null)

        super.dismiss()
        binding.backgroundReveal
        dissmissListener?.invoke()
    }

    /**
     * Converts the slider positions into stored bounds, with a thumb at its extreme saved as -1
     * for no bound. For example, on a 0..500 slider, thumbs at 0 and 500 store -1 and -1, while
     * thumbs at 50 and 500 store 50 and -1. An analytics event is logged for each criterion that
     * narrows the filter.
     */
    fun apply() {
        val minA = if (binding.fieldSizeSlider.values[0] == 0f) -1f else {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.MIN_AREA + UIAnalytics.CHOOSE)
            binding.fieldSizeSlider.values[0]
        }
        val maxA = if (binding.fieldSizeSlider.valueTo == binding.fieldSizeSlider.values[1]) -1f else {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.MAX_AREA + UIAnalytics.CHOOSE)
            binding.fieldSizeSlider.values[1]
        }
        val minD = if (binding.lenghtRangeSlider.values[0] == 0f) -1f else {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.MIN_DISTANCE + UIAnalytics.CHOOSE)
            binding.lenghtRangeSlider.values[0]
        }
        val maxD = if (binding.lenghtRangeSlider.values[1] == binding.lenghtRangeSlider.valueTo) -1f else {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.MAX_DISTANCE + UIAnalytics.CHOOSE)
            binding.lenghtRangeSlider.values[1]
        }

        // A type event is logged unless the map is empty or all three types are selected, since
        // either case shows every type.
        if(!(selectedMeasureTypes.isEmpty() ||
                    selectedMeasureTypes[2] == true &&
                    selectedMeasureTypes[1] == true &&
                    selectedMeasureTypes[4] == true)) {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.MEASURE_TYPE + UIAnalytics.CHOOSE)
        }

        if (selectedDescription != 3) {
            //it is 3 when user want t show all. so we need to count only when we are in different states
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.DESCRIPTION + UIAnalytics.CHOOSE)
        }

        if (selectedPhotos != 3) {
            //now it is 3 when user want t show all. so we need to count only when we are in different states
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.PICTURES + UIAnalytics.CHOOSE)
        }

        // Choosing "without group" alone counts as a group filter here.
        if (selectedGroups.isNotEmpty() || filterNonGroup) {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.GROUP + UIAnalytics.CHOOSE)
        }

        // Every filter preference is written through the same editor in one bulk change.
        preferencesManager.bulkChange({ editor ->
            preferencesManager.filterAreaRangeMin.setValue(editor, minA)
            preferencesManager.filterAreaRangeMax.setValue(editor, maxA)
            preferencesManager.filterLengthRangeMin.setValue(editor, minD)
            preferencesManager.filterLengthRangeMax.setValue(editor, maxD)
            preferencesManager.filterFieldsEnabled.setValue(editor, selectedMeasureTypes.isEmpty() || selectedMeasureTypes[2] == true)
            preferencesManager.filterDistancesEnabled.setValue(editor,selectedMeasureTypes.isEmpty() || selectedMeasureTypes[1] == true)
            preferencesManager.filterPoisEnabled.setValue(editor,selectedMeasureTypes.isEmpty() || selectedMeasureTypes[4] == true)
            preferencesManager.filterDescription.setValue(editor,selectedDescription)
            preferencesManager.filterPictures.setValue(editor,selectedPhotos)
            // Uses the same id-to-itself map, with the -1L entry for "without group", that the
            // group popup saves.
            val resultMap = MyGeoUtils.run { selectedGroups.transform { entry, _ ->
                Pair(entry, entry)
            } }.toMutableMap()
            if (filterNonGroup) {
                resultMap[-1L] = -1L
            }
            preferencesManager.filteredGroups.setValue(editor, resultMap)
            // Dates are stored as held in the fields, including the -1 sentinel for no limit.
            preferencesManager.filterDateStart.setValue(editor, selectedStartDate)
            preferencesManager.filterDateEnd.setValue(editor, selectedEndDate)
        })
    }

    /**
     * Marks each criterion that differs from its default, and sets the done button to show the
     * filter name with the match count when any criterion is set, or the show-all text otherwise.
     * The clear controls are enabled only while a criterion is set.
     */
    fun updateFilterActivity(count: Long?) {
        var active = false
        // A 0.01 tolerance ignores float drift at the ends. For example, with max 500 a selected
        // max of 499.995 gives 500.005, which is not below 500, so the range stays inactive. A -1
        // sentinel min gives -1.01, which is not above 0.
        if (maxAreaOverall > 0f && (selectedAreaMin - 0.01 > minAreaOverall || selectedAreaMax + 0.01 < maxAreaOverall)) {
            binding.fieldSizeLabel.setCompoundDrawablesRelative(null, null, activeIco, null)
            active = true
        } else {
            binding.fieldSizeLabel.setCompoundDrawablesRelative(null, null, null, null)
        }
        if (maxDistanceOverall > 0f && (selectedDistanceMin - 0.01 > minDistanceOverall || selectedDistanceMax + 0.01 < maxDistanceOverall)) {
            binding.lenghtRangeLabel.setCompoundDrawablesRelative(null, null, activeIco, null)
            active = true
        } else {
            binding.lenghtRangeLabel.setCompoundDrawablesRelative(null, null, null, null)
        }
        // Types are inactive when all three are selected or the map is empty.
        if (selectedMeasureTypes[2] == true &&
            selectedMeasureTypes[1] == true &&
            selectedMeasureTypes[4] == true || selectedMeasureTypes.isEmpty()) {
            binding.typeSelectionButton.active = false
        } else {
            binding.typeSelectionButton.active = true
            active = true
        }

        if (selectedDescription != 3) {
            //it is 3 when user want t show all. so we need to count only when we are in different states
            binding.descriptionSelectionButton.active = true
            active = true
        } else {
            binding.descriptionSelectionButton.active = false
        }

        if (selectedPhotos != 3) {
            //now it is 3 when user want t show all. so we need to count only when we are in different states
            binding.photoSelectionButton.active = true
            active = true
        } else {
            binding.photoSelectionButton.active = false
        }

        if (selectedGroups.isNotEmpty() || filterNonGroup) {
            binding.groupSelectionButton.active = true
            active = true
        } else {
            binding.groupSelectionButton.active = false
        }

        // A date on either side makes the selector active and shows both dates. Otherwise the
        // selector is reset to the database's date range.
        if (selectedStartDate > -1 || selectedEndDate > -1) {
            binding.dateSelection.active = true
            binding.dateSelection.setDate(Date(selectedStartDate), Date(selectedEndDate))
            active = true
        } else {
            binding.dateSelection.reset(rlDbProviderLive.getDateRange().let { androidx.core.util.Pair(it.first, it.second) })
            binding.dateSelection.active = false
        }

        // A null count leaves the previous filterableCount in the button text.
        if (count != null) {
            filterableCount = count
        }
        if(active) {
            binding.doneButtonTxtView.text = context.getString(R.string.filter) + " (${filterableCount})"
        } else {
            binding.doneButtonTxtView.text = context.getString(R.string.g_show_all_btn)
        }

        if(active) {
            binding.clearTextView.setCustomEnabled(true)
            binding.clearIcon.setCustomEnabled(true)
        } else {
            binding.clearTextView.setCustomEnabled(false)
            binding.clearIcon.setCustomEnabled(false)
        }
    }

    /**
     * Makes no analytics call; it reapplies the same label markers and button active flags as
     * updateFilterActivity, without touching the count, done text, date selector or clear
     * controls.
     */
    fun notifyAnalyticsAboutFilter() {
        if (maxAreaOverall > 0f && (selectedAreaMin - 0.01 > minAreaOverall || selectedAreaMax + 0.01 < maxAreaOverall)) {
            binding.fieldSizeLabel.setCompoundDrawablesRelative(null, null, activeIco, null)
        } else {
            binding.fieldSizeLabel.setCompoundDrawablesRelative(null, null, null, null)
        }
        if (maxDistanceOverall > 0f && (selectedDistanceMin - 0.01 > minDistanceOverall || selectedDistanceMax + 0.01 < maxDistanceOverall)) {
            binding.lenghtRangeLabel.setCompoundDrawablesRelative(null, null, activeIco, null)
        } else {
            binding.lenghtRangeLabel.setCompoundDrawablesRelative(null, null, null, null)
        }
        if (selectedMeasureTypes[2] == true &&
            selectedMeasureTypes[1] == true &&
            selectedMeasureTypes[4] == true || selectedMeasureTypes.isEmpty()) {
            binding.typeSelectionButton.active = false
        } else {
            binding.typeSelectionButton.active = true
        }

        if (selectedDescription != 3) {
            //it is 3 when user want t show all. so we need to count only when we are in different states
            binding.descriptionSelectionButton.active = true
        } else {
            binding.descriptionSelectionButton.active = false
        }

        if (selectedPhotos != 3) {
            //now it is 3 when user want t show all. so we need to count only when we are in different states
            binding.photoSelectionButton.active = true
        } else {
            binding.photoSelectionButton.active = false
        }

        if (selectedGroups.isNotEmpty() || filterNonGroup) {
            binding.groupSelectionButton.active = true
        } else {
            binding.groupSelectionButton.active = false
        }
    }

    /**
     * The first lambda writes the default filter through the editor. This includes
     * isNoGroupVisible set to true and an empty group map, two values that apply does not write in
     * this form. The second lambda resets the in-memory state, popups and sliders on Main.
     */
    fun clearFilter() {
        preferencesManager.bulkChange({
            preferencesManager.filterAreaRangeMin.setValue(it, -1f)
            preferencesManager.filterAreaRangeMax.setValue(it, -1f)
            preferencesManager.filterLengthRangeMin.setValue(it, -1f)
            preferencesManager.filterLengthRangeMax.setValue(it, -1f)
            preferencesManager.filterFieldsEnabled.setValue(it, true)
            preferencesManager.filterDistancesEnabled.setValue(it, true)
            preferencesManager.filterPoisEnabled.setValue(it, true)
            preferencesManager.filterDescription.setValue(it, 3)
            preferencesManager.filterPictures.setValue(it, 3)
            preferencesManager.isNoGroupVisible.setValue(it, true)
            preferencesManager.filteredGroups.setValue(it, mapOf())
            preferencesManager.filterDateStart.setValue(it, -1L)
            preferencesManager.filterDateEnd.setValue(it, -1L)
        }, {

            lifecycleScope.launch(Dispatchers.Main) {
                // Both sliders are set to 0..100 with the exists flags false, so
                // validateSliderEnableState moves their thumbs to the full range and blocks them
                // until a later load reads the real maxima.
                fieldsExist = false
                binding.fieldSizeSlider.valueFrom = 0f
                binding.fieldSizeSlider.valueTo = 100f
                minAreaOverall = 0f
                // With selected values at -1 and the bounds at 0..100, updateFilterActivity sees
                // neither range as active.
                maxAreaOverall = 100f
                selectedAreaMin = -1f
                selectedAreaMax = -1f
                validateSliderEnableState()
                distancesExist = false
                binding.lenghtRangeSlider.valueFrom = 0f
                binding.lenghtRangeSlider.valueTo = 100f
                minDistanceOverall = 0f
                maxDistanceOverall = 100f
                selectedDistanceMin = -1f
                selectedDistanceMax = -1f
                validateSliderEnableState()
                selectedDescription = 3
                description.setup(mutableListOf<MultiSelectPopUpWindow.Item<Int>>(
                    MultiSelectPopUpWindow.Item(1,
                        context.getString(R.string.filter_with), 1, selected = false),
                    MultiSelectPopUpWindow.Item(2,
                        context.getString(R.string.filter_without), 2, selected = false),
                    MultiSelectPopUpWindow.Item(3,
                        context.getString(R.string.filter_all), 3, selected = true)))
                selectedPhotos = 3
                // An empty type map is read as every type enabled, matching the three true flags
                // written above.
                selectedMeasureTypes.clear()
                selectedGroups.clear()
                filterNonGroup = false
                photos.setup(mutableListOf<MultiSelectPopUpWindow.Item<Int>>(
                    MultiSelectPopUpWindow.Item(1,
                        context.getString(R.string.filter_with), 1, selected = false),
                    MultiSelectPopUpWindow.Item(2,
                        context.getString(R.string.filter_without), 2, selected = false),
                    MultiSelectPopUpWindow.Item(3,
                        context.getString(R.string.filter_all), 3, selected = true)))
                measureTypes.setup(mutableListOf<MultiSelectPopUpWindow.Item<Int>>(
                    MultiSelectPopUpWindow.Item(2,
                        context.getString(R.string.enum_map_layer_fields),
                        2,
                        selected = false),
                    MultiSelectPopUpWindow.Item(1,
                        context.getString(R.string.enum_map_layer_distance),
                        1,
                        selected = false),
                    MultiSelectPopUpWindow.Item(4,
                        context.getString(R.string.enum_map_layer_poi),
                        4,
                        selected = false)))
                // Groups are rebuilt with nothing checked. Only the "without group" entry passes a
                // locked flag, taken from nonGroupActive.
                groups.setup(mutableListOf<MultiSelectGroupSearchPopUpWindow.Item<RlGroupModel>>().also {
                    val withoutGroup = RlGroupModel()
                    withoutGroup.name = context.getString(R.string.without_group)
                    it.add(MultiSelectGroupSearchPopUpWindow.Item(-1, withoutGroup.getColorInt(), context.getString(R.string.without_group), withoutGroup, false, !nonGroupActive))
                    activeGroups.forEach { active ->
                        it.add(MultiSelectGroupSearchPopUpWindow.Item(active.key, active.value.getColorInt(), active.value.name ?: "", active.value, false))
                    }
                }, false )
                selectedStartDate = -1L
                selectedEndDate = -1L
                binding.dateSelection.active = false
                binding.dateSelection.reset(rlDbProviderLive.getDateRange().let { androidx.core.util.Pair(it.first, it.second) })
                // A nested coroutine recounts with the cleared state and refreshes the markers and
                // done text.
                launch {
                    updateFilterActivity(updateFilterCount())
                }
            }
        })
    }

    /**
     * Counts from the in-memory selections rather than the stored preferences, so the number
     * follows unsaved slider and date changes. An empty type map enables all three types, and the
     * group map uses the same id-to-itself form with -1L for "without group".
     */
    suspend fun updateFilterCount(): Long {
        val groupsMap = MyGeoUtils.run { selectedGroups.transform { entry, _ -> Pair(entry, entry) } }.toMutableMap()
        if (filterNonGroup) groupsMap[-1L] = -1L
        return rlDbProviderLive.geMapModelFilterCount(
            PreferencesManager.Filter(
                selectedAreaMin,
                selectedAreaMax,
                selectedDistanceMin,
                selectedDistanceMax,
                selectedMeasureTypes[2] == true || selectedMeasureTypes.isEmpty(),
                selectedMeasureTypes[1] == true || selectedMeasureTypes.isEmpty(),
                selectedMeasureTypes[4] == true || selectedMeasureTypes.isEmpty(),
                selectedDescription,
                selectedPhotos,
                nonGroupActive,
                groupsMap,
                selectedStartDate,
                selectedEndDate
            ),
            activeGroups)
    }

    /**
     * Both requires throw IllegalArgumentException on bad input. The scale factor (logMax -
     * logMin) / (ln(max) - ln(min)) equals 1, so the result reduces to ln(value); for example,
     * value 100 gives about 4.605 for any valid min and max.
     */
    fun linearToLogarithmic(value: Double, min: Double, max: Double): Double {
        require(min > 0) { "Minimum value must be greater than 0 for logarithmic scale." }
        require(value in min..max) { "Value must be within the range of min and max." }

        val logMin = ln(min)
        val logMax = ln(max)

        return logMin + (ln(value) - logMin) * (logMax - logMin) / (ln(max) - ln(min))
    }

    /**
     * With the same factor of 1, the result reduces to exp(logValue), the inverse of
     * linearToLogarithmic; for example, 4.605 gives about 100.
     */
    fun logarithmicToLinear(logValue: Double, min: Double, max: Double): Double {
        require(min > 0) { "Minimum value must be greater than 0 for logarithmic scale." }

        val logMin = ln(min)

        return exp(logMin + (logValue - logMin) * (ln(max) - logMin) / (ln(max) - ln(min)))
    }

    /**
     * Repeats the preference read and the popup and slider rebuild done in onStart. It does not
     * emit on sharedFlow, and among the selection handlers it reassigns only the description
     * handler.
     */
    fun reLoadFilter() {
        selectedGroups.clear()
        selectedMeasureTypes.clear()

        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(callback)


        runBlocking {
            with(preferencesManager) {
                selectedAreaMin = filterAreaRangeMin.value
                selectedAreaMax = filterAreaRangeMax.value
                selectedDistanceMin = filterLengthRangeMin.value
                selectedDistanceMax = filterLengthRangeMax.value
                filterFieldsEnabled.value.also {
                    if (it) selectedMeasureTypes[2] = true
                }
                filterDistancesEnabled.value.also {
                    if (it) selectedMeasureTypes[1] = true
                }
                filterPoisEnabled.value.also {
                    if (it) selectedMeasureTypes[4] = true
                }
                selectedDescription = filterDescription.value
                selectedPhotos = filterPictures.value
                activeGroups = rlDbProviderLive.activeGroups.map { group ->
                    Pair(group.rlLocalId, group)}.toMap()
                // Unlike onStart, which searches every group, the restored selection is limited to
                // groups in activeGroups.
                selectedGroups = activeGroups.filter {
                    filteredGroups.value.contains(it.key)
                }.toMutableMap()
                filterNonGroup = filteredGroups.value.contains(-1L)
                nonGroupActive = !rlDbProviderLive.isNoGroupGroupHidden
                selectedStartDate = filterDateStart.value
                selectedEndDate = filterDateEnd.value
            }
        }

        description.setup(mutableListOf<MultiSelectPopUpWindow.Item<Int>>(
            MultiSelectPopUpWindow.Item(1,
                context.getString(R.string.filter_with),
                1,
                selected = selectedDescription == 1),
            MultiSelectPopUpWindow.Item(2,
                context.getString(R.string.filter_without),
                2,
                selected = selectedDescription == 2),
            MultiSelectPopUpWindow.Item(3,
                context.getString(R.string.filter_all),
                3,
                selected = selectedDescription == 3)))
        description.onSelectionChange = {item, isSelectedNow ->
            selectedDescription = item
            description.data.forEach {
                description.update(MultiSelectPopUpWindow.Item(it.key, it.name, it.payLoad, selected = selectedDescription == it.payLoad))
            }
            lifecycleScope.launch {
                preferencesManager.filterDescription.saveNewValue(selectedDescription)
            }
        }
        photos.setup(mutableListOf<MultiSelectPopUpWindow.Item<Int>>(
            MultiSelectPopUpWindow.Item(1,
                context.getString(R.string.filter_with),
                1,
                selected = selectedPhotos == 1),
            MultiSelectPopUpWindow.Item(2,
                context.getString(R.string.filter_without),
                2,
                selected = selectedPhotos == 2),
            MultiSelectPopUpWindow.Item(3,
                context.getString(R.string.filter_all),
                3,
                selected = selectedPhotos == 3)))
        measureTypes.setup(mutableListOf<MultiSelectPopUpWindow.Item<Int>>(
            MultiSelectPopUpWindow.Item(2,
                context.getString(R.string.enum_map_layer_fields),
                2,
                selected = selectedMeasureTypes[2] == true),
            MultiSelectPopUpWindow.Item(1,
                context.getString(R.string.enum_map_layer_distance),
                1,
                selected = selectedMeasureTypes[1] == true),
            MultiSelectPopUpWindow.Item(4,
                context.getString(R.string.enum_map_layer_poi),
                4,
                selected = selectedMeasureTypes[4] == true)))

        val groupItems = mutableListOf<MultiSelectGroupSearchPopUpWindow.Item<RlGroupModel>>().also {
            val withoutGroup = RlGroupModel()
            withoutGroup.name = context.getString(R.string.without_group)
            it.add(MultiSelectGroupSearchPopUpWindow.Item(-1, withoutGroup.getColorInt(), context.getString(R.string.without_group), withoutGroup, filterNonGroup && nonGroupActive, !nonGroupActive))
            activeGroups.forEach { active ->
                it.add(MultiSelectGroupSearchPopUpWindow.Item(active.key, active.value.getColorInt(), active.value.name ?: "", active.value, selectedGroups[active.key] != null, !active.value.isVisible))
            }
        }

        groups.updateSelectAll(selectedGroups.size)

        groups.setup(groupItems, false )

        // init and load field size slider
        rlDbProviderLive.getMaxFieldSize().toFloat().apply {
            if (this > 0f) {
                fieldsExist = true
                binding.fieldSizeSlider.isEnabled = true
                binding.fieldSizeSlider.valueFrom = 0f
                binding.fieldSizeSlider.valueTo = this
                minAreaOverall = 0f
                maxAreaOverall = this

                val min = if(selectedAreaMin.inBounds(0f, this))selectedAreaMin else 0f
                val max = if (selectedAreaMax.inBounds(0f, this)) selectedAreaMax else this

                val resolvedMin = if(min > max) {
                    max
                } else {
                    min
                }
                val resolvedMax = if(min > max) {
                    min
                } else {
                    max
                }

                binding.fieldSizeSlider.setValues(resolvedMin, resolvedMax)
                selectedAreaMin = resolvedMin
                selectedAreaMax = resolvedMax
            } else {
                fieldsExist = false
            }
            validateSliderEnableState()
        }

        rlDbProviderLive.getMaxDistanceLength().toFloat().apply {
            if (this > 0f) {
                distancesExist = true
                binding.lenghtRangeSlider.isEnabled = true
                binding.lenghtRangeSlider.valueFrom = 0f
                binding.lenghtRangeSlider.valueTo = this
                minDistanceOverall = 0f
                maxDistanceOverall = this
                val min = if(selectedDistanceMin.inBounds(0f, this))selectedDistanceMin else 0f
                val max = if (selectedDistanceMax.inBounds(0f, this)) selectedDistanceMax else this

                val resolvedMin = if(min > max) {
                    max
                } else {
                    min
                }
                val resolvedMax = if(min > max) {
                    min
                } else {
                    max
                }

                binding.lenghtRangeSlider.setValues(resolvedMin, resolvedMax)
                selectedDistanceMin = resolvedMin
                selectedDistanceMax = resolvedMax
            } else {
                distancesExist = false
            }
            validateSliderEnableState()
        }
    }

    /**
     * Collapsing or hiding the sheet dismisses the dialog. With the peek height at 0, dragging the
     * sheet down ends here.
     */
    val callback = object : BottomSheetBehavior.BottomSheetCallback(){
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when(newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> dismiss()
                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                else -> {}
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

}
