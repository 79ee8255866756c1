/*
 * Location function that returns what POIEditState.onLocationReceived produces for the given
 * Location, which may be null.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location

class POIEditStateLambda9(@JvmField val state:POIEditState):Function1<Location,Any?> {
   override fun invoke(location:Location):Any? = state.onLocationReceived(location)

}
