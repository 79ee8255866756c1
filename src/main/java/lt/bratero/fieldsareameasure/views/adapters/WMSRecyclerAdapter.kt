/*
 * The adapter flattens a WMS capabilities layer tree into a depth-first row list and shows each
 * layer as an indented row tied to a stored RlWMSLayer record. setList must run first: it clears
 * and rebuilds the record map, the level map and the flattened list, then refreshes the view.
 * onBindViewHolder uses getId to look up each row's depth and record, and row clicks are passed to
 * onClickListener with the row position.
 */
package lt.bratero.fieldsareameasure.views.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lt.aldeto.libraries.map.utils.px
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.WmsListItemBinding
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer
import lt.bratero.fieldsareameasure.utils.wms.Layer
import lt.bratero.fieldsareameasure.utils.wms.WMSCapabilities

class WMSRecyclerAdapter: RecyclerView.Adapter<WMSRecyclerAdapter.WMSHolder>() {

    /**
     * Records are keyed by their own id, and onBindViewHolder looks them up by getId, so each
     * record id must equal getId of its layer.
     */
    private val list: MutableMap<String, RlWMSLayer> = mutableMapOf()
    private val levels: MutableMap<String, Int> = mutableMapOf()
    private var capabilities: WMSCapabilities? = null
    private var url: String = ""

    private val layersList = mutableListOf<Layer>()

    var onClickListener:((RlWMSLayer, Int) -> Unit)? = null//Int is the adapter position

    /**
     * Counts visible records among all stored records, not only those that have a row.
     */
    fun selectedCount(): Int {
        if (list.isEmpty()) return 0
        return list.entries.count {
            it.value.visible
        }
    }

    fun setList(capabilities: WMSCapabilities, list: List<RlWMSLayer>) {
        this.list.clear()
        layersList.clear()
        levels.clear()
        list.forEach {
            this.list[it.id] = it
        }
        this.capabilities = capabilities
        // If the root has no child layer list, no rows are built and url keeps its previous value.
        val first = capabilities.capability.layer.layer
        if (first == null) {
            notifyDataSetChanged()
            return
        }
        // The provider url comes from the first record, or is empty if there are no records.
        this.url = list.firstOrNull()?.provider?.url ?: ""
        flattenTree(listOf(capabilities.capability.layer), 0, this.url)
        notifyDataSetChanged()
    }

    /**
     * Pre-order: a parent is added before its children, which get level + 1. The root is level 0.
     * Nothing is cleared here, so repeated calls append.
     */
    fun flattenTree(list: List<Layer>, level: Int = 0, url: String) {
        list.forEach {
            layersList.add(it)
            levels[getId(it, url)] = level
            flattenTree(it.layer, level + 1, url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WMSHolder {
        val binding = WmsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WMSHolder(binding)
    }

    override fun onBindViewHolder(holder: WMSHolder, position: Int) {
        val layer = layersList[position]
        val id = getId(layer, url)
        val level = levels[id] ?: 0
        val variant = list[id]!!
        // The callback returns false, so the hidden checkbox is always left unchecked after a
        // click.
        holder.bind(level, variant, layer) {
            onClickListener?.invoke(it, position)
            false
        }
    }

    override fun getItemCount(): Int = layersList.size

    /**
     * Joins decimal hash strings; a null name adds nothing. For example, hashes 12, 34 and 5 give
     * "12345".
     */
    fun getId(layer: Layer, url: String): String {
        return url.hashCode().toString() + (layer.name?.hashCode()?.toString() ?: "") + layer.title1.hashCode()
    }

    class WMSHolder(val binding: WmsListItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(level: Int, item: RlWMSLayer, cacheLayer: Layer, onClick: (RlWMSLayer) -> Boolean) {
            binding.groupName.text = item.title
            // Layers with no children get a bullet, and parent layers get a down triangle.
            binding.symbol.text = if (cacheLayer.layer.isEmpty()) "\u2022" else "\u25BC"
            // Each level indents by 24.px more; level 2 gives 16.px + 48.px.
            binding.root.setPadding(16.px + level * 24.px, 0, 0, 0)
            binding.visibility.setImageResource(if (item.visible) R.drawable.ict_unhide else R.drawable.ict_hide)
            // TextUtils.isEmpty is true for both null and empty keys, and in either case the icon
            // is hidden.
            binding.visibility.visibility = if (TextUtils.isEmpty(item.key)) View.GONE else View.VISIBLE
            binding.checkBox.visibility = View.GONE
            binding.root.setOnClickListener {
                binding.checkBox.isChecked = onClick(item)
            }
        }
    }
}
