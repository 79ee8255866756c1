/*
 * A no-argument callback that runs a POISelectedState static method on the captured state.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda25(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$tKyB5J2_ZnNhgELM6z47IiMDWc8`(state)
}
