/*
 * Adapts a list of measurement items (areas, distances and points) into RecyclerView cells, either
 * as list rows or as one of two grid layouts, depending on `grid`. `onBindViewHolder` fetches the
 * item from the base adapter and passes it, with the adapter itself, to the holder's
 * `bindViewModel`. That method reads the adapter's shared state: selection, proximity settings,
 * location, unit lists and `datacache`. Area, perimeter and distance strings are built once per
 * item and kept in `datacache`. Replacing either unit list empties that cache and rebinds every
 * cell. Selection is a set of positions; while it is non-empty the cells show checkboxes, and
 * entering or leaving that state rebinds the whole range.
 */
package lt.bratero.fieldsareameasure.views.adapters

import android.app.Activity
import android.graphics.Color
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
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.target
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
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
 * `units` supplies the base units (METER, SQUARE_METERS) that raw values are expressed in.
 * `thumbImageLoader` is handed to each holder when it is created, so reassigning it only affects
 * holders inflated afterwards.
 */
class MeasureRecyclerAdapter(
    activity: Activity,
    val units: Units,
    var thumbImageLoader: ImageLoader
): AbsMeasureRecyclerAdapter<MeasureRecyclerAdapter.MeasureViewHolderInterface>(activity) {


    /**
     * Cached strings embed the unit that was picked, so replacing the list must drop them. When
     * null, `getAreaString` passes an empty candidate list to the renderer.
     */
    var areaUnits : List<lt.aldeto.libraries.unitslibrary.Unit>? = null
        set(value) {
            field = value
            datacache.clear()
            notifyDataSetChanged()
        }

    /**
     * Used for distance and perimeter strings and for the proximity label. Only the proximity
     * label falls back to a meters-only list when this is null.
     */
    var distanceUnits: List<lt.aldeto.libraries.unitslibrary.Unit>? = null
        set(value) {
            field = value
            datacache.clear()
            notifyDataSetChanged()
        }

    /**
     * Assigning this directly does not rebind the cells; `setProximity` does.
     */
    public var isProximityEnabled: Boolean = false
    public var isSelectionMode: Boolean = false

    /**
     * Reference point for the proximity label. Changing it triggers no rebind, and while it is
     * null the label shows a distance of 0.0.
     */
    var location: LatLng? = null

    private var selectModeFlag: Boolean = false
    /**
     * The getter ignores the backing field. It is true when any position is selected or when
     * `isSelectionMode` has been set from outside.
     */
    var selectModes: Boolean = false
        get() = isSelectMode() or isSelectionMode

    var munitVariableRenderer: UnitVariableRenderer = UnitVariableRenderer()

    /**
     * Keyed by adapter position, not by item, so a selected index refers to whatever item
     * currently sits at that index.
     */
    val selection = HashSet<Int>()
    /**
     * Keyed by `MeasuresListItem`, so lookups depend on that type's equality. Entries are removed
     * only when a unit list is replaced.
     */
    var datacache: HashMap<MeasuresListItem, PositionInfo> = HashMap()

    /**
     * A value of 1 selects the list layout, 2 selects `measures_list_item3`, and any other value
     * selects `measures_list_item2`. Changing it does not notify the adapter.
     */
    var grid: Int = 1



    /**
     * When null, taps do nothing and long clicks report `false` (not consumed).
     */
    public var onItemClickListener: OnItemClickListener? = null

    var onSelectionCanged: OnSelectionCanged? = null


    /**
     *  Public setter for SelectMode
     */
    fun setSelectMode(isSelectMode: Boolean) {

        // Only stores the flag; `isSelectMode` is derived from the selection set, not from this
        // field.
        selectModeFlag = isSelectMode

    }

    /**
     * True as soon as at least one position is in `selection`.
     */
    fun isSelectMode() = selection.size > 0


    /**
     * Every position gets the same view type, so the layout changes for the whole list at once
     * according to `grid`.
     */
    override fun getItemViewType(position: Int): Int {



        if (grid == 1){
            return TYPE_MEASURE
        }

        if (grid == 2)
        {
            return TYPE_MEASURE_GRID
        }

        return TYPE_MEASURE_GRID2




    }

    /**
     * Both grid layouts share `MeasureViewHolderGrid`, so they must contain the same view ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeasureViewHolderInterface {

        when (viewType) {

            TYPE_MEASURE -> {
                val view = getLayoutInflater(parent).inflate(R.layout.measures_list_item, parent, false)
                return MeasureViewHolder(view, thumbImageLoader)
            }

            TYPE_MEASURE_GRID -> {
                val view = getLayoutInflater(parent).inflate(R.layout.measures_list_item3, parent, false)
                return MeasureViewHolderGrid(view, thumbImageLoader)
            }

            else -> {
                val view = getLayoutInflater(parent).inflate(R.layout.measures_list_item2, parent, false)
                return MeasureViewHolderGrid(view, thumbImageLoader)
            }
        }
    }

    override fun onBindViewHolder(holder: MeasureViewHolderInterface, position: Int) {

        // If the base adapter returns no item for this position, the holder keeps whatever it
        // showed before.
        val item = get(position) ?: return

        holder.bindViewModel(item, position, this)
    }

    /**
     * `bindViewModel` receives the adapter so the holder can read selection, proximity, units and
     * the cache without holding its own reference.
     */
    abstract class MeasureViewHolderInterface (var mainView: View, val imageLoader: ImageLoader) : RecyclerView.ViewHolder(mainView) {

        abstract fun bindViewModel(
            model: MeasuresListItem,
            position: Int,
            adapter: MeasureRecyclerAdapter)


        abstract fun setViewSelected()
        abstract fun setViewUnselected()

    }

    /**
     * Grid cell holder: it shows the thumbnail, name, proximity label and picture marker, and it
     * fills `datacache` without writing area or perimeter text.
     */
    class MeasureViewHolderGrid(mainView: View, imageLoader: ImageLoader) : MeasureViewHolderInterface( mainView, imageLoader = imageLoader) {

        var thumbHolder = mainView.findViewById<FrameLayout>(R.id.thumbHolder)
        var fieldPic = mainView.findViewById<AppCompatImageView>(R.id.fieldPic)
        var imageProgress = mainView.findViewById<ProgressBar>(R.id.imageProgress)
        var item_name = mainView.findViewById<AppCompatTextView>(R.id.item_name)
        var checkBoxLayout = mainView.findViewById<RelativeLayout>(R.id.checkBoxLayout)
        var checkBoxBackground  = mainView.findViewById<View>(R.id.checkBoxBackground)
        var checkBox = mainView.findViewById<AppCompatCheckBox>(R.id.checkBox)
        val pictures = mainView.findViewById<AppCompatImageView>(R.id.pictures)
        val proximity = mainView.findViewById<AppCompatTextView>(R.id.proximity)

        override fun setViewSelected() {

            // The selected look shrinks the whole cell to 95%, darkens it slightly and tints the
            // checkbox gold. The `!!` requires the checkbox to have a button drawable.
            mainView.scaleX = 0.95f
            mainView.scaleY = 0.95f
            mainView.setBackgroundColor(0x11000000)
            checkBox.isChecked = true
            var color = ContextCompat.getColor(mainView.context, R.color.gold)
            DrawableCompat.setTint(checkBox.buttonDrawable!!, color)
            checkBoxBackground.setBackgroundColor(Color.WHITE)

        }

        override fun setViewUnselected() {

            mainView.scaleX  = 1f
            mainView.scaleY  = 1f
            mainView.setBackgroundColor(Color.TRANSPARENT)
            checkBox.isChecked = false
            var color = ContextCompat.getColor(mainView.context, R.color.white_transparent_2)
            DrawableCompat.setTint(checkBox.buttonDrawable!!, color)
            checkBoxBackground.setBackgroundColor(Color.TRANSPARENT)

        }



        override fun bindViewModel(
            item: MeasuresListItem,
            position: Int,
            adapter: MeasureRecyclerAdapter)
        {

            val model = item.model

            // Holders are recycled, so both branches must set the selected or unselected look
            // explicitly; otherwise a reused cell could keep an earlier cell's checked state.
            if (adapter.selectModes) {

                if (adapter.isSelected(position)) {

                    setViewSelected()


                } else {

                    setViewUnselected()

                }

                checkBoxLayout.visibility = View.VISIBLE

            } else {

                checkBoxLayout.visibility = View.GONE
                setViewUnselected()

            }

            // Set Listeners
            val viewHolder = mainView
            // The item and position captured at bind time are stored in the tag. The click handler
            // reads them back from the tag, while the long-click handler uses the same values
            // through its closure.
            viewHolder.tag = Pair<MeasuresListItem,Int>(item, position)
            viewHolder.setOnClickListener { view ->
                adapter.onItemClickListener?.let {
                    val itemData = view.tag as Pair<MeasuresListItem,Int>
                    it.onItemClicked(itemData!!.first,itemData!!.second, view)
                }
            }
            viewHolder.setOnLongClickListener { view ->
                adapter.onItemClickListener?.let {
                    it.onItemLongClick(item, position, view)
                } ?: false
            }

            // A new thumbnail request is queued on every bind. The placeholder shows while
            // loading, and the same drawable is the fallback when the request data is null.
            val request = ImageRequest.Builder(fieldPic.context)
                .data(LoadModelWrapper(model.model))
                .placeholder(R.drawable.ic_img_placeholder)
                .target(fieldPic)
                .fallback(R.drawable.ic_img_placeholder)
                .build()

            this.imageLoader.enqueue(request)

            if (adapter.isProximityEnabled) {

                proximity.visibility = View.VISIBLE

                // Straight-line distance in meters from the shape's first coordinate to
                // `location`. It is null when there is no location or the shape has no
                // coordinates, and it then becomes 0.0.
                var distance: Double? = adapter.location?.let { location ->
                    model.model.coordinateList
                        .firstOrNull()?.let { firstLocation ->
                            SphericalUtil.computeDistanceBetween(firstLocation, location)
                        }
                }

                distance = distance ?: 0.0


                // The value enters the renderer in meters with the `#.#` pattern. The renderer
                // then chooses the unit from `distanceUnits`, or meters only when that list is
                // null.
                val value = UnitVariable(
                    distance,
                    adapter.units.METER,
                    "#.#"
                )

                var optimalUnitVariable = adapter.munitVariableRenderer.getOptimalUnitVariable(
                    value, adapter.distanceUnits ?: listOf(adapter.units.METER)
                )


                val text = "${optimalUnitVariable.roundedValue} ${optimalUnitVariable.unitString}"


                proximity.text = text

            } else {
                proximity.visibility = View.GONE
            }

            // Line breaks are removed and whitespace trimmed so the name fits one line. A null
            // name leaves the text empty.
            item_name.text = model.model.nameString?.replace("\n", "")?.trim()


            // The picture marker is visible only when the item has attached pictures.
            if (model.pictures.isEmpty()){
                pictures.visibility = View.GONE
            } else {
                pictures.visibility = View.VISIBLE
            }

            // Strings are computed only on a cache miss. Point items never get an entry, so they
            // are looked up again on every bind.
            var info = adapter.datacache[item]

            when (model.model.type) {

                ShapeType.DISTANCE -> {
                    if (info == null) {

                        val perimeter = adapter.getDistanceString(model.model)
                        // Distance shapes have no area, so the area slot is an empty string.
                        info = PositionInfo("", perimeter)
                        adapter.datacache[item] = info

                    }
                }

                ShapeType.AREA -> {
                    if (info == null) {

                        val area = adapter.getAreaString(model.model)
                        val perimeter = adapter.getPerimeterString(model.model)

                        info = PositionInfo(area, perimeter)
                        adapter.datacache[item] = info

                    }
                }

                else -> {}
            }

        }


    }

    /**
     * List row holder: it adds the group name and up to two parameter lines, whose content depends
     * on the shape type.
     */
    class MeasureViewHolder (mainView: View, imageLoader: ImageLoader) : MeasureViewHolderInterface( mainView, imageLoader = imageLoader) {

        var contentLayout = mainView.findViewById(R.id.contentLayout) as LinearLayout
        var nameTextView = mainView.findViewById(R.id.item_name) as TextView
        var groupTextView = mainView.findViewById(R.id.item_group) as TextView
        var parameter1TextView = mainView.findViewById(R.id.parameter1) as TextView
        var parameter2TextView = mainView.findViewById(R.id.parameter2) as TextView
        var thumbHolder = mainView.findViewById(R.id.thumbHolder) as RelativeLayout
        var checkBox = mainView.findViewById(R.id.checkBox) as AppCompatCheckBox
        var checkBoxBackground  = mainView.findViewById(R.id.checkBoxBackground) as View
        var checkBoxLayout = mainView.findViewById<RelativeLayout>(R.id.checkBoxLayout)
        var fieldPicture = mainView.findViewById<AppCompatImageView>(R.id.fieldPic) as AppCompatImageView
        var pictureProgress = mainView.findViewById<ProgressBar>(R.id.imageProgress)
        val pictures = mainView.findViewById<AppCompatImageView>(R.id.pictures)
        val proximity = mainView.findViewById<AppCompatTextView>(R.id.proximity)



        override fun setViewSelected() {

            // Only the inner content is scaled, so the darkened background still covers the full
            // row.
            contentLayout.scaleX = 0.95f
            contentLayout.scaleY = 0.95f
            mainView.setBackgroundColor(0x11000000)
            checkBox.isChecked = true
            var color = ContextCompat.getColor(mainView.context, R.color.gold)
            DrawableCompat.setTint(checkBox.buttonDrawable!!, color)
            checkBoxBackground.setBackgroundColor(Color.WHITE)

        }

        override fun setViewUnselected() {

            contentLayout.scaleX  = 1f
            contentLayout.scaleY  = 1f
            mainView.setBackgroundColor(Color.TRANSPARENT)
            checkBox.isChecked = false
            var color = ContextCompat.getColor(mainView.context, R.color.white_transparent_2)
            DrawableCompat.setTint(checkBox.buttonDrawable!!, color)
            checkBoxBackground.setBackgroundColor(Color.TRANSPARENT)

        }

        override fun bindViewModel(
            model: MeasuresListItem,
            position: Int,
            adapter: MeasureRecyclerAdapter)
        {

            // As in the grid holder, both branches reset the look because this holder may
            // previously have shown a selected row.
            if (adapter.selectModes) {

                if (adapter.isSelected(position)) {

                    setViewSelected()


                } else {

                    setViewUnselected()

                }

                checkBoxLayout.visibility = View.VISIBLE

            } else {

                checkBoxLayout.visibility = View.GONE
                setViewUnselected()

            }

            // Set Listeners
            val viewHolder = mainView
            // The click handler reads item and position back from the tag; the long-click handler
            // uses the values captured here.
            viewHolder.tag = Pair<MeasuresListItem,Int>(model, position)
            viewHolder.setOnClickListener { view ->
                adapter.onItemClickListener?.let {
                    val itemData = view.tag as Pair<MeasuresListItem,Int>
                    it.onItemClicked(itemData!!.first,itemData!!.second, view)
                }
            }
            viewHolder.setOnLongClickListener { view ->
                adapter.onItemClickListener?.let {
                    it.onItemLongClick(model, position, view)
                } ?: false
            }

            val request = ImageRequest.Builder(fieldPicture.context)
                .data(LoadModelWrapper(model.model.model))
                .placeholder(R.drawable.ic_img_placeholder)
                .target(fieldPicture)
                .fallback(R.drawable.ic_img_placeholder)
                .build()

            this.imageLoader.enqueue(request)


            // Same proximity computation as the grid holder: meters from the first coordinate, or
            // 0.0 when the location or coordinates are missing.
            if (adapter.isProximityEnabled) {

                proximity.visibility = View.VISIBLE

                var distance: Double? = adapter.location?.let { location ->
                    model.model.model.coordinateList
                        .firstOrNull()?.let { firstLocation ->
                            SphericalUtil.computeDistanceBetween(firstLocation, location)
                        }
                }

                distance = distance ?: 0.0


                val value = UnitVariable(
                    distance ?: 0.0,
                    adapter.units.METER,
                    "#.#"
                )

                var optimalUnitVariable = adapter.munitVariableRenderer.getOptimalUnitVariable(
                    value, adapter.distanceUnits ?: listOf(adapter.units.METER)
                )


                val text = "${optimalUnitVariable.roundedValue} ${optimalUnitVariable.unitString}"


                proximity.text = text

            } else {
                proximity.visibility = View.GONE
            }

            nameTextView.text = model.model.model.nameString?.replace("\n", "")?.trim()

            if (model.pictures.isEmpty()){
                pictures.visibility = View.GONE
            } else {
                pictures.visibility = View.VISIBLE
            }

            // A measure without a group leaves this line empty.
            groupTextView.text = model.model.model.groupModel?.name

            var info = adapter.datacache[model]

            when (model.model.model.type) {

                // Distance rows show a single line with the formatted distance and hide the second
                // line.
                ShapeType.DISTANCE -> {
                    if (info == null) {

                        val perimeter = adapter.getDistanceString(model.model.model)
                        info = PositionInfo("", perimeter)
                        adapter.datacache[model] = info

                    }

                    parameter1TextView.text = info.perimeter
                    parameter1TextView.visibility = View.VISIBLE
                    parameter2TextView.visibility = View.GONE
                }

                // Area rows show the area on the first line and the perimeter on the second.
                ShapeType.AREA -> {
                    if (info == null) {

                        val area = adapter.getAreaString(model.model.model)
                        val perimeter = adapter.getPerimeterString(model.model.model)

                        info = PositionInfo(area, perimeter)
                        adapter.datacache[model] = info

                    }

                    parameter1TextView.text = info.area
                    parameter1TextView.visibility = View.VISIBLE
                    parameter2TextView.text = info.perimeter
                    parameter2TextView.visibility = View.VISIBLE
                }
                ShapeType.POI -> {

                    // `descriptionString` must be non-null here. An empty description hides the
                    // first line, and points never show a second line.
                    if (model.model.model.descriptionString!!.isEmpty()){
                        parameter1TextView.visibility = View.GONE
                    }else
                    {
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
     * Holds the preformatted strings cached per item. `area` is empty for distance shapes.
     */
    class PositionInfo(val area: String, val perimeter: String)

    /**
     * A model that is not an `RlFieldModel` is formatted as 0.0. The result is the `area_colon`
     * string, a space, the rounded value, a space and the chosen unit's name.
     */
    fun getAreaString(model: MeasurementModelInterface ): String {

        val fieldModel = model as? RlFieldModel

        val area = fieldModel?.area ?: 0.0

        val variable = UnitVariable(
            area,
            units.SQUARE_METERS
        )

        val optimalUnitVariable =
            this.munitVariableRenderer.getOptimalUnitVariable(variable, areaUnits ?: listOf())

        return context.getString(R.string.area_colon) + " " + optimalUnitVariable.roundedValue +" "+ optimalUnitVariable.unit.name
    }

    /**
     * A model that is not an `RlDistanceModel` is formatted as 0.0 meters. The unit is chosen from
     * `distanceUnits`, or from an empty list when that is null.
     */
    fun getDistanceString(model: MeasurementModelInterface ): String {

        val distanceModel = model as? RlDistanceModel

        val distance = distanceModel?.distance ?: 0.0

        val variable = UnitVariable(
            distance,
            units.METER
        )

        val optimalUnitVariable =
            this.munitVariableRenderer.getOptimalUnitVariable(variable, distanceUnits ?: listOf())

        return context.getString(R.string.distance_colon) + " " + optimalUnitVariable.roundedValue +" "+ optimalUnitVariable.unit.name
    }


    /**
     * Reads the `distance` of an `RlFieldModel` as the perimeter. Any other model type gives 0.0,
     * formatted with the `perimeter_colon` label.
     */
    fun getPerimeterString(model: MeasurementModelInterface ): String {

        val fieldModel = model as? RlFieldModel

        val distance = fieldModel?.distance ?: 0.0

        val variable = UnitVariable(
            distance,
            units.METER
        )

        val optimalUnitVariable =
            this.munitVariableRenderer.getOptimalUnitVariable(variable, distanceUnits ?: listOf())

        return context.getString(R.string.perimeter_colon) + " " + optimalUnitVariable.roundedValue +" "+ optimalUnitVariable.unit.name
    }





    //
    // SELECTION CONTROL
    //

    fun selectNone() {
        // Rebinds every cell so that checkboxes and the selected look disappear.
        selection.clear()
        this.notifyDataSetChanged()
    }

    /**
     * Both ends are inclusive: start 2 and end 4 set positions 2, 3 and 4, then notify 3 items
     * from position 2. If `start` is greater than `end`, no positions change, but the notification
     * still runs.
     */
    fun selectRange(start: Int, end: Int, isSelected: Boolean) {
        if (start <= end) {
            var i = start
            while (true) {
                // Each call may itself rebind the full range when the selection set becomes empty
                // or stops being empty.
                setSelection(i, isSelected)
                if (i == end) break
                i++
            }
        }
        this.notifyItemRangeChanged(start, end - start + 1)
    }

    fun isSelected(index: Int): Boolean {
        return selection.contains(index)
    }

    /**
     * Flips one position. `setSelection` rebinds everything on the first selection or when the set
     * empties; this line covers the remaining cases.
     */
    fun toggleSelection(index: Int) {
        setSelection(index, !isSelected(index))
        this.notifyItemChanged(index)
    }



    fun updateItem(item: MeasuresListItem) {

        // Looks the item up by equality in the base adapter's `items`. An item that is not found
        // is ignored.
        val position = items.indexOf(item)

        if (position>-1)
        this.notifyItemChanged(position)

    }


    /**
     * The full-range rebind runs only when the set was empty before the change, or is empty after
     * it. Example: {} plus 5 gives {5} and a full rebind; {5} plus 6 gives no notification here;
     * {5} minus 5 gives {} and a full rebind. Re-adding an index that is already selected leaves
     * the set unchanged.
     */
    fun setSelection(index: Int, isSelected: Boolean) {
        var changeSelectModes = false
        if (selection.size == 0)
            changeSelectModes = true
        if (isSelected)
            selection.add(index)
        else
            selection.remove(index)
        if (selection.size > 0) {
            if (changeSelectModes)
                // The first selection switches every cell into select mode, so all cells must
                // redraw to show their checkboxes.
                this.notifyItemRangeChanged(0, this.itemCount)
        } else {
            // Also runs when removing from an already empty set, because the size is zero after
            // the change.
            this.notifyItemRangeChanged(0, this.itemCount)
        }
    }



    fun setProximity(b: Boolean) {

        // Rebinds only on an actual change, so repeated calls with the same value cost nothing.
        if (isProximityEnabled != b) {

            isProximityEnabled = b

            notifyDataSetChanged()

        }

    }


    companion object {
        /**
         * View types returned by `getItemViewType` and dispatched in `onCreateViewHolder`.
         */
        const val TYPE_MEASURE = 1
        const val TYPE_MEASURE_GRID = 2
        const val TYPE_MEASURE_GRID2 = 3
    }

    public interface OnItemClickListener
    {
        fun onItemClicked(item: MeasuresListItem?, position: Int, view: View)
        // The Boolean return becomes the view's long-click result, that is, whether the long press
        // was consumed.
        fun onItemLongClick(item: MeasuresListItem?, position: Int, view: View) : Boolean
    }

    public interface OnSelectionCanged
    {
        fun onItemClicked(count: Int)
    }


}
