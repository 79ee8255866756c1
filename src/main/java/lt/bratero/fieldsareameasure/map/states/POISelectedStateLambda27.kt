/*
 * Invoking it passes the held state to a POISelectedState static method and returns nothing.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda27(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$DntM3wkKPMRttJHndNNvaso9TiQ`(state)
}
