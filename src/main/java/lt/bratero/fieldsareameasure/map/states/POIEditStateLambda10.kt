/*
 * No-argument function that passes its captured LatLng function to POIEditState.runWithCallback
 * and returns the result.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng

class POIEditStateLambda10(@JvmField val state:POIEditState, @JvmField val function:Function1<LatLng,Any?>):Function0<Any?> {
   override fun invoke():Any? = state.runWithCallback(function)

}
