/*
 * No-argument function that returns whatever POIEditState.loadPending returns.
 */
package lt.bratero.fieldsareameasure.map.states

class POIEditStateLambda14(@JvmField val state:POIEditState):Function0<Any?> {
   override fun invoke():Any? = state.loadPending()

}
