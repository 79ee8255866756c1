/*
 * Caches one composable content lambda per slot key, reusing it while the entry's group key and
 * item content stay equal and replacing the entry otherwise. Value lookups check the entries first
 * and fall back to an item provider from the factory.
 */
package unnamed;

public final class CompositionCache {
    public final CacheStore store;
    public final ContentLambda factory;
    public final EntryMap entries;

    public CompositionCache(CacheStore parent, ContentLambda contentLambda) {
        this.store = parent;
        this.factory = contentLambda;
        long[] emptyMetadata = MapDefaults.EMPTY;
        this.entries = new EntryMap();
    }

    /**
     * Worked case: a call with group 7, key k and content c stores a new entry; a second call with
     * the same three values returns the same lambda, while group 8 or different content replaces
     * the entry stored for k.
     */
    public final lb3 getOrCreateLambda(int groupKey, Object slotKey, Object itemContent) {
        EntryMap entries = this.entries;
        CacheEntry entry = (CacheEntry)entries.get(slotKey);
        if (entry != null && entry.groupKey == groupKey && ObjectEquality.areEqual(entry.itemContent, itemContent)) {
            u31 composableLambda = entry.lambda;
            if (composableLambda == null) {
                CompositionCache owner = entry.owner;
                ItemClickLambda function5 = new ItemClickLambda(owner, entry, (byte)8);
                // The lambda is built lazily and stored on the entry, so later hits return the
                // identical instance.
                composableLambda = new u31(818252804, true, function5);
                entry.lambda = composableLambda;
            }
            return composableLambda;
        }
        CacheEntry cacheEntry = new CacheEntry(this, groupKey, slotKey, itemContent);
        entries.set(slotKey, cacheEntry);
        u31 composableLambda = cacheEntry.lambda;
        if (composableLambda == null) {
            ItemClickLambda function5 = new ItemClickLambda(this, cacheEntry, (byte)8);
            return cacheEntry.lambda = new u31(818252804, true, function5);
        }
        return composableLambda;
    }

    public final Object findCachedValue(Object obj) {
        if (obj != null) {
            CacheEntry cacheEntry = (CacheEntry)this.entries.get(obj);
            if (cacheEntry != null) {
                return cacheEntry.itemContent;
            }
            // The provider is fetched only on a cache miss, and an index of -1 from it means the
            // key is unknown, which yields null.
            ar4 provider = (ar4)this.factory.invoke();
            int n = provider.d(obj);
            if (n != -1) {
                return provider.c(n);
            }
        }
        return null;
    }
}
