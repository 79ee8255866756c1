/*
 * Shows a list of measurements in a RecyclerView in one of three layouts, binding each row's name,
 * thumbnail, distance from the current location and, in the list layout, formatted area, distance
 * or perimeter texts. Data comes in through the two setNewData overloads or setNewDataWithDiff,
 * and the view holders bind each row by reading adapter fields such as isSelectionMode, location,
 * the unit lists and the callbacks. Whether an item is selected is decided by
 * selectionStateProvider, and the selection set of positions is kept in step with it on new data,
 * on every bind and in notifySelectionChange. isAllSelected and onItemSelectionFullChange compare
 * that set's size with the list size. Formatted list-row texts are cached in dataCache, which is
 * emptied whenever areaUnits or distanceUnits change.
 */
package lt.bratero.fieldsareameasure.views.adapters

import android.content.Context
import android.graphics.Color
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.asImage
import coil3.request.ImageRequest
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.target
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.card.MaterialCardView
import com.google.maps.android.SphericalUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lt.aldeto.libraries.unitslibrary.Unit
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.utils.thumbster.LoadModelWrapper

/**
 * units supplies the base units (SQUARE_METERS, METER) that raw values are stated in before
 * formatting. thumbImageLoader is handed to each view holder when it is created, so reassigning it
 * only affects holders created afterwards.
 */
