/*
 * Sets the group filter button's summary to the given text, or to the all label when no group
 * filter is set.
 */
package lt.bratero.fieldsareameasure.dialogs

import lt.bratero.fieldsareameasure.R

private fun MapFilterBottomSheet.applyGroupsSummary(groups: String) {
    binding.groupSelectionButton.setSummary(groups)
    if (selectedGroups.isEmpty() && !filterNonGroup) {
        binding.groupSelectionButton.setSummary(context.getString(R.string.filter_all))
    }
}
