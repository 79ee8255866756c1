/*
 * Keeps a list of owner objects that want the map's scroll and zoom gestures off, and enables
 * those gestures only while the list is empty. Every add, remove or clear calls
 * invalidateGesturesState, which writes both flags to mMap.uiSettings. mMap must therefore be
 * assigned before any of these calls, or the lateinit access throws.
 */
package lt.aldeto.libraries.map.measure.measures.edit.gesture

import com.google.android.gms.maps.GoogleMap

open class GestureBlocker() {
    lateinit var mMap: GoogleMap
    val blockers = mutableListOf<Any>()

    fun clearBlockers(){
        blockers.clear()
        invalidateGesturesState()
    }

    open fun setGesturesEnabled(thisRef: Any, state: Boolean) {
        if (state) {
            unblockGestures(thisRef)
        } else {
            blockGestures(thisRef)
        }
    }

    open fun blockGestures(thisRef: Any){
        if (!blockers.contains(thisRef)) {
            blockers.add(thisRef)
        }
        invalidateGesturesState()
    }

    open fun invalidateGesturesState() {
        if (blockers.isEmpty()) {
            mMap.uiSettings.isScrollGesturesEnabled = true
            mMap.uiSettings.isZoomGesturesEnabled = true
        } else {
            mMap.uiSettings.isScrollGesturesEnabled = false
            mMap.uiSettings.isZoomGesturesEnabled = false
        }
    }

    open fun unblockGestures(thisRef: Any) : Boolean {
        // Returns whether the owner was registered; an unknown owner still re-applies the current
        // state.
        val removed = if (blockers.contains(thisRef)) {
            blockers.remove(thisRef)
            true
        } else {
            false
        }
        invalidateGesturesState()
        return removed
    }
}
