/*
 * No-argument function that returns whatever POIEditState.loadValue returns.
 */
package lt.bratero.fieldsareameasure.map.states

class POIEditStateLambda5(@JvmField val state:POIEditState):Function0<Any?> {
   override fun invoke():Any? = state.loadValue()

}
