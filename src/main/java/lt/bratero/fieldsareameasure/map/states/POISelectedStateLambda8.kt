/*
 * Passes each Int received, along with the held state, to a POISelectedState static method.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda8(val state: POISelectedState) : (Int) -> Unit {
  override fun invoke(p1: Int): Unit = POISelectedState.`$r8$lambda$ikTYbsiwpT5LO8UZPCaKa_HO3Y8`(state, p1)
}
