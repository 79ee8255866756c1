/*
 * Invoking it passes the captured state to a POISelectedState static method and returns nothing.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda21(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$xdJS_oA5chxCnnEZPwfrEKwH1D0`(state)
}
