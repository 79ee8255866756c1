/*
 * A no-argument callback that forwards its stored state to a POISelectedState static method.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda28(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$j_WvgqQX6ijJ5_3Z8K69U_eupqE`(state)
}
