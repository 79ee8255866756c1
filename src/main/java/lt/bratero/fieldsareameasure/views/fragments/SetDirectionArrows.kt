/*
 * Sets the direction-arrows row's value without switching threads, so the caller must already be
 * on the main thread.
 */
package lt.bratero.fieldsareameasure.views.fragments

internal fun FragmentSettings2.setDirectionArrows(options: Boolean) {
    mViewBinding.directionArrows.setBooleanValue(options)
}
