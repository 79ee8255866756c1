/*
 * Shows a dialog for assigning a group. Its rows are built once in the constructor, in a fixed
 * order: a "without group" row, one row for each group in rlDbProviderLive.groups, then a "create
 * new group" row. inflateItem turns each GroupOptionItem into a row view. A row with a group gets
 * a colored icon and an item count, and a row with customIcon gets a themed icon. Clicks reach the
 * caller only through the two callback properties.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.color.MaterialColors

import kotlinx.coroutines.runBlocking

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ItemGroupSelectOptionBinding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.helpers.BaseMeasurementHelper

class GroupSelectionDialog(
    context: Context,
    val rlDbProviderLive: RlDbProviderLive
) : MultiOptionalCustomizableDialog<GroupSelectionDialog.GroupOptionItem>(context) {

    /**
     * This is read when a row is clicked, not when the rows are built, so it can be assigned after
     * construction. A null argument means the "without group" row was picked.
     */
    var onGroupSelected: ((group: RlGroupModel?) -> Unit)? = null
    var createNewGroupClicked: (() -> Unit)? = null

    /**
     * [GroupOptionItem] extension of [MultiOptionalCustomizableDialog.OptionItem] class.
     * @param onClicked here you just have to create your click logic and the
     * [MultiOptionalCustomizableDialog] will do the rest.
     */
    class GroupOptionItem(
        val name: String,
        val group: RlGroupModel?,
        val customIcon: Int?,
        onClicked: () -> Unit
    ) : MultiOptionalCustomizableDialog.OptionItem(onClicked)

    init {
        val options = mutableListOf<GroupOptionItem>()

        /**
         * This placeholder only gives the first row a color and a count in inflateItem. Its ids
         * are -1, and it is never passed to onGroupSelected, which gets null instead.
         */
        val withoutGroupModel = RlGroupModel(
            rlLocalId =-1,
            rlRemoteId = -1,
            rlUniqueId = null,
            name = context.getString(R.string.without_group),
            color = with(BaseMeasurementHelper) { 0xFF22EE22.toInt().intToHexColor() },
            deleted = false,
            isVisible = true,
            creationDate = System.currentTimeMillis()
        )

        /**
         * Blocks the constructing thread until getWithoutGroupItemsCount() yields its first value,
         * so the count is set before the list reaches setOptionsList.
         */
        runBlocking {
            withoutGroupModel.groupItemCount = rlDbProviderLive.getWithoutGroupItemsCount().first()
        }
        options.add(
            GroupOptionItem(
                name = context.getString(R.string.without_group),
                group = withoutGroupModel,
                customIcon = null,
                onClicked = {
                    onGroupSelected?.invoke(null)
                }
            )
        )

        /**
         * Group rows follow the order of rlDbProviderLive.groups as it is read here, once. A group
         * with a null name is shown as "N/A".
         */
        options.addAll(
            rlDbProviderLive.groups.map {
                GroupOptionItem(
                    name = it.name ?: "N/A",
                    group = it,
                    customIcon = null,
                    onClicked = {
                        onGroupSelected?.invoke(it)
                    }
                )
            }
        )

        /**
         * group is null here, so inflateItem hides the count and shows only the custom icon.
         */
        options.add(
            GroupOptionItem(
                name = context.getString(R.string.create_new_group),
                group =  null,
                customIcon = R.drawable.ict_plus,
                onClicked = {
                    createNewGroupClicked?.invoke()
                }
            )
        )

        dialogTitle = context.getString(R.string.assign_group)
        setOptionsList(options)

    }


    override fun inflateItem(
        inflater: LayoutInflater,
        option: GroupOptionItem,
        parent: ViewGroup
    ): View {
        val binding: ItemGroupSelectOptionBinding = ItemGroupSelectOptionBinding.inflate(
            inflater, parent, false
        )

        // Both the placeholder row and the real group rows take this branch. Only the create row
        // falls to the else branch, where INVISIBLE keeps the icon's and count's space in the row.
        if (option.group != null) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.backgroundTintList = ColorStateList.valueOf(option.group.colorInt)
            binding.count.visibility = View.VISIBLE
            binding.count.text = option.group.groupItemCount.toString()
        } else {
            binding.count.visibility = View.INVISIBLE
            binding.icon.visibility = View.INVISIBLE
        }

        // This runs after the group branch, so a custom icon ends up visible even though group is
        // null. Theme surface and on-surface colors replace any group tint.
        if (option.customIcon != null) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.backgroundTintList = ColorStateList.valueOf(MaterialColors.getColor(
                binding.icon, R.attr.colorSurface))
            binding.icon.setImageResource(option.customIcon)
            binding.icon.imageTintList = ColorStateList.valueOf(MaterialColors.getColor(
                binding.icon,
                R.attr.colorOnSurface))
        }

        binding.text.text = option.name

        return binding.root
    }

}
