/*
 * Bounded FIFO of pending map camera updates. offer appends while space remains. Once size reaches
 * capacity, offer can replace the newest queued update, depending on importance.
 */
package lt.bratero.fieldnavigator.ui.main.map.manager.camera

import java.util.LinkedList

class CameraUpdateQueue(val capacity: Int): LinkedList<MapCameraUpdate>() {
    override val size: Int
        get() = super.size

    override fun remove(element: MapCameraUpdate): Boolean = super.remove(element)

    override fun removeAt(index: Int): MapCameraUpdate = super.removeAt(index)

    override fun indexOf(element: MapCameraUpdate): Int = super.indexOf(element)

    override fun lastIndexOf(element: MapCameraUpdate): Int = super.lastIndexOf(element)

    override fun contains(element: MapCameraUpdate): Boolean = super.contains(element)

    // When full, the last queued update is replaced only if it is not more important than the new one
    override fun offer(e: MapCameraUpdate): Boolean {
        return if (capacity - size <= 0) {
            val last = peekLast()
            // Ties favour the newcomer. For example, if the last queued update has importance 2,
            // an incoming 2 or 3 replaces it, but an incoming -1 returns false and is dropped.
            if ((last?.getImportance() ?: Int.MIN_VALUE) <= e.getImportance()) {
                removeLast()
                super.offer(e)
            } else {
                false
            }
        } else {
             super.offer(e)
        }
    }
}
