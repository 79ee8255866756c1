/*
 * When invoked, it passes its stored state to a POISelectedState static method.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda19(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$LcYM3LDhjiTgWddFf1dLR5JHpPA`(state)
}
