/*
 * Calling invoke hands the captured state to a POISelectedState static method and returns nothing.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda15(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$kXQiOQd_1xlhu6xN2AcF8a3kofY`(state)
}
