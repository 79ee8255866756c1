/*
 * Fills the type, description and photo filter button summaries. The types text is shown as given,
 * while the description and photo selections map 1, 2 and 3 to the with, without and all labels.
 */
package lt.bratero.fieldsareameasure.dialogs

import lt.bratero.fieldsareameasure.R

private fun MapFilterBottomSheet.applyTypeDescriptionAndPhotoSummaries(types: String) {
    binding.typeSelectionButton.setSummary(types)

    binding.descriptionSelectionButton.setSummary(
        when (selectedDescription) {
            1 -> context.getString(R.string.filter_with)
            2 -> context.getString(R.string.filter_without)
            3 -> context.getString(R.string.filter_all)

            else -> ""
        }
    )

    binding.photoSelectionButton.setSummary(
        when (selectedPhotos) {
            1 -> context.getString(R.string.filter_with)
            2 -> context.getString(R.string.filter_without)
            3 -> context.getString(R.string.filter_all)
            else -> ""
        }
    )
}
