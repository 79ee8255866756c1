/*
 * Passes each UnitVariable it receives, together with the held state, to a POISelectedState static
 * method.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class POISelectedStateLambda9(val state: POISelectedState) : (UnitVariable) -> Unit {
  override fun invoke(p1: UnitVariable): Unit = POISelectedState.`$r8$lambda$k4XR9o_nvnicHYA_ZOrgLlpSOp4`(state, p1)
}
