/*
 * Small list, array and map helpers that each walk their input once in order. Only
 * removeAllWithPredicate changes its receiver; the rest build new collections.
 */
package lt.aldeto.libraries.basemap.util

/**
 * Removes in place every element matching [func] and returns the same list.
 */
internal inline fun <T> MutableList<T>.removeAllWithPredicate(crossinline func : T.() -> Boolean) : MutableList<T> {
    // Kept elements are gathered first and the receiver is then refilled, so their order survives.
    val temp = mutableListOf<T>()
    for (i in this) {
        if (i.func()) continue
        else temp.add(i)
    }
    clear()
    addAll(temp)
    return this
}


internal fun <T, K, B> List<T>.selfMap(func : T.() -> Pair<K, B>) : Map<K, B> {
    val wrap = mutableMapOf<K, B>()
    for(item in this) {
        val result = item.func()
        // A repeated key overwrites the earlier entry. For example, keying [a, ab] by first letter
        // gives {a=ab}.
        wrap[result.first] = result.second
    }
    return wrap
}

internal fun <IA, IB, OA, OB> Map<IA, IB>.transform(func : (IA, IB) -> Pair<OA, OB>) : Map<OA, OB> {
    val wrap = mutableMapOf<OA, OB>()
    for(item in entries) {
        val result = func(item.key, item.value)
        // As in selfMap, pairs that map to the same output key keep only the last value.
        wrap[result.first] = result.second
    }
    return wrap
}

@Suppress("NAME_SHADOWING")
internal inline fun <T : Any, B> List<T>.transformNullSkipped(func: T.() -> B?): List<B> {
    val mutableList = mutableListOf<B>()
    for (i in this) {
        // Null results are skipped, so the output can be shorter than the input.
        val i = i.func() ?: continue
        mutableList.add(i)
    }
    return mutableList
}

internal inline fun <T : Any, reified B> List<T>.transformToArray(func: T.() -> B): Array<B> {
    // The reified type parameter is what lets a typed Array<B> be created.
    return Array(this.size){
        this[it].func()
    }
}

internal fun <T : Any, B> Array<T>.transformToList(func: T.() -> B): List<B> {
    return mutableListOf<B>().apply {
        this@transformToList.forEach {
            add(it.func())
        }
    }
}

internal inline fun <T : Any, B> List<T>.transform(func: T.() -> B): List<B> {
    val arrayList = mutableListOf<B>()
    for (i in this) {
        arrayList.add(i.func())
    }
    return arrayList
}
