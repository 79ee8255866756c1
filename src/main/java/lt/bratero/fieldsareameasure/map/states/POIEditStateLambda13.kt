/*
 * No-argument function that returns whatever POIEditState.loadDefault returns.
 */
package lt.bratero.fieldsareameasure.map.states

class POIEditStateLambda13(@JvmField val state:POIEditState):Function0<Any?> {
   override fun invoke():Any? = state.loadDefault()

}
