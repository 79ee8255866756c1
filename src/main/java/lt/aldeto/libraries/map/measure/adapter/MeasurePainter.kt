/*
 * Indexes list items by a derived key; duplicate keys keep the last item.
 */
package lt.aldeto.libraries.map.measure.adapter

infix fun <V, T> List<T>.toMap(keyForValue: (T) -> V): Map<V, T> {
    val map = mutableMapOf<V, T>()

    forEach {
        map[keyForValue(it)] = it
    }

    return map
}
