/*
 * Sets the measure-photos row's value without switching threads, so the caller must already be on
 * the main thread.
 */
package lt.bratero.fieldsareameasure.views.fragments

internal fun FragmentSettings2.setMeasurePhotos(option: Boolean) {
    mViewBinding.measurePhotos.setBooleanValue(option)
}
