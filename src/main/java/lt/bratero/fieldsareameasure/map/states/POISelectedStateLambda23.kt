/*
 * When invoked, it hands its stored state to a POISelectedState static method.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda23(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$VMwjMh5PCJmJMxxmYqmtgyvCGiQ`(state)
}
