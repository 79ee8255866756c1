package lt.aldeto.libraries.basemap.painter

import java.util.IdentityHashMap

import lt.aldeto.libraries.basemap.Overlay

/**
 * Recycles a painter's handle markers instead of recreating them.
 *
 * Entries are matched by what identifies them, and only genuinely new handles are created.
 *
 * [R] identifies a handle across syncs.
 */
class HandleOverlayPool<O : Overlay, R : Any>(private val renderer: HandleOverlayRenderer<O, R>) {
    /**
     * syncAll replaces this map with a new one, so a set taken earlier from refs stops tracking
     * later changes.
     */
    private var entries = hashMapOf<R, Entry<O>>()

    // Reverse lookup for hit testing: the touched overlay maps straight back to the handle it represents.
    private val refsByOverlay = IdentityHashMap<O, R>()


    fun contains(ref: R): Boolean = ref in entries

    /** Handles currently rendered, in no particular order. */
    val refs: Set<R>
        get() = entries.keys

    /** Number of handles currently rendered. */
    val size: Int
        get() = entries.size

    /** The overlay currently representing [ref], or null when it is not part of the committed state. */
    fun overlayFor(ref: R): O? = entries[ref]?.overlay

    /** Maps a touched overlay back to the handle it represents, or null when it belongs to no handle. */
    fun refFor(overlay: O): R? = refsByOverlay[overlay]

    /** Removes a single handle. */
    fun remove(ref: R) {
        entries.remove(ref)?.let(::discard)
    }

    /**
     * Removes the overlay and forgets it, so a later recycle of the same overlay can never resolve to
     * a handle that no longer exists.
     */
    private fun discard(entry: Entry<O>) {
        refsByOverlay -= entry.overlay
        entry.overlay.remove()
    }

    fun clear() {
        // Removes every overlay directly and empties both maps, leaving no stale reverse lookups.
        entries.values.forEach { it.overlay.remove() }
        entries.clear()
        refsByOverlay.clear()
    }

    /** Syncs a single handle. */
    fun syncOne(ref: R, signature: Any) {
        val entry = entries[ref]
        if (entry != null) {
            // Calls the renderer only when the overlay is not rendered or its signature changed.
            if (!entry.overlay.isRendered || entry.signature != signature) {
                renderer.update(ref, entry.overlay)
                entry.signature = signature
            }
        } else {
            val overlay = renderer.create(ref)
            entries[ref] = Entry(overlay, signature)
            refsByOverlay[overlay] = ref
        }
    }

    /**
     * Brings the set of rendered overlays into agreement with the desired [wanted] handles,
     * recycling entries wherever their signature still matches.
     */
    fun syncAll(wanted: List<R>, signatureOf: (R) -> Any) {
        // Roll the current state forward so the overlays that survive untouched are not recreated at all.
        val current = entries
        // Sized at twice the wanted count, at least 16, so filling it stays under the default 0.75
        // load factor without rehashing.
        val next = HashMap<R, Entry<O>>(maxOf(16, wanted.size * 2))
        val toCreateRefs = mutableListOf<R>()
        val toCreateSigs = mutableListOf<Any>()

        wanted.forEach { ref ->
            val sig = signatureOf(ref)
            // Removing claims the entry, so everything still in current afterwards is a spare.
            val entry = current.remove(ref)
            // An entry is kept as is only when it is still rendered and its signature is
            // unchanged.
            if (entry != null && entry.overlay.isRendered && entry.signature == sig) {
                next[ref] = entry
            } else {
                // Put it back so it can still be recycled as a spare.
                if (entry != null) current[ref] = entry
                toCreateRefs.add(ref)
                toCreateSigs.add(sig)
            }
        }

        // Fast path: every handle kept its own overlay, so no renderer call is needed.
        if (toCreateRefs.isEmpty()) {
            // All good; destroy whatever was not reused.
            current.values.forEach(::discard)
            entries = next
            return
        }

        // Index the spares by the signature they can still serve. A pending handle then finds a
        // compatible overlay in a bucket instead of scanning every spare for each one.
        val spareBySignature = hashMapOf<Any, ArrayDeque<Entry<O>>>()
        val unused = ArrayDeque<Entry<O>>()
        // Overlays that are no longer rendered cannot match by signature and must be restyled
        // before reuse.
        current.values.forEach { e ->
            if (e.overlay.isRendered) spareBySignature.getOrPut(e.signature) { ArrayDeque() }.addLast(e)
            else unused.addLast(e)
        }

        val unresolved = ArrayList<Int>()
        toCreateRefs.forEachIndexed { i, ref ->
            val recycled = spareBySignature[toCreateSigs[i]]?.let { if (it.isNotEmpty()) it.removeFirst() else null }
            if (recycled != null) {
                next[ref] = recycled
                // Overwrites the overlay's previous handle, since the reverse map is keyed by
                // overlay identity.
                refsByOverlay[recycled.overlay] = ref
            } else {
                unresolved.add(i)
            }
        }
        // Matching spares left unclaimed can still be restyled for the unresolved handles.
        spareBySignature.values.forEach { unused.addAll(it) }

        unresolved.forEach { i ->
            val ref = toCreateRefs[i]
            val sig = toCreateSigs[i]
            // Restyling a spare is preferred over creating a new overlay.
            val spare = unused.removeFirstOrNull()
            if (spare != null) {
                // Re-anchor it onto the handle that now needs it and restyle it in place.
                renderer.update(ref, spare.overlay)
                spare.signature = sig
                next[ref] = spare
                refsByOverlay[spare.overlay] = ref
            } else {
                val overlay = renderer.create(ref)
                next[ref] = Entry(overlay, sig)
                refsByOverlay[overlay] = ref
            }
        }

        // Whatever is left over no longer corresponds to any handle; destroy it only then.
        unused.forEach(::discard)

        // From here on the map holds exactly the desired handles.
        entries = next
    }

    /** A rendered overlay in the pool together with the signature it was last synced with. */
    class Entry<O>(val overlay: O, var signature: Any)
}
