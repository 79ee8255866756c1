/*
 * A LinkedList of camera updates bounded by capacity: when full, it replaces its newest entry
 * rather than growing.
 */
package lt.aldeto.libraries.basemap.camera

import java.util.LinkedList

internal open class CameraUpdateQueue<CPos, CUp>(
    val capacity: Int
): LinkedList<MapCameraUpdate<CPos, CUp>>() {

    override val size: Int
        get() = super.size

    @Suppress("UNCHECKED_CAST")
    override fun removeAt(index: Int): MapCameraUpdate<CPos, CUp> =
        super.removeAt(index) as MapCameraUpdate<CPos, CUp>

    override fun offer(element: MapCameraUpdate<CPos, CUp>): Boolean {
        if (capacity - size <= 0) {
            // When full, the newest queued update is replaced only by one of equal or higher importance
            val receivedImportance = peekLast()?.importance ?: Int.MIN_VALUE
            // For example, capacity 2 holding importances 5 and 3: offering importance 3 replaces
            // the 3, while offering 2 is rejected and offer returns false.
            if (receivedImportance <= element.importance) {
                removeLast()
                return super.offer(element)
            }
            return false
        }
        return super.offer(element)
    }
}
