package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class `FieldSelectedState$$ExternalSyntheticLambda12`(@JvmField val `f$0`: FieldSelectedState) : Function2<PictureItemInterface, Int, Any?> {
    /**
     * The handler's return value is passed back unchanged as this function's result.
     */
    override fun invoke(picture: PictureItemInterface, position: Int): Any? {
        return FieldSelectedState.`$r8$lambda$DBqErun8YTHzVhEP6zZpgsI4Cuk`(this.`f$0`, picture, position)
    }
}
