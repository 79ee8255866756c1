/*
 * Wraps a POISelectedState static method as a Runnable, passing the held state when run.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda7(val state: POISelectedState) : Runnable {
  override fun run(): Unit = POISelectedState.`$r8$lambda$i5jE09ZoA93x6ubpfHkZvCFzenc`(state)
}
