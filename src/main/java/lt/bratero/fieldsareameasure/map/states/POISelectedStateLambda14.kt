/*
 * A no-argument callback that calls a POISelectedState static method with the captured state.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda14(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$lbQ6kSpzAUwqw2vCHsoA3AScOdQ`(state)
}
