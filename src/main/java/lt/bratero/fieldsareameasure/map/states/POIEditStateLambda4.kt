/*
 * Runnable that calls POIEditState.onRunRequested each time it runs.
 */
package lt.bratero.fieldsareameasure.map.states

class POIEditStateLambda4(@JvmField val state:POIEditState):Runnable {
   override fun run():Unit = state.onRunRequested()

}
