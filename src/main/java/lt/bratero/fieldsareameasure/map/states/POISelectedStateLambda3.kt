/*
 * Forwards a picture item and an Int, after the held state, to a POISelectedState static method;
 * invoke returns Unit.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class POISelectedStateLambda3(val state: POISelectedState) : Function2<PictureItemInterface, Int, Unit> {
  override fun invoke(p1: PictureItemInterface, p2: Int): Unit = POISelectedState.`$r8$lambda$XYFe7URRX_NVAhqUrBufH2QEgik`(state, p1, p2)
}
