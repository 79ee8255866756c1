/*
 * Forwards an Int and a Boolean, after the held state, to a POISelectedState static method.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda16(val state: POISelectedState) :
    Function2<Int, Boolean, Unit> {
  override fun invoke(p1: Int, p2: Boolean): Unit =
      POISelectedState.`$r8$lambda$RG8fAxrm80KWSXLkmbmXoXYDiRY`(state, p1, p2)
}
