/*
 * Extends HashMap so that put and remove also keep reverseMap, which lists for each value the keys
 * currently mapped to it, so callers can find every key that shares one value. The public lock
 * guards get, put, remove and getReverse, while the Unsafe methods skip it so a caller can hold
 * lock itself around a sequence of them. valuesComparator, not equals, decides in put whether a
 * key moved to another value, and putAll throws.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Provide methods to keep bi-directional relation between keys and values.
 *
 * You should use {@code getReverse()} methods to acquire keys for given value.
 * Note that this is collection should be synchronized
 *
 */
open class ManyToOneRelationMap<K, V>(val valuesComparator: Comparator<V>) : HashMap<K, V>() {

    companion object {
        private const val serialVersionUID = -7457289971962812909L
    }

    /**
     * Value-to-keys index whose lists are dropped once they become empty in removeUnsafe or when
     * put moves a key away from its old value.
     */
    internal var reverseMap = HashMap<V, MutableList<K>>()
    val lock = ReentrantLock()

    override fun get(key: K): V? {
        lock.withLock {
            return super.get(key)
        }
    }

    /**
     * Returns the stored list itself rather than a copy, or a new empty list when the value has no
     * keys; it takes both this object's monitor and lock.
     */
    fun getReverse(value: V): List<K> = synchronized(this) {
        lock.withLock {
            reverseMap[value] ?: mutableListOf()
        }
    }

    fun getReverseUnsafe(value: V): List<K> {
        return reverseMap[value] ?: mutableListOf()
    }

    fun removeReverseUnsafe(value: V) {
        reverseMap.remove(value)
    }

    /**
     * Callers should hold lock; e.g. with a→X and b→X, removing a leaves X→[b], and then removing
     * b deletes the X entry.
     */
    fun removeUnsafe(key: K): V? {
        val value = super.remove(key)
        if (value != null) {
            val keys = reverseMap[value]
            keys?.remove(key)
            if (keys == null || keys.isEmpty()) {
                reverseMap.remove(value)
            }
        }
        return value
    }

    override fun remove(key: K): V? {
        lock.withLock {
            return removeUnsafe(key)
        }
    }

    /**
     * For example, put(a,X) then put(a,Y) removes a from X's list, drops the emptied X entry and
     * leaves Y→[a].
     */
    override fun put(key: K, value: V): V? {
        var oldValue: V? = null
        with(lock) {
            lock()
            try {
                oldValue = super.put(key, value)
                @Suppress("UNCHECKED_CAST")
                if (valuesComparator.compare(oldValue as V, value) != 0) {
                    val oldKeys = reverseMap[oldValue] ?: mutableListOf<K>()
                    oldKeys.remove(key)
                    if (oldValue != null) {
                        reverseMap[oldValue!!] = oldKeys
                        if(oldKeys.isEmpty()){
                            reverseMap.remove(oldValue)
                        }
                    }
                    val keys = reverseMap[value] ?: mutableListOf<K>()
                    keys.add(key)
                    reverseMap[value] = keys
                } else if (oldValue != null) {
                    // Same value again: the key is added only if absent, so repeated puts leave no
                    // duplicate keys in the list.
                    with (reverseMap[oldValue!!]) {
                        val keys = this ?: mutableListOf<K>()
                        if (!keys.contains(key)) keys.add(key)
                        reverseMap[oldValue!!] = keys
                    }
                }
            } finally {
                unlock()
            }
        }

        return oldValue
    }

    override fun putAll(from: Map<out K, V>) {
        throw UnsupportedOperationException("BiDirectionMap putAll operation not supported")
    }
}
