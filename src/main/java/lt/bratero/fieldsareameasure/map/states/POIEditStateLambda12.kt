/*
 * No-argument function that returns whatever POIEditState.loadCurrent returns.
 */
package lt.bratero.fieldsareameasure.map.states

class POIEditStateLambda12(@JvmField val state:POIEditState):Function0<Any?> {
   override fun invoke():Any? = state.loadCurrent()

}
