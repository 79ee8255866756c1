/*
 * Lets a POISelectedState static method run as a Runnable, with the held state as its argument.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda24(val state: POISelectedState) : Runnable {
  override fun run(): Unit = POISelectedState.`$r8$lambda$pW1l3NVfiETUpX6jUvtTlx5Ao60`(state)
}
