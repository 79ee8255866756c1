package lt.aldeto.libraries.map.utils

import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * bidirectional map with two sided references of value K and V. Used for Map
 * functions. K: type key, V: type value.
 */
open class BiDirectionMapKeyed<K : BiDirectionMapKeyed.KeyedEntry, V> : HashMap<K, V>() {
    interface KeyedEntry {
        val idKey: String
    }

    companion object {
        private const val serialVersionUID = -7457289971962812909L
    }

    /**
     * Kept in step with the base map by put and the remove methods: value to key, and idKey to
     * value.
     */
    internal var reverseMap: HashMap<V, K> = HashMap()
    internal var keyedMap: HashMap<String, V> = HashMap()

    val lock = ReentrantLock()

    /**
     * The copy is filled through put, so it builds its own indexes and has its own lock.
     */
    fun copy(): BiDirectionMapKeyed<K, V> {
        val result = BiDirectionMapKeyed<K, V>()
        result.putAll(this)
        return result
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = super.entries

    override operator fun get(key: K): V? {
        lock.withLock {
            return super.get(key)
        }
    }

    fun getByStringKey(key: String): V? {
        lock.withLock {
            return keyedMap[key]
        }
    }

    override val keys: MutableSet<K>
        get() = super.keys

    override val size: Int
        get() = super.size

    fun getKeyByStringKey(key: String): K? {
        lock.withLock {
            val value = keyedMap[key]
            return reverseMap[value]
        }
    }

    @Synchronized
    fun getReverse(value: V): K? {
        lock.withLock {
            return reverseMap[value]
        }
    }

    override val values: MutableCollection<V>
        get() = super.values

    /**
     * The old value under this key is dropped from reverseMap first. If one value is stored under
     * several keys, reverseMap keeps only the latest key.
     */
    override fun put(key: K, value: V): V? {
        lock.withLock {
            var result: V? = super.put(key, value)
            result?.run {
                reverseMap.remove(this)
            }
            result?.run { keyedMap.remove(key.idKey) }
            keyedMap[key.idKey] = value

            reverseMap[value] = key
            return result
        }
    }

    /**
     * Copies all of the mappings from the specified map to this map by calling
     * [put] once for each mapping from key `k` to value `v` in the specified map.
     *
     * @param m
     * mappings to be stored in this map
     */
    override fun putAll(m: Map<out K, V>) {
        // Each mapping goes through put so both indexes stay current; the lock is taken per entry,
        // not for the whole batch.
        for ((key, value) in m) {
            put(key, value)
        }
    }

    override fun remove(key: K): V? {
        lock.withLock {
            val value: V? = super.remove(key)
            reverseMap.remove(value)
            keyedMap.remove(key.idKey)
            return value
        }
    }

    /**
     * Follows idKey to value to key, then removes that key from the base map; returns null if
     * either index lacks the entry.
     */
    fun removeKeyed(key: String): V? {
        lock.withLock {
            val value = keyedMap.remove(key)

            value?.run {
                val key = reverseMap.remove(this)

                if (key != null) {
                    return super.remove(key)
                }
            }

            return null
        }
    }

    /**
     * Always throws; only remove(key) and removeKeyed update reverseMap and keyedMap.
     */
    override fun remove(key: K, value: V): Boolean {
        throw UnsupportedOperationException("remove operation while double checking value is not supported")
    }
}
