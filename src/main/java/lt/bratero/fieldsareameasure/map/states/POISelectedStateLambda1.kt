/*
 * Passes each Boolean it receives, along with the held state, to a POISelectedState static method.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda1(val state: POISelectedState) : (Boolean) -> Unit {
  override fun invoke(p1: Boolean): Unit = POISelectedState.`$r8$lambda$09WbcEAPQr2FO9PZOomi_mFGOMc`(state, p1)
}
