/*
 * Lazily fills an array of slots with cache entries so each index ends up holding one entry, even
 * when several threads race to create it. The two Object fields are read in two ways. The
 * getOrCreate methods treat slots as an AtomicReferenceArray and source as KeyParams.
 * notifySession treats slots as a PositionHolder and source as a SessionContext. Which methods
 * work therefore depends on what the chosen constructor stored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ConcurrentTypedCache implements SessionNotifier {
    public Object slots;
    public Object source;

    public ConcurrentTypedCache() {
    }

    /**
     * Sets up the array form. size fixes the valid index range as 0 to size-1, and every slot
     * starts null.
     */
    public ConcurrentTypedCache(KeyParams keyParams, int size) {
        this.source = keyParams;
        this.slots = new AtomicReferenceArray(size);
    }

    public ConcurrentTypedCache(Object slots, Object source) {
        this.slots = slots;
        this.source = source;
    }

    /**
     * Returns the entry already in the slot, or builds a FileEntry through KeyParams and tries to
     * publish it. The candidate is built before publishing, so under a race it may be created and
     * then dropped.
     */
    public CachedEntry getOrCreateFile(String name, int index, boolean flag) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.slots;
        CachedEntry cachedEntry = (CachedEntry) atomicReferenceArray.get(index);
        if (cachedEntry == null) {
            FileEntry fileEntry = ((KeyParams) this.source).newFileEntry(name, flag);
            // Retry the compare-and-set while the slot is still empty. Once any thread has stored
            // an entry, stop and return that winner instead of our own candidate.
            do {
                if (atomicReferenceArray.compareAndSet(index, null, fileEntry)) {
                    return fileEntry;
                }
            } while (atomicReferenceArray.get(index) == null);
            CachedEntry cachedEntry2 = (CachedEntry) atomicReferenceArray.get(index);
            cachedEntry2.getClass();
            return cachedEntry2;
        }
        return cachedEntry;
    }

    /**
     * Uses the same publish-once pattern as getOrCreateFile. The new SpanEntry uses the clock held
     * by KeyParams.
     */
    public CachedEntry getOrCreateSpan(int index, String name, String value) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.slots;
        CachedEntry cachedEntry = (CachedEntry) atomicReferenceArray.get(index);
        if (cachedEntry == null) {
            ClockSource clockSource = (ClockSource) ((KeyParams) this.source).clock;
            SpanEntry spanEntry = new SpanEntry(name, clockSource, value);
            do {
                if (atomicReferenceArray.compareAndSet(index, null, spanEntry)) {
                    return spanEntry;
                }
            } while (atomicReferenceArray.get(index) == null);
            CachedEntry cachedEntry2 = (CachedEntry) atomicReferenceArray.get(index);
            cachedEntry2.getClass();
            return cachedEntry2;
        }
        return cachedEntry;
    }

    public CachedEntry getOrCreateTicker(String name, int index, long period) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.slots;
        CachedEntry cachedEntry = (CachedEntry) atomicReferenceArray.get(index);
        if (cachedEntry == null) {
            ClockSource clockSource = (ClockSource) ((KeyParams) this.source).clock;
            TickerEntry tickerEntry = new TickerEntry(name, clockSource, period);
            do {
                if (atomicReferenceArray.compareAndSet(index, null, tickerEntry)) {
                    return tickerEntry;
                }
            } while (atomicReferenceArray.get(index) == null);
            CachedEntry cachedEntry2 = (CachedEntry) atomicReferenceArray.get(index);
            cachedEntry2.getClass();
            return cachedEntry2;
        }
        return cachedEntry;
    }

    @Override
    public void notifySession(Object obj) {
        SyncPosition syncPosition = (SyncPosition) ((PositionHolder) this.slots).position;
        ((SessionEventListener) obj).onSessionOpened(0, syncPosition, (SessionContext) this.source);
    }
}
