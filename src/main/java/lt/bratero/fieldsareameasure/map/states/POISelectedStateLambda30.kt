/*
 * When invoked, it hands its captured state to a POISelectedState static method.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda30(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$7cbe7MhsaaMSYGEkKm2UCVVnapU`(state)
}
