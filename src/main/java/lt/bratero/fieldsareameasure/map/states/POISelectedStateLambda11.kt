/*
 * Invoking this no-argument callback runs a POISelectedState static method on the held state.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda11(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$TZyKmRADxFVNL_s0d6Ma1_MCIFw`(state)
}
