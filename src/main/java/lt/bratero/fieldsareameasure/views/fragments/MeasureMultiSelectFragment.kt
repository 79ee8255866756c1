/*
 * Shows the saved measurements as a filterable, sortable list and lets the user select several of
 * them at once, by tapping, long-press dragging or a select-all action, so they can be deleted,
 * regrouped or shared. The fragment is the view half of a presenter pair: it forwards spinner,
 * search, menu and touch input to MeasureMultiSelectPresenter, which calls back through
 * MeasureMultiSelectViewInterface to set the list, spinner contents, sort marks and dialogs.
 * MeasureRecyclerAdapter holds the items, the active filtered list and the selected positions, and
 * the presenter, the action mode and the drag processor all read that one selection. onCreateView
 * must build the adapters and presenter before onViewCreated uses them, and onCreateOptionsMenu
 * must cache the menu items before any sort or select handling reads them.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.internal.view.SupportMenuItem
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.michaelflisar.dragselectrecyclerview.DragSelectTouchListener
import com.michaelflisar.dragselectrecyclerview.DragSelectionProcessor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog
import lt.bratero.fieldsareameasure.events.AppEvents
import lt.bratero.fieldsareameasure.map.manager.MapThumbGenerationManager
import lt.bratero.fieldsareameasure.measurement_import.share.ExportFormat
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.share.MeasureShareManager
import lt.bratero.fieldsareameasure.views.actionmodes.MeasureMultiSelectActionMode
import lt.bratero.fieldsareameasure.views.adapters.MeasureRecyclerAdapter
import lt.bratero.fieldsareameasure.views.adapters.RVEmptyObserver

@AndroidEntryPoint
class MeasureMultiSelectFragment : Hilt_MeasureMultiSelectFragment(),
    MeasureMultiSelectViewInterface {

    /**
     * Last text typed into the search field; the presenter reads it through getFilterQuery so a
     * reloaded list can be filtered the same way again.
     */
    private var searchText: String = ""

    /**
     * Binds every view, then builds the spinner adapters, the presenter, the list adapter and the
     * action mode in that order, because the action mode needs both the adapter and the presenter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val result = inflater.inflate(R.layout.fragment_measures_list, container, false)
        filter_line = result.findViewById(R.id.filter_line)
        typesSpinner = result.findViewById(R.id.typesSpinner)
        groupsSpinner = result.findViewById(R.id.groupsSpinner)
        divider = result.findViewById(R.id.divider)
        measurementsRecyclerView = result.findViewById(R.id.measurementsRecyclerView)
        shareBar = result.findViewById(R.id.shareBar)
        selectAllButton = result.findViewById(R.id.selectAllButton)
        selectAllCheckBox = result.findViewById(R.id.selectAllCheckBox)
        shareButton = result.findViewById(R.id.shareButton)
        selectedCountView = result.findViewById(R.id.selectedCountView)
        emptyViewLayout = result.findViewById(R.id.emptyViewLayout)
        emptyViewImage = result.findViewById(R.id.emptyViewImage)
        emptyView = result.findViewById(R.id.emptyView)

        // Both spinner adapters keep a mutable backing list, so the later clear and addAll calls
        // can replace their contents.
        mGroupsAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, mutableListOf())
        mTypesAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1)

        typesSpinner.adapter = mTypesAdapter
        groupsSpinner.adapter = mGroupsAdapter

        // The presenter gets this fragment as its view and receives the injected database,
        // analytics and feature-lock objects from here.
        mPresenter = MeasureMultiSelectPresenter(this, uiAnalytics, rlDbProviderLive, mFeatureLockManager)
        mMeasureShareManager.onCreate(this)
        mAdapter = MeasureRecyclerAdapter(requireActivity(), mUnits, mMapThumbGenerationManager)
        // Unit preferences are observed with the view lifecycle owner, so the adapter only gets
        // updates while the view exists and re-formats its rows with the new units.
        mPreferences.getSelectedDistanceUnits().asLiveData().observe(viewLifecycleOwner, { mAdapter.setDistanceUnits(it) })
        mPreferences.getSelectedAreaUnits().asLiveData().observe(viewLifecycleOwner, { mAdapter.setAreaUnits(it) })
        // The observer is registered on the list adapter, so it hears about every data change and
        // is handed the recycler and the empty-state views. container must not be null, because
        // its context is taken with a non-null assertion.
        mAdapter.registerAdapterDataObserver(RVEmptyObserver(container!!.context, measurementsRecyclerView, emptyViewLayout, emptyView, emptyViewImage))
        // Built last because it wraps both the adapter and the presenter created above.
        mActionMode = MeasureMultiSelectActionMode(mAdapter, mPresenter)
        return result
    }

    /**
     * The share manager gets the lifecycle scope before any share can start. The recycler is set
     * up before data arrives, and the spinner listeners are attached after the group and type load
     * is requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMeasureShareManager.attachScope(lifecycleScope)
        uiAnalytics.logScreen(TAG)
        initMultiSelectRecycler()
        mPresenter.loadGroupsAndTypes()
        typesSpinner.onItemSelectedListener = typesSelectionListener
        groupsSpinner.onItemSelectedListener = groupsSelectionListener
        // The first list load is posted 100 ms later on the view's message queue, not run inline.
        view.postDelayed({ mPresenter.loadData() }, 100)
        // The back interceptor needs the view, which is available at this point in the lifecycle.
        addOnBackInterceptor()
    }

    /**
     * Any outside data change reloads the whole list through the presenter, which calls
     * setResultList again.
     */
    override fun onDataChanged() {
        super.onDataChanged()
        mPresenter.loadData()
    }

    /**
     * Caches the sort and select items for onOptionsItemSelected and setSelectedSorting, wires the
     * search field, and only then tells the presenter that the menu exists, so the presenter can
     * mark the current sort.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.list_menu_w_sort, menu)
        menuItemSortAZ = menu.findItem(R.id.a_z)
        menuItemSortZA = menu.findItem(R.id.z_a)
        menuItemNewFirst = menu.findItem(R.id.newest_first)
        menuItemOldFirst = menu.findItem(R.id.oldest_first)
        menuItemSelectItem = menu.findItem(R.id.bar_select_item)

        val item = menu.findItem(R.id.bar_search)
        val searchItem = item as SupportMenuItem
        val searchView = searchItem.actionView as SearchView?

        if (searchView != null) {
            searchView.isIconifiedByDefault = false
            // Submit and every keystroke both filter the adapter at once and store the text.
            // Returning false leaves the SearchView's own handling in place.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    mAdapter.filter(query ?: "")
                    searchText = query ?: ""
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    mAdapter.filter(newText ?: "")
                    searchText = newText ?: ""
                    return false
                }
            })
            // When the field loses focus, a search event is logged, the field collapses and its
            // query is cleared.
            searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    sendGroupSearchEvent()
                    searchItem.collapseActionView()
                    searchView.setQuery("", false)
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
        mPresenter.onMenuOptionsCreated()
    }

    /**
     * Item ids are compared with the cached menu items, so this relies on onCreateOptionsMenu
     * having run. Each sort choice logs an event and passes the matching presenter constant.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            menuItemSortAZ.itemId -> {
                sendSortingEvent("SORT_AZ")
                mPresenter.sortSelected(MeasureMultiSelectPresenter.SORT_AZ)
            }
            menuItemSortZA.itemId -> {
                sendSortingEvent("SORT_ZA")
                mPresenter.sortSelected(MeasureMultiSelectPresenter.SORT_ZA)
            }
            menuItemNewFirst.itemId -> {
                sendSortingEvent("SORT_NEW_FIRST")
                mPresenter.sortSelected(MeasureMultiSelectPresenter.SORT_NEW_FIRST)
            }
            menuItemOldFirst.itemId -> {
                sendSortingEvent("SORT_OLD_FIRST")
                mPresenter.sortSelected(MeasureMultiSelectPresenter.SORT_OLD_FIRST)
            }
            menuItemSelectItem.itemId -> {
                // Select mode starts only when the adapter is not already selecting, so a second
                // tap does not restart the action mode.
                if (!mAdapter.getSelectModes()) {
                    uiAnalytics.logUiEvent(UIAnalytics.FieldList.MULTISELECT_CLICK)
                    startActionMode()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The selection is cleared first because it stores positions, and those positions would point
     * at the wrong rows once the list is replaced. After the replacement, the list is sorted and
     * then filtered with the given text.
     */
    override fun setResultList(list: List<MeasurementModelInterface>, comparator: Comparator<MeasurementModelInterface>, searchText: String) {
        mAdapter.selectNone()
        mAdapter.set(list.toMutableList())
        mAdapter.notifyDataSetChanged()
        mAdapter.sort(comparator)
        mAdapter.filter(searchText)
    }

    /**
     * Connects drag selection, click handling and the layout. The drag processor reads and writes
     * the adapter's selection, and every change updates both the action mode count and the
     * presenter.
     */
    private fun initMultiSelectRecycler() {

        val dragSelectionProcessor = DragSelectionProcessor(object :
            DragSelectionProcessor.ISelectionHandler {
            override fun getSelection(): HashSet<Int> {
                return mAdapter.getSelection()
            }

            override fun isSelected(index: Int): Boolean {
                return mAdapter.isSelected(index)
            }

            // Called by the drag processor for a range of positions. After it marks the range, the
            // action mode is started or finished depending on whether the adapter still reports
            // select mode, so dragging the last item out of the selection closes the bar.
            override fun updateSelection(
                start: Int,
                end: Int,
                isSelected: Boolean,
                calledFromOnStart: Boolean
            ) {
                mAdapter.selectRange(start, end, isSelected)
                mActionMode.setSelectionCount(mAdapter.getSelection().size)
                mPresenter.onItemToggleSelectionClicked(mAdapter.getSelection().size)
                if (mAdapter.getSelectModes()) {
                    mActionMode.startActionMode(activity as AppCompatActivity, true)
                } else {
                    mActionMode.finishActionMode()
                }
            }
        }).withMode(DragSelectionProcessor.Mode.Simple)

        // The drag listener auto-scrolls by at most MAX_SCROLL_DISTANCE while a drag selection
        // nears the list edge.
        val touchListener = DragSelectTouchListener()
            .withSelectListener(dragSelectionProcessor)
            .withMaxScrollDistance(MAX_SCROLL_DISTANCE)

        mAdapter.setOnItemClickListener(object : MeasureRecyclerAdapter.OnItemClickListener {
            // In select mode a tap toggles that row and refreshes the counts. Outside select mode
            // the tap opens the measurement on the map.
            override fun onItemClicked(item: MeasurementModelInterface, position: Int, view: View) {
                uiAnalytics.logUiEvent(UIAnalytics.FieldList.MEASURE_CLICK)
                if (mAdapter.getSelectModes()) {
                    mAdapter.toggleSelection(position)
                    mActionMode.setSelectionCount(mAdapter.getSelection().size)
                    mPresenter.onItemToggleSelectionClicked(mAdapter.getSelection().size)
                } else {
                    openMapFragment(item)
                }
            }

            // The presenter is told about a long press only when selection is not already active.
            // Drag selection then starts from this row either way, and returning true consumes the
            // press so no plain click follows.
            override fun onItemLongClick(item: MeasurementModelInterface, position: Int, view: View): Boolean {
                if (!mAdapter.getSelectModes()) {
                    mPresenter.onItemLongClick()
                }
                uiAnalytics.logUiEvent(UIAnalytics.FieldList.MEASURE_LONG_CLICK)
                touchListener.startDragSelection(position)
                return true
            }
        })

        measurementsRecyclerView.adapter = mAdapter
        measurementsRecyclerView.layoutManager = GridLayoutManager(measurementsRecyclerView.context, 1, GridLayoutManager.VERTICAL, false)
        // With no item animator, rows rebind without change animations when their selection
        // toggles.
        measurementsRecyclerView.itemAnimator = null
        // Tells the RecyclerView that its own size does not depend on the adapter's content.
        measurementsRecyclerView.setHasFixedSize(true)
        measurementsRecyclerView.addOnItemTouchListener(touchListener)
    }

    // Interface realization
    override fun showNothingSelectedMessage() {
        // Runs only while a context exists. The previous toast is cancelled first, so repeated
        // taps replace the message instead of queuing copies.
        context?.let {
            nothingSelectedToast?.cancel()
            nothingSelectedToast = Toast.makeText(it, it.getString(R.string.no_measures_selected), Toast.LENGTH_SHORT)
            nothingSelectedToast?.show()
        }
    }

    override fun showSuccessMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun deleteItems(list: List<MeasurementModelInterface>) {
        // The analytics event records how many items were removed before the adapter drops them.
        sendItemDeleteEvent(list.size)
        mAdapter.remove(list)
    }

    /**
     * Re-reads each measurement from the database. When a group is selected in the spinner (id
     * above -1) and the stored group no longer matches, the row is removed, with no group counted
     * as -1. For example, with group 5 selected, a measurement moved to group 7 or to no group
     * disappears. Otherwise the row is replaced in place, which needs getUpdated to return a
     * value.
     */
    override fun updateItems(list: List<MeasurementModelInterface>) {
        val updateList = mutableListOf<MeasurementModelInterface>()
        list.forEach { measurement ->
            val updatedMeasure = rlDbProviderLive.getUpdated(measurement)
            // Measure group changed, but current is selected from group menu
            // if groups does not match - remove from adapter
            if (getSelectedGroup().rlLocalId > -1L && getSelectedGroup().rlLocalId != (updatedMeasure?.groupModel?.rlLocalId ?: -1L)) {
                mAdapter.remove(measurement)
            } else {
                // update returns the row index, or a negative value when the measurement was not
                // found.
                val index = mAdapter.update(measurement, updatedMeasure!!)
                if (index >= 0) {
                    updateList.add(mAdapter.get(index))
                }
            }
        }
    }

    override fun showDeleteMeasuresConfirmationDialog() {
        // Only a positive button is set, so cancelling by back or an outside tap deletes nothing.
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(R.string.delete_measure).setCancelable(true)
            .setPositiveButton(R.string.dialog_action_delete) { _, _ -> mPresenter.onDeleteMeasuresConfirmed() }
        alertDialog.show()
    }

    /**
     * The dialog cannot be cancelled or dismissed by touch, so it stays up until the presenter
     * calls dismissDeletionProgressDialog.
     */
    override fun showDeletionProgressDialog() {
        deletionProgressDialog.dialogTitle = getString(R.string.g_delete_btn)
        deletionProgressDialog.dialogMessage = getString(R.string.g_please_wait_label)
        deletionProgressDialog.setCancelable(false)
        deletionProgressDialog.setDismissOnTouchOutside(false)
        deletionProgressDialog.show()
    }

    override fun dismissDeletionProgressDialog() {
        deletionProgressDialog.dismiss()
    }

    /**
     * Presenter coroutines run in the fragment's lifecycle scope and are cancelled when the
     * fragment is destroyed.
     */
    override fun getScope(): CoroutineScope = lifecycleScope
    override fun getAllItems(): List<MeasurementModelInterface> = mAdapter.getItems()
    /**
     * Only the rows left after the current search filter, unlike getAllItems, which returns
     * everything loaded.
     */
    override fun getAllVisibleItems(): List<MeasurementModelInterface> = mAdapter.activeList
    override fun getSelectedItems(): List<MeasurementModelInterface> {
        val selection = ArrayList<MeasurementModelInterface>()
        // Selection positions index the filtered active list, not the full item list.
        for (position in mAdapter.getSelection()) selection.add(mAdapter.activeList[position])
        return selection
    }

    /**
     * Rebuilds the selection as positions 0 to list.size minus 1, without matching items. A list
     * of 3 selects rows 0, 1 and 2, so the list is expected to match the first visible rows in
     * order.
     */
    override fun setSelection(list: List<MeasurementModelInterface>) {
        mAdapter.getSelection().clear()
        sendItemdSelectAllEvent(list.size)
        list.indices.forEach { position -> mAdapter.getSelection().add(position) }
        mAdapter.notifyDataSetChanged()
        mActionMode.setSelectionCount(mAdapter.getSelection().size)
    }

    override fun getHostActivity() = activity as AppCompatActivity
    /**
     * The filter row is hidden while the action mode is active. onActionModeFinished shows it
     * again.
     */
    override fun startActionMode() {
        sendItemSelectedEvent()
        mActionMode.startActionMode(activity as AppCompatActivity, true)
        filter_line.visibility = View.GONE
    }

    override fun finishActionMode() {
        mActionMode.finishActionMode()
    }

    override fun onActionModeFinished() {
        filter_line.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results, including the file chooser result started below, are handled by the presenter
        // using its request code.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens the system create-document picker with the MIME type of the chosen export format and
     * the suggested file name. Formats not listed here leave the type unset. The presenter
     * receives the chosen location through onActivityResult and requestCode.
     */
    override fun startFileChooserActivity(filename: String, exportFormat: ExportFormat, selectedFields: List<BaseGeometryInterface<out LatLng>>, requestCode: Int) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        when (exportFormat) {
            ExportFormat.EXPORT_TYPE_KML -> intent.type = "application/vnd.google-earth.kml+xml"
            ExportFormat.EXPORT_TYPE_ESRI_SHAPE_FILE -> intent.type = "application/zip"
            ExportFormat.EXPORT_TYPE_KMZ -> intent.type = "application/vnd.google-earth.kmz"
            ExportFormat.EXPORT_TYPE_GEO_JSON -> intent.type = "application/geo+json"
            ExportFormat.EXPORT_TYPE_PDF -> intent.type = "application/pdf"
            else -> {}
        }
        intent.putExtra(Intent.EXTRA_TITLE, filename)
        startActivityForResult(intent, requestCode)
    }

    /**
     * The listeners are set again on every call before the request, so each callback uses the
     * current activity and context. A denied feature opens the pro dialog for that single feature.
     */
    override fun share() {
        mMeasureShareManager.setFeatureDeniedListener {
            ProAdDialogFragment.show(requireActivity(), arrayListOf(it))
        }
        mMeasureShareManager.setErrorListener { _, message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        mMeasureShareManager.setShareSuccessListener {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        mMeasureShareManager.requestShareFields(getSelectedItems())
    }

    override fun getFilterQuery() = searchText

    /**
     * Falls back to an empty string when the spinner has no selection.
     */
    override fun getSelectedType(): String = (typesSpinner.selectedItem ?: "") as String
    /**
     * Falls back to a freshly constructed group when nothing is selected. updateItems compares
     * that group's rlLocalId.
     */
    override fun getSelectedGroup(): RlGroupModel = (groupsSpinner.selectedItem ?: RlGroupModel()) as RlGroupModel

    /**
     * After the group list is replaced, the group passed in the fragment arguments is selected
     * again.
     */
    override fun setGroupsFilterItems(groups: List<RlGroupModel>) {
        mGroupsAdapter.clear()
        mGroupsAdapter.addAll(groups)
        mGroupsAdapter.notifyDataSetChanged()
        setGroupSpinnerPosition()
    }

    /**
     * Only the keys are shown, in the map's insertion order, and the Int values are ignored here.
     * sendFilterTypeEvent maps positions 0 to 3 to names based on this order.
     */
    override fun setTypeSelections(types: LinkedHashMap<String, Int>) {
        mTypesAdapter.clear()
        mTypesAdapter.addAll(types.keys)
        mTypesAdapter.notifyDataSetChanged()
    }

    /**
     * sortType is treated as an index into AZ, ZA, newest first, oldest first. For example, 2 puts
     * the check on newest first and blanks the other three, while a value outside 0 to 3 blanks
     * all four.
     */
    override fun setSelectedSorting(sortType: Int) {
        val selectableItems = arrayOf(menuItemSortAZ, menuItemSortZA, menuItemNewFirst, menuItemOldFirst)
        for (i in selectableItems.indices) {
            if (i != sortType) {
                selectableItems[i].setIcon(R.drawable.empty)
            } else {
                selectableItems[i].setIcon(R.drawable.check)
            }
        }
    }

    override fun showFeatureIsLocked(featureList: List<FeatureGuard.FAM_FEATURE>) {
        ProAdDialogFragment.show(requireActivity(), featureList)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter stores its own state in the same bundle, after the fragment's state has
        // been saved.
        mPresenter.onSaveInstanceState(outState)
    }
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        mPresenter.onViewStateRestored(savedInstanceState)
    }

    override fun onPurchasesUpdated() {}

    // END of Interface realization

    fun onBackPressed() = mPresenter.onBackPressed()

    /**
     * Reads the type name from the adapter at the chosen position and passes it to the presenter,
     * which reloads the list. The spinner also calls this for its initial selection.
     */
    val typesSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            sendFilterTypeEvent(position)
            mPresenter.typeSelected(selectedType = mTypesAdapter.getItem(position) as String)
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    /**
     * Same flow as the type listener, but passes the chosen group model.
     */
    val groupsSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            sendGroupSelectionEvent()
            mPresenter.groupSelected(selectedGroup = mGroupsAdapter.getItem(position) as RlGroupModel)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    // Analytics
    private fun sendFilterTypeEvent(type: Int) {
        // The analytics label comes from the spinner position alone, so it only matches when the
        // type keys arrive in this order. Other positions log an empty name.
        val typeName = when (type) {
            0 -> "All"
            1 -> "Areas"
            2 -> "Distance"
            3 -> "POI"
            else -> ""
        }
        uiAnalytics.logUiEvent(UIAnalytics.FieldList.FILTER_CLICK, bundleOf("type" to typeName))
    }

    private fun sendGroupSelectionEvent() {
        uiAnalytics.logUiEvent(UIAnalytics.FieldList.GROUP_CLICK)
    }

    private fun sendSortingEvent(sortType: String) {
        uiAnalytics.logUiEvent(UIAnalytics.FieldList.SORT_CLICK, bundleOf("type" to sortType))
    }

    private fun sendGroupSearchEvent() {
        uiAnalytics.logUiEvent(UIAnalytics.FieldList.SEARCH_CLICK)
    }

    private fun sendItemSelectedEvent() {
        uiAnalytics.logUiEvent(UIAnalytics.FieldList.MULTISELECT_ITEM_CLICK)
    }

    private fun sendItemDeleteEvent(count: Int) {
        uiAnalytics.logUiEvent(UIAnalytics.FieldList.MULTISELECT_DELETE_CLICK, bundleOf("count" to count))
    }

    override fun sendGroupDialogOpenEvent() {
        uiAnalytics.logUiEvent(UIAnalytics.FieldList.MULTISELECT_SET_GROUP_CLICK)
    }

    private fun sendItemdSelectAllEvent(count:Int) {
        uiAnalytics.logUiEvent(UIAnalytics.FieldList.MULTISELECT_ALL_CLICK, bundleOf("count" to count))
    }

    override fun sendItemShareClick(count: Int) {
        uiAnalytics.logUiEvent(UIAnalytics.FieldList.MULTISELECT_SHARE_CLICK, bundleOf("count" to count))
    }

    // Other methods
    fun setGroupSpinnerPosition() {
        // Selects the first group whose id equals the group id from the arguments. Bundle.getLong
        // returns 0 when the key is missing. If nothing matches, the spinner keeps its current
        // selection.
        arguments?.let{ args ->
            val useValue = args.getLong(KEY_GROUP_ID)
            for (i in 0 until mGroupsAdapter.count) {
                val item = mGroupsAdapter.getItem(i)
                if (useValue == (item as RlGroupModel).rlLocalId) {
                    groupsSpinner.setSelection(i)
                    break
                }
            }
        }
    }
    /**
     * The root view is made focusable and focused so its key listener receives the back key. In
     * select mode, back deselects every row, closes the action mode and consumes the key.
     * Otherwise it returns false, so normal back handling continues.
     */
    private fun addOnBackInterceptor() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(View.OnKeyListener { _, _, event ->
            if (KeyEvent.KEYCODE_BACK == event.keyCode) {
                if (mAdapter.getSelectModes()) {
                    mAdapter.selectRange(0, mAdapter.itemCount, false)
                    mActionMode.finishActionMode()
                    return@OnKeyListener true
                }
            }
            false
        })
    }

    /**
     * Makes sure the measurement will be visible before asking for the map. A hidden group is
     * switched visible and saved, and a measurement with no group turns on the no-group visibility
     * preference. The map layer for its shape type is also enabled. Unknown types change no layer.
     */
    private fun openMapFragment(model: MeasurementModelInterface) {
        val groupModel = model.groupModel
        if (groupModel != null) {
            // make sure the measure's group is visible on map
            if (!groupModel.isVisible) {
                groupModel.isVisible = true
                rlDbProviderLive.save(groupModel)
            }
        } else {
            // NO group selected - so make sure all "No group" elements are visible
            mPreferences.isNoGroupVisible().saveNewValue(true)
        }

        when (model.type) {
            ShapeType.DISTANCE -> {
                // enable distances layer on Map
                mPreferences.getMapDistancesLayerEnabled().saveNewValue(true)
            }
            ShapeType.AREA -> {
                // enable areas layer on Map
                mPreferences.getMapAreasLayerEnabled().saveNewValue(true)
            }
            ShapeType.POI -> {
                // enable POI layer on Map
                mPreferences.getMapPoisLayerEnabled().saveNewValue(true)
            }
            else -> {
                // Unknown shape
            }
        }
        // The map is opened through an app-wide event, not a direct fragment transaction.
        AppEvents.send(AppEvents.OpenMapFragment(model, false, false))
    }

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    /**
     * Created in onCreateView and used by almost every method, so nothing may touch them before
     * the view is created.
     */
    private lateinit var mAdapter: MeasureRecyclerAdapter
    private lateinit var mPresenter: MeasureMultiSelectPresenter
    private lateinit var mActionMode: MeasureMultiSelectActionMode
    private lateinit var mGroupsAdapter: ArrayAdapter<RlGroupModel>
    private lateinit var mTypesAdapter: ArrayAdapter<String>
    // UI
    lateinit var filter_line: LinearLayout
    lateinit var typesSpinner: Spinner
    lateinit var groupsSpinner: Spinner
    lateinit var divider: View
    lateinit var measurementsRecyclerView: RecyclerView
    lateinit var shareBar: LinearLayout
    lateinit var selectAllButton: LinearLayout
    lateinit var selectAllCheckBox: CheckBox
    lateinit var shareButton: LinearLayout
    lateinit var selectedCountView: TextView
    lateinit var emptyViewLayout: LinearLayout
    lateinit var emptyViewImage: AppCompatImageView
    lateinit var emptyView: TextView

    @Inject
    lateinit var uiAnalytics: UIAnalytics

    @Inject
    lateinit var deletionProgressDialog: ProgressDialog

    @Inject
    lateinit var mPreferences: PreferencesManager

    @Inject
    lateinit var mMapThumbGenerationManager: MapThumbGenerationManager

    @Inject
    lateinit var mUnits: Units

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager

    @Inject
    lateinit var mMeasureShareManager: MeasureShareManager

    override fun onResume() {
        super.onResume()
        // Sets the activity title again on every resume, since other screens may have changed it.
        requireActivity().setTitle(R.string.drawer_measures)
    }
    // ActionBar menu finals
    private lateinit var menuItemSortAZ: MenuItem
    private lateinit var menuItemSortZA: MenuItem
    private lateinit var menuItemOldFirst: MenuItem
    private lateinit var menuItemNewFirst: MenuItem
    private lateinit var menuItemSelectItem: MenuItem
    /**
     * The last toast shown, kept so the next one can cancel it.
     */
    private var nothingSelectedToast: Toast? = null

    companion object {
        const val TAG = "MeasureMultiSelectFragment"
        /**
         * Upper limit for auto-scroll during drag selection, passed to DragSelectTouchListener.
         */
        const val MAX_SCROLL_DISTANCE = 64

        val MULTI_SELECT_FEATURES = listOf(FeatureGuard.FAM_FEATURE.SHARE_MULTIPLE)
        const val KEY_GROUP_ID = "group_id"

        /**
         * Stores the group id in the arguments, where setGroupSpinnerPosition reads it once the
         * groups are loaded.
         */
        fun newInstance(groupId: Long): MeasureMultiSelectFragment {
            val args = Bundle().apply { putLong(KEY_GROUP_ID, groupId) }
            return MeasureMultiSelectFragment().apply {
                arguments = args
            }
        }
    }

}
