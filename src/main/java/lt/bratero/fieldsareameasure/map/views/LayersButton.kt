/*
 * Opens a popup from an image button that lists map layers and lets the user switch them. Each
 * LayerItem's radioGroup subtype decides which row holder the popup adapter inflates and what a
 * click does. Radio groups keep at most one item selected per group key. Check groups toggle
 * freely. Link rows only report the click. WMS rows toggle and also offer a transparency slider
 * and a settings button. Separators do nothing. Clicks change currentlySelected or transparency on
 * the LayerItem objects themselves, redraw rows through LayersPopUpWindow.layerChanged and report
 * through the listener interfaces.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.ImageViewCompat
import lt.bratero.fieldsareameasure.databinding.ItemPopupLayersAlphaBinding
import lt.bratero.fieldsareameasure.databinding.ItemPopupLayersBinding
import lt.bratero.fieldsareameasure.databinding.ItemPopupSeparatorBinding
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel

/**
 * Tints through ImageViewCompat so the tint also applies on older API levels.
 */
fun AppCompatImageView.tintCompat(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

class LayersButton : AppCompatImageView {

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context)
    }

    /**
     * radioGroup chooses the row type and click rule; key is what the radio logic compares to tell
     * items apart; currentlySelected is changed in place by the popup's click handlers.
     */
    open class LayerItem(
        val radioGroup: LayerGroup?,
        val key: String,
        val name: String,
        val defaultTint: Int,
        val activeTint: Int,
        val imageReference: Int,
        var currentlySelected: Boolean
    )

    /**
     * transparency runs from 0 to 1 and maps to the seek bar's 0 to 100. imageWhenActive replaces
     * imageReference while the item is selected. An item whose group is WMSLayerGroup must be of
     * this class, because inflate casts it.
     */
    class WMSLayerItem(
        radioGroup: LayerGroup?,
        key: String, name: String,
        defaultTint: Int, activeTint: Int, imageReference: Int,
        currentlySelected: Boolean,
        var transparency: Float,
        val imageWhenActive: Int,
        val tileProvider: RlTileProviderModel
        ) : LayerItem(
        radioGroup, key, name, defaultTint, activeTint, imageReference, currentlySelected
    ) {
    }

    open class LayerGroup(val groupKey: String)

    open class WMSLayerGroup(groupKey: String) : LayerGroup(groupKey)

    open class LayerCheckGroup(groupKey: String) : LayerGroup(groupKey)

    open class LayerSeparator(groupKey: String) : LayerGroup(groupKey)

    /**
     * When false, clicking the selected item is ignored, so the user cannot leave the group with
     * nothing selected.
     */
    open class LayerRadioGroup(
        groupKey: String,
        val nothingSelectedAllowed: Boolean
    ) : LayerGroup(groupKey)

    open class LayerLinkGroup(
        groupKey: String
    ) : LayerGroup(groupKey)

    var mLayersPopUpWindow: LayersPopUpWindow? = null
    private var menu: PopupMenu? = null


    /**
     * The radio click handler walks this list to clear other items in the same group, so it must
     * hold the items the popup shows.
     */
    val layerItems = mutableListOf<LayerItem>()

    private var viewBindingMap = mutableMapOf<LayerItem, MenuItem>()

    /**
     * Replaces the contents of layerItems, not the list object. When contextMenuIsShowing is true,
     * it dismisses menu and shows the popup again with the new items.
     */
    fun setLayersList(mutableList: List<LayerItem>) {
        val menuWasShowing = contextMenuIsShowing

        if (menuWasShowing) {
            menu?.dismiss()
        }

        layerItems.clear()
        layerItems.addAll(mutableList)

        if (menuWasShowing) {
            showLayersContextMenu()
        }
    }

    var layerSelectChangeListener: OnLayerSelectionChangeListener? = null
    var onLayerButtonClicked: (() -> Unit)? = null
    var onOnWMSLayerChanged: OnWMSLayerChanged? = null
    var onOnWMSSettingsClicked: OnWMSSettingsClicked? = null
    var linkItemClickListener: OnLinkItemClickListener? = null

    fun initialize(context: Context) {
        // The popup opens before onLayerButtonClicked runs.
        setOnClickListener {
            onClicked()
            onLayerButtonClicked?.invoke()
        }
    }

    private var contextMenuIsShowing = false

    private fun onClicked() {
        showLayersContextMenu()
    }

    open class LayerRadioGroupVH(
        val binding: ItemPopupLayersBinding,
        layer: LayerItem,
        val onItemSelected: (LayerItem) -> Unit
    ) : LayersPopUpWindow.ViewHolder(binding.root, layer) {
        /**
         * Rows show activeTint while selected and defaultTint otherwise; the click goes to the
         * handler built in showLayersContextMenu.
         */
        override fun bind(layer: LayerItem) {
            binding.root.setOnClickListener {
                onItemSelected.invoke(layer)
            }

            binding.nameText.text = layer.name
            binding.icon.setImageResource(layer.imageReference)

            binding.icon.tintCompat(
                if (layer.currentlySelected) {
                    layer.activeTint
                } else {
                    layer.defaultTint
                }
            )
        }

    }

    open class LayerCheckGroupVH(
        val binding: ItemPopupLayersBinding,
        layer: LayerItem,
        val onItemSelected: (LayerItem) -> Unit
    ) : LayersPopUpWindow.ViewHolder(binding.root, layer) {
        override fun bind(layer: LayerItem) {
            binding.root.setOnClickListener {
                onItemSelected.invoke(layer)
            }

            binding.nameText.text = layer.name
            binding.icon.setImageResource(layer.imageReference)

            binding.icon.tintCompat(
                if (layer.currentlySelected) {
                    layer.activeTint
                } else {
                    layer.defaultTint
                }
            )
        }
    }

    open class LayerLinkGroupVH(
        val binding: ItemPopupLayersBinding,
        layer: LayerItem,
        val onItemSelected: (LayerItem) -> Unit
    ) : LayersPopUpWindow.ViewHolder(binding.root, layer) {
        override fun bind(layer: LayerItem) {
            binding.root.setOnClickListener {
                onItemSelected.invoke(layer)
            }

            binding.nameText.text = layer.name
            binding.icon.setImageResource(layer.imageReference)

            // Link rows have no selected state, so they always use defaultTint.
            binding.icon.tintCompat(
                layer.defaultTint
            )
        }
    }

    open class LayerWMSGroupVH(
        val binding: ItemPopupLayersAlphaBinding,
        layer: WMSLayerItem,
        val onItemSelected: (LayerItem) -> Unit,
        val onAlphaChanged: (LayerItem, alphaValue: Float) -> Unit,
        val onSettingsClicked: (item: LayerItem) -> Unit
    ) : LayersPopUpWindow.ViewHolder(binding.root, layer) {
        override fun bind(layerItem: LayerItem) {
            // Only inflate's WMSLayerGroup branch builds this holder, and it passes a
            // WMSLayerItem.
            val layer = layerItem as WMSLayerItem

            binding.root.setOnClickListener {
                onItemSelected.invoke(layer)
            }

            binding.edit.setOnClickListener {
                onSettingsClicked.invoke(layer)
            }

            binding.nameText.text = layer.name
            binding.icon.setImageResource(
                if (layer.currentlySelected) {
                    layer.imageWhenActive
                } else {
                    layer.imageReference
                }
            )

            binding.icon.tintCompat(
                if (layer.currentlySelected) {
                    layer.activeTint
                } else {
                    layer.defaultTint
                }
            )

            // The listener is removed while progress is set from the item, so rebinding does not
            // feed the stored value back as a change. A transparency of 0.35 gives progress 35.
            binding.alphaSeekBar.setOnSeekBarChangeListener(null)
            binding.alphaSeekBar.progress = (layer.transparency * 100f).toInt()
            binding.alphaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // fromUser is ignored, so any progress change is reported: dragging to 80 sets
                    // transparency to 0.8.
                    onAlphaChanged.invoke(layer, progress / 100f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }
            })
        }
    }

    open class LayerSeparatorVH(
        val binding: ItemPopupSeparatorBinding,
        layer: LayerItem
    ) : LayersPopUpWindow.ViewHolder(binding.root, layer) {
        override fun bind(layer: LayerItem) {

        }
    }

    fun showLayersContextMenu() {
        val context = context

        // Each call builds a new popup and adapter; click handlers call layerChanged on whichever
        // popup mLayersPopUpWindow holds at that moment.
        mLayersPopUpWindow = LayersPopUpWindow(context)
        mLayersPopUpWindow?.adapter = object : LayersPopUpWindow.LayersAdapter {

            override fun inflate(parent: ViewGroup, group: LayerItem): LayersPopUpWindow.ViewHolder {
                var groupType: LayersPopUpWindow.ViewHolder? = null

                // The row type comes from the runtime class of the item's radioGroup, checked in
                // this order.
                if (group.radioGroup is LayerRadioGroup) {
                    val itemBinding = ItemPopupLayersBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )

                    groupType = LayerRadioGroupVH(itemBinding, group) { layer ->

                        if (layer.radioGroup is LayerRadioGroup) {

                            // When nothingSelectedAllowed is false, clicking the selected item
                            // does nothing; when true, the click deselects it and the group can
                            // end up with nothing selected.
                            if (!layer.currentlySelected ||
                                (layer.radioGroup as LayerRadioGroup).nothingSelectedAllowed) {

                                layer.currentlySelected = !layer.currentlySelected

                                // Pass the click to the listener.
                                layerSelectChangeListener?.layerVisibilityChangedByUser(layer, layer.currentlySelected)

                                // Items sharing the clicked item's groupKey are cleared so at most
                                // one stays selected; items of other groups keep their state. Every
                                // row is refreshed through layerChanged, not only the clicked one.
                                for (item in layerItems) {
                                    if (layer.key != item.key &&
                                        (layer.radioGroup as LayerRadioGroup).groupKey == item.radioGroup?.groupKey) {
                                        item.currentlySelected = false
                                    } else if (layer.key == item.key) {
                                        // Every item with the clicked item's key, including the
                                        // clicked item itself, takes its new state.
                                        item.currentlySelected = layer.currentlySelected
                                    }

                                    mLayersPopUpWindow?.layerChanged(item)
                                }
                            }
                        }
                    }
                } else if (group.radioGroup is LayerCheckGroup) {
                    val itemBinding = ItemPopupLayersBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )

                    // A check item is toggled and redrawn before the listener is told, so the
                    // listener sees the new state.
                    groupType = LayerCheckGroupVH(itemBinding, group) { layer ->
                        layer.currentlySelected = !layer.currentlySelected

                        mLayersPopUpWindow?.layerChanged(layer)

                        // Pass the click to the listener.
                        layerSelectChangeListener?.layerVisibilityChangedByUser(layer, layer.currentlySelected)
                    }
                } else if (group.radioGroup is LayerLinkGroup) {
                    val itemBinding = ItemPopupLayersBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )

                    groupType = LayerLinkGroupVH(itemBinding, group) { layer ->
                        linkItemClickListener?.onLinkItemClicked(layer)
                    }
                } else if (group.radioGroup is WMSLayerGroup) {
                    val itemBinding = ItemPopupLayersAlphaBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )

                    // A WMSLayerGroup item that is not a WMSLayerItem throws ClassCastException
                    // here.
                    groupType = LayerWMSGroupVH(
                        itemBinding,
                        group as WMSLayerItem,
                        { layer ->
                            layer.currentlySelected = !layer.currentlySelected

                            // Toggles and transparency changes both send the same item, so the
                            // listener reads currentlySelected and transparency from it.
                            onOnWMSLayerChanged?.onWMSLayerChanged(layer as WMSLayerItem)
                            mLayersPopUpWindow?.layerChanged(layer)
                        },
                        {layer, alpha ->
                            (layer as WMSLayerItem).transparency = alpha

                            onOnWMSLayerChanged?.onWMSLayerChanged(layer)
                            mLayersPopUpWindow?.layerChanged(layer)
                        },
                        { layer ->
                            onOnWMSSettingsClicked?.onWMSSettingsClicked(
                                itemBinding.root,
                                layer as WMSLayerItem
                            )
                        }
                    )

                } else if (group.radioGroup is LayerSeparator) {
                    val itemBinding = ItemPopupSeparatorBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )

                    groupType = LayerSeparatorVH(itemBinding, group)
                } else {
                    // An item with a null radioGroup, or one that is a plain LayerGroup, ends up
                    // here.
                    throw IllegalArgumentException("Unknown group type")
                }


                return groupType
            }
        }
        mLayersPopUpWindow?.setList(layerItems)

        // The popup drops down anchored to this button.
        mLayersPopUpWindow?.showAsDropDown(this)
    }

    interface OnLayerSelectionChangeListener {
        fun layerVisibilityChangedByUser(item: LayerItem, visible: Boolean)
    }

    interface OnWMSLayerChanged {
        fun onWMSLayerChanged(item: WMSLayerItem)
    }

    interface OnWMSSettingsClicked {
        fun onWMSSettingsClicked(anchor: View, item: WMSLayerItem)
    }

    interface OnLinkItemClickListener {
        fun onLinkItemClicked(item: LayerItem)
    }
}
