/*
 * Passes each Boolean received, along with the held state, to a POISelectedState static method.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda26(val state: POISelectedState) : (Boolean) -> Unit {
  override fun invoke(p1: Boolean): Unit = POISelectedState.`$r8$lambda$XQuR6B1g0SE_0TT121TARBdzvFU`(state, p1)
}
