/*
 * Location function that gives POIEditState.forwardLocation both the captured inner Location
 * function and each received Location.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location

class POIEditStateLambda7(@JvmField val state:POIEditState, @JvmField val function:Function1<Location,Any?>):Function1<Location,Any> {
   override fun invoke(location:Location):Any = state.forwardLocation(function, location)

}
