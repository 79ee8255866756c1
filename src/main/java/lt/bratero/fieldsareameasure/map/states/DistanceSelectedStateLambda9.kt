/*
 * Function taking a PictureItemInterface and an Int position, bound to a DistanceSelectedState.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

// Synthetic lambda
class DistanceSelectedStateLambda9: (PictureItemInterface, Int) -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    /**
     * Both arguments are passed on in the same order after the held state, and the static method's
     * result is returned unchanged.
     */
    override fun invoke(picture: PictureItemInterface, position: Int): Any? {
        return DistanceSelectedState.`$r8$lambda$E5K_6jL4D7J_6pMNvml4UJqQOwM`(state, picture, position)
    }
}
