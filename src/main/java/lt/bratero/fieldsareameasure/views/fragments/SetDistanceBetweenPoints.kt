/*
 * Sets the distance-between-points row's value without switching threads, so the caller must be on
 * the main thread.
 */
package lt.bratero.fieldsareameasure.views.fragments

internal fun FragmentSettings2.setDistanceBetweenPoints(option: Boolean) {
    mViewBinding.distanceBetweenPoints.setBooleanValue(option)
}
