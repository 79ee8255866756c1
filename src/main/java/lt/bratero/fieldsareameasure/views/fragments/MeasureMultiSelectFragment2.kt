/*
 * Shows the saved measurements as a grid that the user can search, sort, filter, resize and open
 * on the map, and lets them multi-select items to share, delete or add to a group. The view model
 * owns the list data, the sort choice, the selection map and the action-mode flag. onCreateView
 * wires LiveData and flow observers that push those into the adapter, the popups and the two
 * toolbars. The adapter reports clicks, long clicks and drag ranges back to the view model.
 * onCreateView must run before onViewCreated, because initMultiSelectRecycler attaches the adapter
 * that onCreateView builds. The sort popup's dismiss time in closedAt is shared with the sort
 * button's click handler.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil3.ImageLoader
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.color.MaterialColors
import com.michaelflisar.dragselectrecyclerview.DragSelectTouchListener
import com.michaelflisar.dragselectrecyclerview.DragSelectionProcessor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.controllers.GroupsController
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.databinding.FragmentMeasuresList2Binding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem
import lt.bratero.fieldsareameasure.dialogs.GridSizeUpWindow
import lt.bratero.fieldsareameasure.dialogs.GroupSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.MapFilterBottomSheet
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog
import lt.bratero.fieldsareameasure.dialogs.SortPopUpWindow
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.events.AppEvents
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.share.MeasureShareManager
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.text.TextWatcherKt
import lt.bratero.fieldsareameasure.viewmodel.measures.MeasuresListViewModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.adapters.MeasuresRecyclerAdapter
import lt.bratero.fieldsareameasure.views.adapters.RVEmptyObserver

@AndroidEntryPoint
class MeasureMultiSelectFragment2 : Hilt_MeasureMultiSelectFragment2() {
    /**
     * Scoped to this fragment, so the sort, selection and action-mode state outlive view
     * recreation while the fragment instance lives.
     */
    val mViewModel: MeasuresListViewModel by viewModels()
    @Inject lateinit var rlDbProviderLive: RlDbProviderLive
    /**
     * Built in onCreateView. Any use before that throws UninitializedPropertyAccessException,
     * including initMultiSelectRecycler and the popup callbacks.
     */
    internal lateinit var mAdapter: MeasuresRecyclerAdapter
    @Inject lateinit var mFeatureLockManager: FeatureLockManager
    @Inject lateinit var yesNoDialog: YesNoDialog
    @Inject lateinit var mMeasurementImporter: MeasurementImporter
    @Inject lateinit var uiAnalytics: UIAnalytics
    @Inject lateinit var mPreferences: PreferencesManager
    @Inject lateinit var mMeasureShareManager: MeasureShareManager
    @Inject lateinit var mMapFilterBottomSheet: MapFilterBottomSheet
    /**
     * Created in onCreateView together with mGridSizeUpWindow. onBackPressed reads it, so it also
     * needs a created view.
     */
    lateinit var sortPopUpWindow: SortPopUpWindow
    lateinit var mGridSizeUpWindow: GridSizeUpWindow
    /**
     * Mirrors the search box text. It is kept on the fragment, not the view, so it survives while
     * the fragment instance does, and it sets the clear button's first visibility when the view is
     * rebuilt.
     */
    private var searchText: String = ""

    /**
     * The "thumbGenerator" qualifier picks a specific ImageLoader binding, which the adapter uses
     * for item thumbnails.
     */
    @Inject
    @field:Named("thumbGenerator") lateinit var thumbImageLoader: ImageLoader

    @Inject lateinit var mUnits: Units

    /**
     * Shown by showDeletionProgressDialog before deletion starts, and closed through
     * dismissDeletionProgressDialog.
     */
    @Inject lateinit var deletionProgressDialog: ProgressDialog

    /**
     * Column count of the grid. It starts at 1, is replaced from the stored preference in
     * initMultiSelectRecycler, and is replaced again by the grid popup.
     */
    var spawnCount: Int = 1
    lateinit var mViewBinding: FragmentMeasuresList2Binding

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title comes back after another screen has changed it while
        // this one was hidden.
        requireActivity().setTitle(R.string.drawer_list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        mViewBinding = FragmentMeasuresList2Binding.inflate(inflater, container, false)


        // Fits the layout around the system bars each time insets are dispatched. The top spacer
        // always takes the status area height. The bottom space goes either to a spacer view or to
        // list padding.
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding.root) { v, insets ->
            val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // A bottom inset under getPx(30) is handled by padding the list and the empty view. A
            // larger one gets its own bottomInset spacer, and the padding is set back to zero.
            val removeNavigationBarHeight = navBar.bottom < getPx(30)
            val bottomNavBar = navBar.bottom
            mViewBinding.topInset.setViewHeight(systemBars.top)
            if (removeNavigationBarHeight) {
                mViewBinding.bottomInset.setViewHeight(0)
                // The top padding of getPx(48) set here is replaced by the filter line's bottom on
                // the next global layout.
                mViewBinding.measurementsRecyclerView.setPadding(0, getPx(48), 0, bottomNavBar)
                mViewBinding.emptyViewLayout.setPadding(0, 0, 0, bottomNavBar)
            } else {
                mViewBinding.bottomInset.setViewHeight(bottomNavBar)
                mViewBinding.measurementsRecyclerView.setPadding(0, getPx(48), 0, 0)
                mViewBinding.emptyViewLayout.setPadding(0, 0, 0, 0)
            }

            insets
        }

        sortPopUpWindow = SortPopUpWindow(requireContext())
        mGridSizeUpWindow = GridSizeUpWindow(requireContext())
        // Records when the popup closed, so the sort button can ignore a tap that arrives within
        // 200 ms. Example: the popup is dismissed at t=1000 by a touch on the button, and the
        // click arrives at t=1050, which is under 1200, so the popup is not reopened at once.
        sortPopUpWindow.setOnDismissListener {
            closedAt = System.currentTimeMillis()
        }

        // Each row gives a label, the ascending and descending captions, and the sort id that
        // onSortSelected gets back.
        sortPopUpWindow.addRow(getString(lt.bratero.fieldsareameasure.R.string.g_sorting_by_name_label),
            getString(lt.bratero.fieldsareameasure.R.string.alphabetically),
            getString(lt.bratero.fieldsareameasure.R.string.alphabetically_reverse),
            SORT_OPTION_NAME
        )
        sortPopUpWindow.addRow(getString(lt.bratero.fieldsareameasure.R.string.sort_creation_date),
            getString(lt.bratero.fieldsareameasure.R.string.oldest_first),
            getString(lt.bratero.fieldsareameasure.R.string.newest_first),
            SORT_OPTION_DATE
        )
        sortPopUpWindow.addRow(getString(lt.bratero.fieldsareameasure.R.string.g_sorting_area_size_label),
            "0 - 9",
            "9 - 0",
            SORT_OPTION_AREA_SIZE
        )
        sortPopUpWindow.addRow(getString(lt.bratero.fieldsareameasure.R.string.g_sorting_perimeter_length_label),
            "0 - 9",
            "9 - 0",
            SORT_OPTION_PERIMETER_SIZE
        )
        sortPopUpWindow.addRow(getString(lt.bratero.fieldsareameasure.R.string.g_sorting_distance_length),
            "0 - 9",
            "9 - 0",
            SORT_OPTION_DISTANCE_SIZE
        )
        sortPopUpWindow.addRow(getString(lt.bratero.fieldsareameasure.R.string.g_sorting_proximity_label),
            "0 - 9",
            "9 - 0",
            SORT_OPTION_PROXIMITY
        )
        // Sends the choice to the view model and logs it by name, with unknown ids logged as an
        // empty name. The checked row in the popup is updated later through the sortings observer.
        // The popup stays open for another 250 ms before it closes.
        sortPopUpWindow.onSortSelected = { sortType, asc ->
            mViewModel.setSortType(sortType, asc)
            val selectorName: String = when(sortType) {
                SORT_OPTION_NAME -> "NAME"
                SORT_OPTION_DATE -> "DATE"
                SORT_OPTION_AREA_SIZE -> "AREA_SIZE"
                SORT_OPTION_PERIMETER_SIZE -> "PERIMETER_SIZE"
                SORT_OPTION_DISTANCE_SIZE -> "DISTANCE_SIZE"
                SORT_OPTION_PROXIMITY -> "PROXIMITY"
                else -> ""
            }
            val event = ANALYTICS_TAG + UIAnalytics.SORT + UIAnalytics.CHOOSE
            uiAnalytics.logUiEvent(event, mapOf("type" to selectorName, "asc" to asc))

            Handler(Looper.getMainLooper()).postDelayed({
                sortPopUpWindow.dismiss()
            }, 250)
        }
        // Swaps in a new GridLayoutManager with the chosen column count and keeps the scroll
        // position. The old manager's state is saved first and restored onto the new one. The cast
        // holds because this class only ever installs GridLayoutManager.
        mGridSizeUpWindow.onGridSelected = { size ->
            val event = ANALYTICS_TAG + UIAnalytics.GRID + UIAnalytics.CHOOSE
            uiAnalytics.logUiEvent(event, "grid_size", size)
            val recyclerState = (mViewBinding.measurementsRecyclerView.layoutManager as GridLayoutManager).onSaveInstanceState()
            spawnCount = size
            mViewModel.setGridSize(spawnCount)
            mViewBinding.measurementsRecyclerView.layoutManager = GridLayoutManager(context, spawnCount, LinearLayoutManager.VERTICAL, false)
            mAdapter.grid = spawnCount
            mAdapter.notifyDataSetChanged()
            if (recyclerState != null) { mViewBinding.measurementsRecyclerView.layoutManager?.onRestoreInstanceState(recyclerState) }
            mGridSizeUpWindow.dismiss()
        }
        sortPopUpWindow.isOutsideTouchable = true
        mGridSizeUpWindow.isOutsideTouchable = true
        // Registered with the fragment here. Its coroutine scope is attached later, in
        // onViewCreated.
        mMeasureShareManager.onCreate(this)
        // A successful share shows the returned message and leaves selection mode.
        mMeasureShareManager.shareSuccessListener = {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            mViewModel.finishActionMode()
        }
        // A share that needs a locked feature opens the upgrade dialog for that single feature.
        mMeasureShareManager.featureDeniedListener = {
            ProAdDialogFragment.show(requireActivity(), arrayListOf(it))
        }

        mAdapter = MeasuresRecyclerAdapter(
            units = mUnits,
            thumbImageLoader = thumbImageLoader
        )
        // Selection is looked up in the view model's map by idKey, not held in the adapter. A
        // rebind or a new data list therefore keeps each item's checked state.
        mAdapter.selectionStateProvider = { item ->
            mViewModel.fieldsSelection.value[item.model.idKey] != null
        }
        // Every list emission replaces the adapter data. The adapter gets the fragment's
        // lifecycleScope for its work.
        mViewModel.fields.observe(viewLifecycleOwner) {
            mAdapter.setNewData(lifecycleScope, it)
        }
        // Unit preferences are flows turned into LiveData, so the adapter follows unit changes
        // only while the view exists.
        mPreferences.getSelectedDistanceUnits().asLiveData().observe(viewLifecycleOwner) {
            mAdapter.distanceUnits = it
        }
        mPreferences.getSelectedAreaUnits().asLiveData().observe(viewLifecycleOwner) {
            mAdapter.areaUnits = it
        }
        // Each pair holds the sort id and the ascending flag, and it drives both the popup's check
        // mark and the adapter's proximity mode.
        mViewModel.sortings.asLiveData().observe(viewLifecycleOwner) {
            setSelectedSorting(it.first, it.second)
        }

        // After any selection change the title shows the count, for example "Selected 3". The
        // select-all icon shows the action it will perform next. The action buttons are then
        // dimmed or restored.
        mAdapter.onItemSelectionFullChange = { fullSelected ->
            mViewBinding.actionToolbar.title = "${getString(R.string.selected)} ${mViewModel.fieldsSelection.value.size}"
            mViewBinding.actionToolbar.menu?.findItem(R.id.bar_select_all)?.setIcon(
                if (fullSelected) R.drawable.ict_deselect_all else R.drawable.ict_select_all
            )
            validateActionMenu()
        }
        // Deselecting the last item ends action mode by itself, so selection mode never stays open
        // with nothing picked.
        mAdapter.onItemSelectionChange = { item, isSelected ->
            if (isSelected) {
                mViewModel.selectItem(item)
            } else {
                mViewModel.deselectItem(item)
                if (mViewModel.fieldsSelection.value.isEmpty()) mViewModel.finishActionMode()
            }
        }

        mViewBinding.toolbar.inflateMenu(R.menu.list_menu_w_import)
        mViewBinding.toolbar.setNavigationIcon(R.drawable.ic_menu_icon)
        mViewBinding.toolbar.setNavigationIconTint(MaterialColors.getColor(mViewBinding.toolbar, com.google.android.material.R.attr.colorOnPrimary))
        // Opens the navigation drawer only when the host is ActivityDrawer. Under any other host
        // the safe cast yields null and the tap does nothing.
        mViewBinding.toolbar.setNavigationOnClickListener {
            (requireActivity() as? ActivityDrawer)?.drawer_layout?.openDrawer(
                GravityCompat.START
            )
        }
        // Returns true for the three handled ids and false for any other, so unhandled items pass
        // on to other handlers.
        mViewBinding.toolbar.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.bar_import -> {
                    uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.IMPORT + UIAnalytics.CLICK)
                    // Importing requires the KML feature. Without it, the upgrade dialog lists
                    // that feature instead.
                    val features = listOf<FeatureGuard.FAM_FEATURE>(FeatureGuard.FAM_FEATURE.KML)
                    if (mFeatureLockManager.isFeaturesEnabled(features)) {
                        mMeasurementImporter.requestImport(requireActivity())
                    } else {
                        ProAdDialogFragment.show(requireActivity(), features)
                    }
                }
                R.id.bar_list_grid_item -> {
                    uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.GRID + UIAnalytics.CLICK)
                    // The grid popup drops down from the filter line, aligned to its top end.
                    mGridSizeUpWindow.showAsDropDown(mViewBinding.filterLine, 0, 0, Gravity.TOP or Gravity.END)
                }
                R.id.bar_select_item -> {
                    // Multi-select starts only once actionMode holds a value, since LiveData
                    // reports null until its first value is set.
                    if (mViewModel.actionMode.value != null) {
                        uiAnalytics.logUiEvent(UIAnalytics.FieldList.MULTISELECT_CLICK)
                        mViewModel.startActionMode()
                    }
                }
                else -> {
                    return@setOnMenuItemClickListener false
                }
            }
            return@setOnMenuItemClickListener true
        }
        mViewBinding.actionToolbar.inflateMenu(R.menu.measures_list_selection_mode)
        mViewBinding.actionToolbar.setNavigationOnClickListener {
            mViewModel.finishActionMode()
        }
        mViewBinding.actionToolbar.setOnMenuItemClickListener {
            // Read once per click. Share, delete and add-to-group each show the nothing-selected
            // toast instead of acting on an empty selection.
            val empty = mViewModel.fieldsSelection.value.isEmpty()
            when (it?.itemId) {
                R.id.bar_share -> {
                    uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.SHARE + UIAnalytics.CLICK)
                    if (empty) {
                        showNothingSelectedMessage()
                    } else {
                        // Shares the view model's current selection. The completion callback is
                        // empty, because success and denial arrive through the listeners set
                        // above.
                        mMeasureShareManager.requestShareFields(mViewModel.getCurrentFieldSelection()) { }
                    }
                }
                R.id.bar_delete -> {
                    uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.DELETE + UIAnalytics.CLICK)
                    if (empty) {
                        showNothingSelectedMessage()
                    } else {
                        showDeleteMeasuresConfirmationDialog()
                    }
                }
                R.id.bar_add_to_group -> {
                    uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.SELECT_GROUP + UIAnalytics.CLICK)
                    if (empty) {
                        showNothingSelectedMessage()
                    } else {
                        addGroup()
                    }
                }
                // Toggles based on the adapter's view of the selection, then makes the adapter
                // redraw the checked states of the changed items.
                R.id.bar_select_all -> {
                    uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.SELECT_ALL + UIAnalytics.CLICK)
                    if (mAdapter.isAllSelected()) {
                        mViewModel.deselectAll()
                    } else {
                        mViewModel.selectAll()
                    }
                    mAdapter.notifySelectionChange()
                }
                else -> {
                    return@setOnMenuItemClickListener false
                }
            }
            return@setOnMenuItemClickListener true
        }

        // Swaps the normal toolbar and the selection toolbar. isInvisible keeps the hidden one's
        // space, so the two share one slot without the layout shifting.
        mViewModel.actionMode.observe(viewLifecycleOwner) {
            if (it) {
                mViewBinding.actionToolbar.isVisible = true
                mViewBinding.toolbar.isInvisible = true
                mAdapter.isSelectionMode = true
                mAdapter.notifySelectionChange()
            } else {
                mViewBinding.actionToolbar.isInvisible = true
                mViewBinding.toolbar.isVisible = true
                mAdapter.isSelectionMode = false
                mAdapter.notifySelectionChange()
            }
        }

        mViewBinding.sortButton.setOnClickListener {
            // Ignore the click that closed the popup right before
            if (System.currentTimeMillis() >= closedAt + 200) {
                PopupWindowCompat.showAsDropDown(sortPopUpWindow, it, 0, 0, GravityCompat.START)
            }
        }
        mViewBinding.filterButton.setOnClickListener {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.FILTER + UIAnalytics.CLICK)
            mMapFilterBottomSheet.show()
        }
        // Hidden while the search text is empty, which also covers a view rebuilt with text still
        // in searchText.
        mViewBinding.clearSearch.isGone = searchText.isEmpty()
        // Clearing empties the input, which also goes through the text watcher below. It drops
        // focus and sends "" to the view model directly.
        mViewBinding.clearSearch.setOnClickListener {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.CLEAR_FILTER + UIAnalytics.CLICK)
            mViewBinding.clearSearch.isGone = true
            mViewBinding.searchInput.setText("")
            searchText = ""
            mViewBinding.searchInput.clearFocus()
            lifecycleScope.launch { mViewModel.searchUpdateFlow.emit("") }
        }
        mViewBinding.searchInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.SEARCH + UIAnalytics.CLICK)

        }
        // Each text change is stored, sent to the view model's search flow from a new coroutine,
        // and decides whether the clear button is shown.
        mViewBinding.searchInput.addTextChangedListener(TextWatcherKt {
            searchText = it
            lifecycleScope.launch {
                mViewModel.searchUpdateFlow.emit(it)
            }
            mViewBinding.clearSearch.isGone = it.isEmpty()
        })

        // Switches between the list and the empty-state views as the adapter's contents change. It
        // needs a non-null container, since container!! throws otherwise.
        mAdapter.registerAdapterDataObserver(
            RVEmptyObserver(
                container!!.context,
                mViewBinding.measurementsRecyclerView,
                mViewBinding.emptyViewLayout,
                mViewBinding.emptyView,
                mViewBinding.emptyViewImage
            )
        )

        // Runs on every layout pass and is never removed, so the list's top padding keeps
        // following the filter line. Example: a filter line ending at 180 px gives the list 180 px
        // of top padding.
        mViewBinding.filterLine.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Keep the list below the filter line
                mViewBinding.measurementsRecyclerView.setPadding(
                    mViewBinding.measurementsRecyclerView.paddingLeft,
                    mViewBinding.filterLine.bottom,
                    mViewBinding.measurementsRecyclerView.paddingRight,
                    mViewBinding.measurementsRecyclerView.paddingBottom,
                )
            }
        })

        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the fragment's lifecycleScope, not the view's, so share work may continue while the
        // fragment lives without a view.
        mMeasureShareManager.attachScope(this.lifecycleScope)

        uiAnalytics.logScreen("MeasureMultiSelectFragment")

        // Has to run after onCreateView has built mAdapter, which it attaches to the RecyclerView.
        initMultiSelectRecycler()

        viewLifecycleOwner.lifecycleScope.launch {
            // Each last-known-location update is passed to the view model and the adapter, which
            // need it for the proximity sort.
            rlDbProviderLive.mPreferencesManager.lastKnownLocation.subscribe().onEach {
                collectLocation(this@MeasureMultiSelectFragment2, it)
            }.collect()
        }

        // The filter button's icon shows whether any map filter is active.
        mViewModel.filterActivationLive.observe(viewLifecycleOwner) {
            if (it) {
                mViewBinding.filterButton.setImageResource(R.drawable.filter_outline_active)
            } else {
                mViewBinding.filterButton.setImageResource(R.drawable.filter_inactive)
            }
        }
    }

    override fun onDataChanged() {
        super.onDataChanged()
    }

    //region Action Mode
    private fun addGroup() {
        // A null group choice only ends action mode. A non-null one first assigns every selected
        // measurement to that group.
        GroupSelectionDialog(requireContext(), mViewModel.mRlDbProviderLive).apply {
            onGroupSelected = {
                if (it != null) {
                    mViewModel.setGroupToSelection(it)
                }
                mViewModel.finishActionMode()
            }
            createNewGroupClicked = {
                val dialog = this
                // A new group starts from an empty RlGroupModel. A created or edited group is
                // selected, an unchanged one shows the selection dialog again, and group colors are
                // offered only when that feature is enabled.
                GroupsController.createOrEditGroup(
                    requireActivity(),
                    RlGroupModel(),
                    mViewModel.mRlDbProviderLive,
                    GroupChangeListener(dialog),
                    mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.GROUP_COLORS)
                )
            }
        }.show()
    }

    private fun initMultiSelectRecycler() {
        // Connects the drag-select library to the adapter, which holds the selection as a set of
        // positions.
        val selectionProcessor = DragSelectionProcessor(object : DragSelectionProcessor.ISelectionHandler {
            override fun getSelection(): HashSet<Int> {
                return mAdapter.selection
            }

            override fun isSelected(index: Int): Boolean {
                return mAdapter.selection.contains(index)
            }

            // Each dragged range is applied to the adapter and makes sure the view model is in
            // action mode. It is logged only when the adapter is already in selection mode.
            override fun updateSelection(start: Int, end: Int, isSelected: Boolean, calledFromOnStart: Boolean) {
                mAdapter.selectRange(start, end, isSelected)
                mViewModel.startActionMode()
                if (mAdapter.isSelectionMode) {
                    startActionMode()
                }
            }

        }).withMode(DragSelectionProcessor.Mode.Simple)


        // Autoscroll during a drag is capped at MAX_SCROLL_DISTANCE, which is 64.
        val dragSelectTouchListener = DragSelectTouchListener()
            .withSelectListener(selectionProcessor)
            .withMaxScrollDistance(MAX_SCROLL_DISTANCE)

        // A tap toggles the item's selection during action mode. Otherwise it opens the
        // measurement on the map.
        mAdapter.onItemClicked = { item ->
            uiAnalytics.logUiEvent(UIAnalytics.FieldList.MEASURE_CLICK)
            if (mViewModel.actionMode.value == true) {
                mViewModel.toggleSelection(item)
            } else {
                openMapFragment(item.model.model)
            }
        }
        // A long press enters action mode unless it is already on, then starts a drag selection
        // from this position. Returning true consumes the press.
        mAdapter.onItemLongClicked = { item, position ->
            if (mViewModel.actionMode.value != true) {
                mViewModel.onItemLongClick()
            }
            uiAnalytics.logUiEvent(UIAnalytics.FieldList.MEASURE_LONG_CLICK)
            dragSelectTouchListener.startDragSelection(position)
            true
        }

        mViewBinding.measurementsRecyclerView.adapter = mAdapter

        // The column count comes from the saved preference, so the grid keeps the size last picked
        // in the grid popup.
        spawnCount = mViewModel.preferencesManager.measuresListGridSize.updated
        mViewBinding.measurementsRecyclerView.layoutManager = GridLayoutManager(mViewBinding.measurementsRecyclerView.context, spawnCount, LinearLayoutManager.VERTICAL, false)
        mAdapter.grid = spawnCount
        // With no item animator, selection toggles and data swaps redraw at once, without change
        // animations.
        mViewBinding.measurementsRecyclerView.itemAnimator = null
        // Declares that the RecyclerView's own size does not depend on its adapter's contents.
        mViewBinding.measurementsRecyclerView.setHasFixedSize(true)

        // Added after the adapter and layout manager are set, so drag gestures map onto laid-out
        // positions.
        mViewBinding.measurementsRecyclerView.addOnItemTouchListener(dragSelectTouchListener)
    }

    override fun onPurchasesUpdated() {
    }

    fun setSelection(list: List<MeasuresListItem>) {
    }

    //endregion

    fun onBackPressed(): Boolean {
        // The open sort popup takes the back press first. Otherwise the view model decides, and
        // its result says whether the press was handled.
        return when {
            sortPopUpWindow.isShowing -> {
                sortPopUpWindow.dismiss()
                true
            }

            else -> mViewModel.onBackPressed()
        }
    }

    /**
     * Only logs the item-selected analytics event. The visible mode switch comes from the
     * actionMode observer.
     */
    fun startActionMode() {
        //send analytics event
        sendItemSelectedEvent()
    }

    /**
     * The selection map becomes a list of (key, item) pairs, and the items are returned in the
     * map's iteration order.
     */
    fun getSelectedItems(): List<MeasuresListItem> {
        return MyGeoUtils.transform(mViewModel.fieldsSelection.value.toList()) {
            it.second
        }
    }

    /**
     * Brings the filter line back once selection mode has finished.
     */
    fun onActionModeFinished() {
        mViewBinding.filterLine.isVisible = true
    }

    fun showSuccessMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun showErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Only logs the delete analytics event with the number of items given.
     */
    fun deleteItems(list: List<MeasuresListItem>) {
        sendItemDeleteEvent(list.size)
    }

    fun showDeleteMeasuresConfirmationDialog() {
        // The injected dialog is set up again on each call, so its title, buttons and yes action
        // always belong to deleting measures.
        yesNoDialog.apply {
            dialogTitle = getString(lt.bratero.fieldsareameasure.R.string.delete_measure)
            dialogYesOverride = getString(lt.bratero.fieldsareameasure.R.string.dialog_action_delete)
            dialogNoOverride = getString(lt.bratero.fieldsareameasure.R.string.g_cancel_btn)
            onYesClicked = {
                showDeletionProgressDialog()
                // Deletion runs on the IO dispatcher after the blocking progress dialog is shown, in the
                // fragment's scope: the dialog's own scope ends with its dismiss() right after this.
                this@MeasureMultiSelectFragment2.lifecycleScope.launch(Dispatchers.IO) {
                    mViewModel.onDeleteMeasuresConfirmed()
                }
            }
        }.show()
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so it stays up until
     * dismissDeletionProgressDialog is called.
     */
    fun showDeletionProgressDialog() {
        deletionProgressDialog.dialogTitle = getString(lt.bratero.fieldsareameasure.R.string.g_delete_btn)
        deletionProgressDialog.dialogMessage = getString(lt.bratero.fieldsareameasure.R.string.g_please_wait_label)
        deletionProgressDialog.setCancelable(false)
        deletionProgressDialog.dismissOnTouchOutside = false

        deletionProgressDialog.show()
    }

    fun dismissDeletionProgressDialog() {
        deletionProgressDialog.dismiss()
    }

    /**
     * Checks the matching row in the popup and turns on the adapter's proximity mode only for the
     * proximity sort, id 6.
     */
    fun setSelectedSorting(sortType: Int, asc: Boolean) {
        sortPopUpWindow.select(sortType, asc)
        mAdapter.setProximity(sortType == SORT_OPTION_PROXIMITY)
    }

    fun showFeatureIsLocked(featureList: List<FeatureGuard.FAM_FEATURE>) {
        ProAdDialogFragment.show(requireActivity(), featureList)
    }

    /**
     * Before switching to the map, the measurement's group, or the ungrouped setting, is made
     * visible, and so is the layer for its shape type. The map's visibility settings then include
     * the opened measurement.
     */
    private fun openMapFragment(model: MeasurementModelInterface) {
        val group = model.groupModel
        if (group != null) {
            // The group is saved only when its visibility actually changes, which avoids a
            // database write for an already visible group.
            if (!group.isVisible) {
                group.isVisible = true
                rlDbProviderLive.save(group)
            }
        } else {
            mPreferences.isNoGroupVisible.saveNewValue(true)
        }
        // Types other than distance, area and POI leave all layer settings unchanged.
        when (model.type) {
            ShapeType.DISTANCE -> {
                mPreferences.mapDistancesLayerEnabled.saveNewValue(true)
            }
            ShapeType.AREA -> {
                mPreferences.mapAreasLayerEnabled.saveNewValue(true)
            }
            ShapeType.POI -> {
                mPreferences.mapPoisLayerEnabled.saveNewValue(true)
            }

            else -> {}
        }
        AppEvents.send(AppEvents.OpenMapFragment(model, false, false))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Keeping the last toast lets repeated taps replace it rather than queue several identical
     * messages.
     */
    private var nothingSelectedToast: Toast? = null

    fun showNothingSelectedMessage() {
        // Does nothing without a context, so a tap after the fragment has detached cannot throw.
        context?.let {
            nothingSelectedToast?.cancel()
            nothingSelectedToast = Toast.makeText(it, it.getString(lt.bratero.fieldsareameasure.R.string.no_measures_selected), Toast.LENGTH_SHORT)
            nothingSelectedToast?.show()
        }
    }

    /**
     * Time in milliseconds of the last sort popup dismissal. It starts at 0, so the first tap on
     * the sort button always opens the popup.
     */
    var closedAt: Long = 0L
    /**
     * A source-only annotation that groups the sort ids. The companion object re-exports its
     * values, and the same values are used by addRow and by the analytics name mapping.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SortOption {
        companion object {
            const val SORT_OPTION_NAME: Int = 1
            const val SORT_OPTION_DATE: Int = 2
            const val SORT_OPTION_AREA_SIZE: Int = 3
            const val SORT_OPTION_PERIMETER_SIZE: Int = 4
            const val SORT_OPTION_DISTANCE_SIZE: Int = 5
            const val SORT_OPTION_PROXIMITY: Int = 6
        }
    }

    private fun sendItemSelectedEvent() { uiAnalytics.logUiEvent(UIAnalytics.FieldList.MULTISELECT_ITEM_CLICK) }
    private fun sendItemDeleteEvent(deletedItemCount: Int) {
        uiAnalytics.logUiEvent(UIAnalytics.FieldList.MULTISELECT_DELETE_CLICK, bundleOf("count" to deletedItemCount))
    }


    //region Sharing

    fun validateActionMenu() {
        // Share, delete and add-to-group drop to alpha 128 with an empty selection and return to
        // 255 otherwise. They stay clickable, and their handlers show the nothing-selected toast.
        val hasSelection = mViewModel.fieldsSelection.value.isNotEmpty()
        setMenuItemAlpha(mViewBinding.actionToolbar.menu.findItem(R.id.bar_share), if (hasSelection) 255 else 128)
        setMenuItemAlpha(mViewBinding.actionToolbar.menu.findItem(R.id.bar_delete), if (hasSelection) 255 else 128)
        setMenuItemAlpha(mViewBinding.actionToolbar.menu.findItem(R.id.bar_add_to_group), if (hasSelection) 255 else 128)
    }

    /**
     * The icon is set again after its alpha changes, so the toolbar redraws it. The menu must
     * contain each id, because a missing item gives null to this non-null parameter and throws.
     */
    fun setMenuItemAlpha(menuItem: MenuItem, alpha: Int) {
        val icon = menuItem.icon
        icon?.alpha = alpha
        menuItem.setIcon(icon)
    }

    /**
     * Installs a toast error listener, then shares the underlying models of the selected items.
     */
    fun share() {
        mMeasureShareManager.errorListener = { _, s ->
            Toast.makeText(requireContext(), s, Toast.LENGTH_SHORT).show()
        }
        mMeasureShareManager.requestShareFields(
            MyGeoUtils.transform(getSelectedItems()) { it.model.model }
        ) { }
    }
    //endregion
    companion object {
        val MULTI_SELECT_FEATURES = listOf<FeatureGuard.FAM_FEATURE>(
            FeatureGuard.FAM_FEATURE.SHARE_MULTIPLE
            )
        /**
         * Passed to the drag-select listener as its maximum autoscroll distance.
         */
        const val MAX_SCROLL_DISTANCE = 64
        const val TAG = "MeasureMultiSelectFragment"
        const val KEY_GROUP_ID = "group_id"

        const val SORT_OPTION_NAME: Int = SortOption.SORT_OPTION_NAME
        const val SORT_OPTION_DATE: Int = SortOption.SORT_OPTION_DATE
        const val SORT_OPTION_AREA_SIZE: Int = SortOption.SORT_OPTION_AREA_SIZE
        const val SORT_OPTION_PERIMETER_SIZE: Int = SortOption.SORT_OPTION_PERIMETER_SIZE
        const val SORT_OPTION_DISTANCE_SIZE: Int = SortOption.SORT_OPTION_DISTANCE_SIZE
        const val SORT_OPTION_PROXIMITY: Int = SortOption.SORT_OPTION_PROXIMITY

        /**
         * Builds the fragment with the group id stored in its arguments under KEY_GROUP_ID.
         */
        fun newInstance(groupId: Long): MeasureMultiSelectFragment2 {
            return MeasureMultiSelectFragment2().apply { arguments = Bundle().apply {
                putLong(KEY_GROUP_ID, groupId)
            } }
        }

        /**
         * Prefix joined with UIAnalytics constants to form this screen's event names, for example
         * the tag plus SORT plus CHOOSE.
         */
        val ANALYTICS_TAG = UIAnalytics.C_FIELD_LIST
    }
}
