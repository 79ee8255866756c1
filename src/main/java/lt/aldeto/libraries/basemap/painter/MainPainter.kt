package lt.aldeto.libraries.basemap.painter

/**
 * For duplicate keys the last element wins. An empty list gives an empty map.
 */
fun <V, T> List<T>.toMap( keyForValue : (value:T) -> V ): Map<V, T> {
    val destination = mutableMapOf<V, T>()
    val n = this;
    for (element in n) {
        destination[keyForValue(element)] = element
    }

    return destination
}
