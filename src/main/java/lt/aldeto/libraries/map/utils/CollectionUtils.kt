/*
 * Passes a map's entries to action in lists of chunkSize, in iteration order, remainder last: 5
 * entries at size 2 give lists of 2, 2 and 1.
 */
package lt.aldeto.libraries.map.utils

inline fun <K, V> Map<out K, V>.forEachChunked(chunkSize: Int, action: (List<Map.Entry<K, V>>) -> Unit) {
    val segment = mutableListOf<Map.Entry<K, V>>()

    for((idx, entry) in this.entries.toMutableList().withIndex()) {
        segment.add(entry)

        if ((idx + 1) % chunkSize == 0) {
            action(segment.toList())
            segment.clear()
        }
    }

    if(0 < segment.size) {
        action(segment.toList())
    }
}
