package lt.bratero.fieldsareameasure.views.fragments

import lt.bratero.fieldsareameasure.data.MapLongClickOption

/**
 * Formats the option code with MapLongClickOption using requireContext, so the fragment must be
 * attached when this runs.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun FragmentSettings2.setLongPressSummary(option: Int) {
    mViewBinding.longPressOptions.setSummary(MapLongClickOption.convertToString(option, requireContext()))
}
