/*
 * Invoking it calls onPicturesClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class MeasureSelectedStateLambda35(
    val state: MeasureSelectedState
) : (PictureItemInterface, Int) -> Any? {
    override fun invoke(picture: PictureItemInterface, position: Int): Any? =
        state.onPictureClick(picture, position)
}
