/*
 * A no-argument callback that calls a POISelectedState static method with the held state.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda20(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$kMFw_w4toHZVZygINsS8cJdysYk`(state)
}
