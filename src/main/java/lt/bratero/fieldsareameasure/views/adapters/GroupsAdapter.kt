/*
 * Binds group records into list rows and keeps a filterable copy of every record next to the rows
 * on screen. Rows report actions through OnGroupAdapterListener. In selection mode the whole row
 * reports a pick. Otherwise separate map and list views report clicks, and records with a positive
 * rlLocalId also get edit and delete buttons. The first add or filter pass copies the shown items
 * into mOriginalValues, and after that add, remove and clear update both lists. The filter
 * rebuilds the shown rows from that copy through the ArrayAdapter base methods, so the full copy
 * stays whole.
 */
package lt.bratero.fieldsareameasure.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageButton
import android.widget.TextView
import java.util.ArrayList
import java.util.Locale
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

@Deprecated("outdated shit")
class GroupsAdapter(
    context: Context,
    groups: List<RlGroupModel>,
    private val mListener : OnGroupAdapterListener) : ArrayAdapter<RlGroupModel>(context, 0, groups), Filterable {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Unfiltered record list. It stays null until validateInitialized or the first filter pass
     * copies the shown items, so remove or clear called before then change only the shown rows.
     */
    var mOriginalValues: MutableList<RlGroupModel>? = null
    /**
     * Guards the writes and copies of mOriginalValues, because Filter runs performFiltering off
     * the main thread while publishResults and the mutators run on it.
     */
    private val mLock = Any()
    /**
     * Switches getView between picking by row click and the map/list views; existing rows change
     * only on their next getView pass.
     */
    var selection = false

    /**
     * Starts with an empty list, so the first validateInitialized call gives an empty snapshot.
     */
    constructor(context: Context, listener: OnGroupAdapterListener) : this(context, ArrayList<RlGroupModel>(), listener)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val model = getItem(position)
        var view = convertView
        // A recycled row is reused as it stands, which is why every listener and visibility below
        // is set on each bind, not only after inflation.
        if (view == null) {
            view = mInflater.inflate(R.layout.groups_list_item, parent, false)
        }
        if (model != null) {
            val listViewButton = view!!.findViewById<ImageButton>(R.id.edit)
            val editViewButton = view.findViewById<ImageButton>(R.id.delete)
            val color = view.findViewById<View>(R.id.group_color)
            val groupNameTv = view.findViewById<TextView>(R.id.group_name)
            val mapView = view.findViewById<View>(R.id.mapView)
            val listView = view.findViewById<View>(R.id.listview)

            // Selection mode clears the map and list listeners so a recycled row cannot fire a
            // callback for the record it showed before.
            if (selection){
                mapView.setVisibility(View.GONE)
                listView.setVisibility(View.GONE)
                mapView.setOnClickListener(null)
                listView.setOnClickListener(null)

                view.setOnClickListener {
                    mListener.onItemClicked(model)
                }
            } else {
                mapView.setVisibility(View.VISIBLE)
                listView.setVisibility(View.VISIBLE)
                // Normal mode drops the row listener that a selection-mode bind may have left
                // behind.
                view.setOnClickListener(null)

                mapView.setOnClickListener {
                    mListener.onGroupMapViewClick(model)
                }
                listView.setOnClickListener {
                    mListener.onGroupListViewClick(model)
                }
            }

            groupNameTv!!.text = model.name
            // Only records with a positive rlLocalId get edit and delete buttons; listViewButton
            // is the R.id.edit button and calls onEditGroup.
            if (model.rlLocalId > 0) {
                listViewButton.visibility = View.VISIBLE
                listViewButton.setOnClickListener{v-> mListener.onEditGroup(model)}

            } else{
                // The empty listener replaces one bound to an earlier record in this recycled row.
                listViewButton.setOnClickListener { }
                listViewButton.visibility = View.GONE
            }

            if (model.rlLocalId > 0) {
                editViewButton.visibility = View.VISIBLE
                editViewButton.setOnClickListener{v-> mListener.onDeleteGroup(model)}

            } else{
                editViewButton.setOnClickListener { }
                editViewButton.visibility = View.GONE
            }
            color!!.setBackgroundColor(model.colorInt)
        }

        return view!!
    }

    /**
     * Removes the record from the snapshot first, so a record taken out while a filter is active
     * does not come back when the filter is cleared.
     */
    override fun remove(modelObject: RlGroupModel?) {
        val originalValues = mOriginalValues
        originalValues?.remove(modelObject)
        super.remove(modelObject)
    }

    /**
     * The snapshot is taken before the add, so it holds the earlier items plus this one. For
     * example, with A, B and C shown, add(D) copies A, B and C, then adds D to both lists.
     */
    override fun add(modelObject: RlGroupModel?) {
        validateInitialized()
        // A null record still reaches the shown list but never the snapshot.
        if (modelObject != null) {
            val originalValues = mOriginalValues
            originalValues?.add(modelObject)
        }
        super.add(modelObject)
    }

    override fun addAll(vararg items: RlGroupModel) {
        validateInitialized()
        val originalValues = mOriginalValues
        originalValues?.addAll(MyGeoUtils.transformNullSkipped(items.toMutableList()) { it })
        super.addAll(*items)
    }

    fun addAll(items: List<RlGroupModel>) {
        validateInitialized()
        val originalValues = mOriginalValues
        originalValues?.addAll(MyGeoUtils.transformNullSkipped(items.toMutableList()) { it })
        super.addAll(items)
    }

    override fun addAll(collection: MutableCollection<out RlGroupModel>) {
        validateInitialized()
        val originalValues = mOriginalValues
        originalValues?.addAll(MyGeoUtils.transformNullSkipped(collection.toMutableList()) { it })
        super.addAll(collection)
    }

    override fun clear() {
        val originalValues = mOriginalValues
        originalValues?.clear()
        super.clear()
    }


    /**
     * Copies every shown item with !!, so it expects no null item at any position; once the
     * snapshot exists, later calls do nothing.
     */
    fun validateInitialized() {
        if (mOriginalValues == null) {
            val objectsArr = ArrayList<RlGroupModel>()
            for (i in 0 until count) {
                val modelObject = getItem(i)
                objectsArr.add(modelObject!!)
            }
            synchronized(mLock) { mOriginalValues = objectsArr.toMutableList() }
        }
    }

    override fun getFilter(): Filter? {
        return object : Filter() {
            override fun performFiltering(prefix: CharSequence?): FilterResults {
                val results = FilterResults()
                val objectsArr = ArrayList<RlGroupModel>()
                // The shown items are copied on every pass, but the copy becomes the snapshot only
                // when none exists yet.
                for (i in 0 until count) {
                    val modelObject = getItem(i)
                    objectsArr.add(modelObject!!)
                }

                if (mOriginalValues == null) {
                    synchronized(mLock) { mOriginalValues = objectsArr.toMutableList() }
                }
                // A null or empty prefix restores a copy of the full snapshot.
                if (prefix == null || prefix.isEmpty()) {
                    synchronized(mLock) {
                        results.values = ArrayList(mOriginalValues!!)
                        results.count = mOriginalValues!!.size
                    }
                } else {
                    // Both sides are lowercased with the default locale. For example, prefix "Nor"
                    // becomes "nor" and keeps a record whose toString() gives "North field".
                    val prefixString = prefix.toString().lowercase(Locale.getDefault())
                    var values: ArrayList<RlGroupModel>?
                    synchronized(mLock) { values = ArrayList(mOriginalValues!!) }
                    val valueCount = values!!.size
                    val newValues = ArrayList<RlGroupModel>()
                    for (i in 0 until valueCount) {
                        val value = values!![i]
                        val valueText = value.toString().lowercase(Locale.getDefault())
                        // Matching runs on each record's toString(), so the searched text is
                        // whatever RlGroupModel renders there.
                        if (valueText.contains(prefixString, true)) {
                            newValues.add(value)
                        } else {
                            val words =
                                valueText.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (word in words) {
                                if (word.contains(prefixString, true)) {
                                    newValues.add(value)
                                    break
                                }
                            }
                        }
                    }
                    results.values = newValues
                    results.count = newValues.size
                }
                return results
            }

            /**
             * Runs on the main thread; calling the base clear and addAll skips this class's
             * overrides, which leaves mOriginalValues untouched.
             */
            override fun publishResults(prefix: CharSequence?, results: FilterResults) {
                //noinspection unchecked
                super@GroupsAdapter.clear()
                super@GroupsAdapter.addAll(MyGeoUtils.transformNullSkipped(results.values as List<RlGroupModel>) { it })

                // An empty result invalidates the data set instead of reporting a change.
                if (results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    /**
     * Row action callbacks; each one receives the record bound to the row at its last getView
     * pass.
     */
    interface OnGroupAdapterListener {
        fun onGroupMapViewClick(model: RlGroupModel)
        fun onGroupListViewClick(model: RlGroupModel)
        fun onEditGroup(model: RlGroupModel)
        fun onDeleteGroup(model: RlGroupModel)
        fun onItemClicked(model: RlGroupModel)
    }
}
