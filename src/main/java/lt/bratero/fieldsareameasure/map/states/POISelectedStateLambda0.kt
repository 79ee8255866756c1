/*
 * Runs a POISelectedState static method on the held state when invoked without arguments.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda0(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$oq4JE8gH9CEzg4p4r0Im8bP7AWQ`(state)
}