class MeasuresRecyclerAdapter(
    val units: Units,
    var thumbImageLoader: ImageLoader
) : RecyclerView.Adapter<MeasuresRecyclerAdapter.MeasureViewHolderInterface>() {

    /**
     * Holds the coroutine started by the coroutine overload of setNewData, so that a newer call
     * can cancel an unfinished earlier one.
     */
    var job: Job? = null
    /**
     * Called with the row's bound item on every tap; in selection mode the row is then rebound so
     * that any state the callback changed is shown.
     */
    var onItemClicked: ((model: MeasuresListItem) -> kotlin.Unit)? = null
    var onItemSelectionChange: ((model: MeasuresListItem, selected: Boolean) -> kotlin.Unit)? = null
    /**
     * Gets true when the selection size equals the list size, for example 5 items with 5 selected
     * positions; an empty list with an empty selection also gives true.
     */
    var onItemSelectionFullChange: ((full: Boolean) -> kotlin.Unit)? = null
    /**
     * Its Boolean result becomes the long-click listener's return value, which is false when this
     * is unset.
     */
    var onItemLongClicked: ((model: MeasuresListItem, position: Int) -> Boolean)? = null

    /**
     * Decides per item whether it is selected; when it is null, every item counts as unselected
     * and its position is removed from selection.
     */
    var selectionStateProvider: ((model: MeasuresListItem) -> Boolean)? = null

    /**
     * Read only when a row is bound, and its setter does not notify, so rows must be rebound after
     * a change for checkboxes to appear or hide.
     */
    var isSelectionMode: Boolean = false
    /**
     * Change it through setProximity, which rebinds the rows; assigning it directly refreshes
     * nothing.
     */
    var isProximityEnabled: Boolean = false

    /**
     * Picks the best-fitting unit from an allowed list for the area, distance, perimeter and
     * proximity texts.
     */
    var munitVariableRenderer = UnitVariableRenderer()
    /**
     * Changing units clears dataCache and rebinds every row, so texts are formatted again.
     */
    var areaUnits: List<Unit>? = null
        set(value) {
            field = value
            dataCache.evictAll()
            notifyDataSetChanged()
        }
    /**
     * When null, getDistanceString and getPerimeterString give the renderer an empty unit list,
     * while proximity text falls back to a list holding only meters.
     */
    var distanceUnits: List<Unit>? = null
        set(value) {
            field = value
            dataCache.evictAll()
            notifyDataSetChanged()
        }

    /**
     * Current position used for proximity text; when null, the distance defaults to 0.0 and rows
     * show zero.
     */
    var location: LatLng? = null

    /**
     * setNewData and setNewDataWithDiff lock on this list while replacing its contents, and the
     * coroutine overload replaces it on the main thread.
     */
    protected var dataList = mutableListOf<MeasuresListItem>()

    /**
     * Maps an item to its formatted texts. Each entry has size 1, so the cache holds up to 400
     * rows. create returns null, so get gives null on a miss, and the list holder then formats the
     * texts and puts them.
     */
    var dataCache: LruCache<MeasuresListItem, PositionInfo> = object : LruCache<MeasuresListItem, PositionInfo>(400){
        override fun sizeOf(key: MeasuresListItem, value: PositionInfo): Int {
            return 1
        }
        override fun entryRemoved(evicted: Boolean, key: MeasuresListItem, oldValue: PositionInfo, newValue: PositionInfo?) {
        }
        override fun create(key: MeasuresListItem): PositionInfo? {
            return null
        }
    }

    /**
     * Holds positions rather than items, so it has to be rebuilt whenever the list changes; both
     * setNewData overloads rebuild it from selectionStateProvider.
     */
    val selection = hashSetOf<Int>()
    /**
     * 1 selects the list layout, 2 selects measures_list_item3 and any other value selects
     * measures_list_item2; setting it does not rebind.
     */
    var grid: Int = 1

    companion object {
        const val TYPE_MEASURE = 1
        const val TYPE_MEASURE_GRID = 2
        const val TYPE_MEASURE_GRID2 = 3
    }

    /**
     * Every position gets the same type, derived from grid alone.
     */
    override fun getItemViewType(position: Int): Int {
        return if (grid == 1) TYPE_MEASURE else if (grid == 2) TYPE_MEASURE_GRID else TYPE_MEASURE_GRID2
    }

    /**
     * TYPE_MEASURE gets the list holder, and both grid types share MeasureViewHolderGrid,
     * differing only in the inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeasureViewHolderInterface {
        if (viewType == TYPE_MEASURE) {
            return MeasureViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.measures_list_item, parent, false), thumbImageLoader
            )
        }
        else if(viewType == TYPE_MEASURE_GRID){
            return MeasureViewHolderGrid(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.measures_list_item3, parent, false), thumbImageLoader
            )
        }
        return MeasureViewHolderGrid(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.measures_list_item2, parent, false), thumbImageLoader
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns a copy, so callers can diff against it without seeing later changes to dataList.
     */
    fun getDataClone(): List<MeasuresListItem>{
        return dataList.toMutableList()
    }

    /**
     * Rebuilds selection for the new list before diffing, so rows rebound by the dispatched
     * updates and the full-selection callback see the new positions. For example, a list of 3
     * where the provider accepts the first and third gives selection {0, 2}, and the callback gets
     * false.
     */
    fun setNewData(list: List<MeasuresListItem>){
        synchronized(dataList) {
            val oldList = dataList.toMutableList()
            val newList = list.toMutableList()

            var index = 0
            selection.clear()
            newList.forEach {
                if (selectionStateProvider?.invoke(it) == true) {
                    selection.add(index)
                } else {
                    selection.remove(index)
                }
                index++
            }

            // Items match by model.idKey; a matched item is redrawn only when its summaryKey or
            // its selected flag differs.
            val diffResult = DiffUtil.calculateDiff(object: DiffUtil.Callback(){
                override fun getOldListSize(): Int {
                    return oldList.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return oldList[oldItemPosition].model.idKey == newList[newItemPosition].model.idKey
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val sameSummaryKey = oldList[oldItemPosition].model.summaryKey == newList[newItemPosition].model.summaryKey
                    val sameSelected = oldList[oldItemPosition].selected == newList[newItemPosition].selected
                    return sameSummaryKey && sameSelected
                }
            })
            // dataList must hold the new list before dispatchUpdatesTo, because the bindings it
            // triggers read rows from dataList.
            dataList.clear()
            dataList.addAll(list)
            diffResult.dispatchUpdatesTo(this)

            onItemSelectionFullChange?.invoke(dataList.size == selection.size)
        }
    }
    /**
     * Computes the new selection on the IO dispatcher, then swaps selection and data on the main
     * thread and rebinds every row instead of diffing. A new call cancels the previous job.
     */
    fun setNewData(scope: CoroutineScope, list: List<MeasuresListItem>) {
        job?.cancel()
        job = scope.launch(Dispatchers.IO) {
            val newList = list.toMutableList()
            val newSelection = hashSetOf<Int>()

            var index = 0
            newSelection.clear()
            newList.forEach {
                if (selectionStateProvider?.invoke(it) == true) {
                    newSelection.add(index)
                } else {
                    newSelection.remove(index)
                }
                index++
            }

            // Runs as a child of the IO job, so cancelling job cancels it too; the isActive check
            // skips the swap if cancellation came before it started.
            launch(Dispatchers.Main) {
                if(!isActive) throw CancellationException()
                selection.clear()
                selection.addAll(newSelection)
                dataList.clear()
                dataList.addAll(list)
                notifyDataSetChanged()
                onItemSelectionFullChange?.invoke(dataList.size == selection.size)
            }
        }
    }

    /**
     * The caller supplies a diff computed from the current contents to list. Selection is not
     * rebuilt here and no full-selection callback fires.
     */
    fun setNewDataWithDiff(list: List<MeasuresListItem>, diff: DiffUtil.DiffResult){
        synchronized(dataList) {
            dataList.clear()
            dataList.addAll(list)
            diff.dispatchUpdatesTo(this)
        }
    }

    /**
     * The holder receives the adapter so it can read mode flags, units, the cache and the
     * callbacks.
     */
    override fun onBindViewHolder(holder: MeasureViewHolderInterface, position: Int) {
        holder.bindViewModel(dataList[position], position, this)
    }

    /**
     * Models that are not RlFieldModel format as 0.0. The area goes to the renderer in square
     * meters with areaUnits, or an empty list when that is null, and the text is the label, the
     * rounded value and the unit name joined by spaces.
     */
    fun getAreaString(context: Context, model: MeasurementModelInterface): String {
        val size = (model as? RlFieldModel)?.area ?: 0.0
        val optVar = munitVariableRenderer.getOptimalUnitVariable(UnitVariable(size, units.SQUARE_METERS), areaUnits?: listOf<Unit>())
        return context.getString(R.string.area_colon) + " " + optVar.roundedValue + " " + optVar.unit.name
    }

    /**
     * Only an RlDistanceModel contributes its distance; any other model formats as zero meters.
     */
    fun getDistanceString(context: Context, model: MeasurementModelInterface): String {
        val size = (model as? RlDistanceModel)?.distance ?: 0.0
        val optVar = munitVariableRenderer.getOptimalUnitVariable(UnitVariable(size, units.METER), distanceUnits?: listOf<Unit>())
        return context.getString(R.string.distance_colon) + " " + optVar.roundedValue + " " + optVar.unit.name
    }

    /**
     * The perimeter is read from RlFieldModel.distance in meters and formatted with the same unit
     * list as distances.
     */
    fun getPerimeterString(context: Context, model: MeasurementModelInterface): String {
        val size = (model as? RlFieldModel)?.distance ?: 0.0
        val optVar = munitVariableRenderer.getOptimalUnitVariable(UnitVariable(size, units.METER), distanceUnits?: listOf<Unit>())
        return context.getString(R.string.perimeter_colon) + " " + optVar.roundedValue + " " + optVar.unit.name
    }

    /**
     * For distance shapes, area holds "" and perimeter holds the distance text.
     */
    class PositionInfo(val area: String, val perimeter: String)

    /**
     * Each holder binds itself from an item and the adapter, and draws its selected or unselected
     * look.
     */
    abstract class MeasureViewHolderInterface(var mainView: View, val imageLoader: ImageLoader) : RecyclerView.ViewHolder(mainView){
        abstract fun setViewSelected()
        abstract fun setViewUnselected()
        abstract fun bindViewModel(model: MeasuresListItem, position: Int, adapter: MeasuresRecyclerAdapter)
    }

    /**
     * Grid cell showing a thumbnail, name, checkbox, proximity and pictures badge, but no area or
     * distance texts.
     */
    class MeasureViewHolderGrid(mainView: View, imageLoader: ImageLoader) : MeasureViewHolderInterface(mainView, imageLoader){
        var proximityBox: MaterialCardView = mainView.findViewById(R.id.proximityBox)
        var thumbHolder: FrameLayout = mainView.findViewById(R.id.thumbHolder)
        var fieldPic: AppCompatImageView = mainView.findViewById(R.id.fieldPic)
        var imageProgress: ProgressBar = mainView.findViewById(R.id.imageProgress)
        var item_name: AppCompatTextView = mainView.findViewById(R.id.item_name)
        var checkBoxLayout: RelativeLayout = mainView.findViewById(R.id.checkBoxLayout)
        var checkBoxBackground: View = mainView.findViewById(R.id.checkBoxBackground)
        var checkBox: AppCompatCheckBox = mainView.findViewById(R.id.checkBox)
        val pictures: AppCompatImageView = mainView.findViewById(R.id.pictures)
        val proximity: AppCompatTextView = mainView.findViewById(R.id.proximity)

        /**
         * Kept so that click listeners report the item currently bound and so that the next bind
         * can tell whether the same item came back.
         */
        var boundModel: MeasuresListItem? = null
        var position: Int? = null

        /**
         * The selected look shrinks the whole cell to 95%, adds a faint dark background, tints the
         * checkbox gold and puts white behind it. The checkbox must have a button drawable, or the
         * !! throws.
         */
        override fun setViewSelected(){
            mainView.scaleX = 0.95f
            mainView.scaleY = 0.95f
            mainView.setBackgroundColor(0x11000000)
            checkBox.isChecked = true
            checkBox.buttonDrawable!!.let{
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(mainView.context, R.color.gold)
                )
            }
            checkBoxBackground.setBackgroundColor(Color.WHITE)
        }

        override fun setViewUnselected(){
            mainView.scaleX = 1f
            mainView.scaleY = 1f
            mainView.setBackgroundColor(0x00000000)
            checkBox.isChecked = false
            checkBox.buttonDrawable!!.let{
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(mainView.context, R.color.white_transparent_2)
                )
            }
            checkBoxBackground.setBackgroundColor(Color.TRANSPARENT)
        }

        /**
         * isImageSame is taken before boundModel is replaced; when the idKey is unchanged, no
         * placeholder is set, so the thumbnail stays in place while it reloads. In selection mode
         * the provider decides the look, and the position is added to or removed from selection to
         * match.
         */
        override fun bindViewModel(modelDD: MeasuresListItem, position: Int, adapter: MeasuresRecyclerAdapter) {
            val isImageSame = boundModel?.model?.idKey == modelDD.model.idKey
            boundModel = modelDD
            this.position = position
            val modelItem = modelDD.model
            if (adapter.isSelectionMode) {
                if (adapter.selectionStateProvider?.invoke(modelDD) == true) {
                    setViewSelected()
                    adapter.selection.add(position)
                } else {
                    setViewUnselected()
                    adapter.selection.remove(position)
                }
                checkBoxLayout.visibility = View.VISIBLE
            } else {
                checkBoxLayout.visibility = View.GONE
                setViewUnselected()
            }
            // Listeners are set on every bind and read boundModel and bindingAdapterPosition when
            // clicked, not the values from bind time.
            mainView.setOnClickListener {
                adapter.onItemClicked?.invoke(boundModel!!)

                if (adapter.isSelectionMode) {
                    // Rebinds the tapped cell so that a provider state changed in onItemClicked is
                    // drawn.
                    adapter.notifyItemChanged(bindingAdapterPosition)

                    adapter.onItemSelectionFullChange?.invoke(
                        adapter.dataList.size == adapter.selection.size
                    )
                }
            }
            // finally refreshes the cell and the full-selection state even if the callback throws.
            mainView.setOnLongClickListener {
                try {
                    adapter.onItemLongClicked?.invoke(boundModel!!, bindingAdapterPosition) ?: false
                }finally {
                    adapter.notifyItemChanged(bindingAdapterPosition)
                    adapter.onItemSelectionFullChange?.invoke(
                        if (adapter.dataList.size != adapter.selection.size) false else true
                    )
                }
            }
            // Uses the placeholder drawable when the data is null, while loading if the item
            // changed, and as the error image.
            imageLoader.enqueue(
                ImageRequest
                    .Builder(fieldPic.context)
                    .data(LoadModelWrapper(modelItem.model))
                    .fallback(R.drawable.ic_img_placeholder)
                    .let { if(isImageSame) it else it.placeholder(R.drawable.ic_img_placeholder) }
                    .error {
                        ContextCompat.getDrawable(fieldPic.context, R.drawable.ic_img_placeholder)!!.asImage()
                    }
                    .target(fieldPic)
                    .build()
            )

            if(adapter.isProximityEnabled) {
                proximity.visibility = View.VISIBLE
                val location = adapter.location
                // The shape's first coordinate stands for the shape; with no location or an empty
                // coordinate list there is no distance.
                val shapePoint = location?.let { modelItem.model.coordinateList.firstOrNull() }
                val distance = if (location != null && shapePoint != null) {
                    SphericalUtil.computeDistanceBetween(shapePoint, location)
                } else null
                // The distance in meters is formatted with the "#.#" pattern; when distanceUnits
                // is null, meters is the only unit offered.
                val uvar = UnitVariable(distance ?: 0.0, adapter.units.METER, "#.#")
                val prox = adapter.munitVariableRenderer.getOptimalUnitVariable(
                    uvar,
                    adapter.distanceUnits ?: listOf(adapter.units.METER)
                )
                proximity.text = "${prox.roundedValue} ${prox.unitString}"
            }else{
                proximity.visibility = View.GONE
            }
            // Newlines are removed and the name is trimmed; a null name leaves the text null.
            item_name.text = modelItem.model.nameString?.replace("\n", "")?.trim()
            pictures.visibility = if (modelItem.pictures.isNotEmpty()) View.VISIBLE else View.GONE

            // The box hides only when neither the proximity text nor the pictures badge is shown.
            proximityBox.visibility = if(!adapter.isProximityEnabled && pictures.visibility == View.GONE) View.GONE else View.VISIBLE
        }
    }

    /**
     * List row that adds a group label and one or two parameter lines, whose texts come from
     * dataCache.
     */
    class MeasureViewHolder(mainView: View, imageLoader: ImageLoader) : MeasureViewHolderInterface(mainView, imageLoader){
        var proximityBox: MaterialCardView = mainView.findViewById(R.id.proximityBox)
        var contentLayout: LinearLayout = mainView.findViewById(R.id.contentLayout)
        var nameTextView: TextView = mainView.findViewById(R.id.item_name)
        var groupTextView: TextView = mainView.findViewById(R.id.item_group)
        var parameter1TextView: TextView = mainView.findViewById(R.id.parameter1)
        var parameter2TextView: TextView = mainView.findViewById(R.id.parameter2)
        var thumbHolder: RelativeLayout = mainView.findViewById(R.id.thumbHolder)
        var checkBox: AppCompatCheckBox = mainView.findViewById(R.id.checkBox)
        var checkBoxBackground: View = mainView.findViewById(R.id.checkBoxBackground)
        var checkBoxLayout: RelativeLayout = mainView.findViewById(R.id.checkBoxLayout)

        var fieldPicture: AppCompatImageView = mainView.findViewById(R.id.fieldPic)
        var pictureProgress: ProgressBar = mainView.findViewById(R.id.imageProgress)
        val pictures: AppCompatImageView = mainView.findViewById(R.id.pictures)
        val proximity: AppCompatTextView = mainView.findViewById(R.id.proximity)

        var boundModel: MeasuresListItem? = null
        var position: Int? = null

        /**
         * Scales only contentLayout, so the row's background keeps its full size.
         */
        override fun setViewSelected(){
            contentLayout.scaleX = 0.95f
            contentLayout.scaleY = 0.95f
            mainView.setBackgroundColor(0x11000000)
            checkBox.isChecked = true
            checkBox.buttonDrawable!!.let{
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(mainView.context, R.color.gold)
                )
            }
            checkBoxBackground.setBackgroundColor(Color.WHITE)
        }
        override fun setViewUnselected(){
            contentLayout.scaleX = 1f
            contentLayout.scaleY = 1f
            mainView.setBackgroundColor(0x00000000)
            checkBox.isChecked = false
            checkBox.buttonDrawable!!.let{
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(mainView.context, R.color.white_transparent_2)
                )
            }
            checkBoxBackground.setBackgroundColor(Color.TRANSPARENT)
        }

        /**
         * Selection, listeners, thumbnail and proximity are handled as in the grid holder; this
         * version also fills the group and parameter texts.
         */
        override fun bindViewModel(model: MeasuresListItem, position: Int, adapter: MeasuresRecyclerAdapter) {
            val isImageSame = boundModel?.model?.idKey == model.model.idKey
            boundModel = model
            this.position = position
            if (adapter.isSelectionMode) {
                if (adapter.selectionStateProvider?.invoke(model) == true) {
                    setViewSelected()
                    adapter.selection.add(position)
                } else {
                    adapter.selection.remove(position)
                    setViewUnselected()
                }
                checkBoxLayout.visibility = View.VISIBLE
            } else {
                checkBoxLayout.visibility = View.GONE
                setViewUnselected()
            }
            mainView.setOnClickListener {
                adapter.onItemClicked?.invoke(boundModel!!)

                if (adapter.isSelectionMode) {
                    adapter.notifyItemChanged(bindingAdapterPosition)

                    adapter.onItemSelectionFullChange?.invoke(
                        adapter.dataList.size == adapter.selection.size
                    )
                }
            }
            mainView.setOnLongClickListener {
                try {
                    adapter.onItemLongClicked?.invoke(boundModel!!, bindingAdapterPosition) ?: false
                }finally {
                    adapter.notifyItemChanged(bindingAdapterPosition)
                    adapter.onItemSelectionFullChange?.invoke(
                        if (adapter.dataList.size != adapter.selection.size) false else true
                    )
                }
            }


            imageLoader.enqueue(
                ImageRequest
                    .Builder(fieldPicture.context)
                    .data(LoadModelWrapper(model.model.model))
                    .fallback(R.drawable.ic_img_placeholder)
                    .let { if(isImageSame) it else it.placeholder(R.drawable.ic_img_placeholder) }
                    .target(fieldPicture)
                    .build()
            )

            if(adapter.isProximityEnabled) {
                proximity.visibility = View.VISIBLE
                val location = adapter.location
                val shapePoint = location?.let { model.model.model.coordinateList.firstOrNull() }
                val distance = if (location != null && shapePoint != null) {
                    SphericalUtil.computeDistanceBetween(shapePoint, location)
                } else null
                val uvar = UnitVariable(distance ?: 0.0, adapter.units.METER, "#.#")
                val prox = adapter.munitVariableRenderer.getOptimalUnitVariable(
                    uvar,
                    adapter.distanceUnits ?: listOf(adapter.units.METER)
                )
                proximity.text = "${prox.roundedValue} ${prox.unitString}"
            }else{
                proximity.visibility = View.GONE
            }
            nameTextView.text = model.model.model.nameString?.replace("\n", "")?.trim()
            pictures.visibility = if (model.model.pictures.isNotEmpty()) View.VISIBLE else View.GONE

            proximityBox.visibility = if(!adapter.isProximityEnabled && pictures.visibility == View.GONE) View.GONE else View.VISIBLE

            //set group label text
            groupTextView.text = model.model.model.groupModel?.name

            // On a miss the texts are formatted and stored, and they stay cached until the units
            // change or more than 400 entries push them out.
            var posInfo = adapter.dataCache.get(model)
            //load measure area and parameter1 values
            when (model.model.model.type) {
                // The distance text is stored in the perimeter slot, with an empty area.
                ShapeType.DISTANCE -> {
                    when {
                        posInfo == null -> {
                            posInfo = PositionInfo(
                                "",
                                adapter.getDistanceString(parameter1TextView.context, model.model.model)
                            )
                            adapter.dataCache.put(model, posInfo)
                        }
                    }
                    parameter1TextView.text = posInfo.perimeter
                    parameter1TextView.visibility = View.VISIBLE
                    parameter2TextView.visibility = View.GONE
                }
                // Area rows show the area on the first line and the perimeter on the second.
                ShapeType.AREA -> {
                    when {
                        posInfo == null -> {
                            posInfo = PositionInfo(
                                adapter.getAreaString(
                                    parameter1TextView.context,
                                    model.model.model
                                ),
                                adapter.getPerimeterString(parameter1TextView.context, model.model.model)
                            )
                            adapter.dataCache.put(model, posInfo)
                        }
                    }
                    parameter1TextView.text = posInfo.area
                    parameter1TextView.visibility = View.VISIBLE
                    parameter2TextView.text = posInfo.perimeter
                    parameter2TextView.visibility = View.VISIBLE
                }
                // POI text is not cached. An empty description hides the first line;
                // descriptionString must not be null, or the !! throws.
                ShapeType.POI -> {
                    if (model.model.model.descriptionString!!.isEmpty()) {
                        parameter1TextView.visibility = View.GONE
                    } else {
                        parameter1TextView.visibility = View.VISIBLE
                        parameter1TextView.text = model.model.model.descriptionString
                    }
                    parameter2TextView.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    /**
     * The range is inclusive, and each position goes through setSelection, so the callbacks fire
     * once per item.
     */
    fun selectRange(start: Int, end: Int, selected: Boolean) {
        for(i in start..end){
            setSelection(i, selected)
        }

        // The count is end - start + 1, so start 3 and end 5 give 3 rows, positions 3 through 5.
        notifyItemRangeChanged(start, end-start+1)
    }

    /**
     * An empty list with no selection counts as all selected.
     */
    fun isAllSelected(): Boolean {
        return selection.size == dataList.size
    }

    /**
     * The rebinds requested by notifyDataSetChanged run on a later layout pass, so they read
     * selection as updated by the loop below.
     */
    fun notifySelectionChange() {
        notifyDataSetChanged()
        var index = 0
        dataList.forEach {
            if (selectionStateProvider?.invoke(it) == true) {
                selection.add(index)
            } else {
                selection.remove(index)
            }
            index++
        }

        onItemSelectionFullChange?.invoke(dataList.size == selection.size)
    }

    /**
     * Updates selection, reports the item, rebinds its row and reports the full state. In
     * selection mode the rebind re-applies the provider's answer for that position, so the
     * provider should agree with select.
     */
    fun setSelection(index: Int, select: Boolean) {
        val size = selection.size

        if (select) {
            selection.add(index)
            onItemSelectionChange?.invoke(
                dataList[index],
                true
            )
            notifyItemChanged(index)

            onItemSelectionFullChange?.invoke(
                dataList.size == selection.size
            )
        } else {
            selection.remove(index)
            onItemSelectionChange?.invoke(
                dataList[index],
                false
            )
            notifyItemChanged(index)
            onItemSelectionFullChange?.invoke(
                dataList.size == selection.size
            )
        }
    }


    /**
     * Rebinds every row only when the flag actually changes.
     */
    fun setProximity(proximity: Boolean){
        if(this.isProximityEnabled != proximity){
            isProximityEnabled = proximity
            notifyDataSetChanged()
        }
    }
}
