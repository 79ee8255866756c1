/*
 * Resolves font requests to typefaces through a lock-guarded cache. resolve shifts the requested
 * weight by the configured adjustment, clamped to 1..1000, and hands the request to getTypeface.
 * getTypeface returns a cached entry if it is still cacheable. Otherwise it loads one outside the
 * lock and stores it only if no entry appeared meanwhile and the result is cacheable. A load
 * failure is logged and gives null.
 */
package unnamed;

public final class FontLoader implements FontLoaderApi {
    public final FontHost fontHost;
    public final FontConfig fontConfig;
    public final LockedCache cacheHolder;
    public final TypefaceCache fontCache;
    public final MultiTypeHolder fontKeyFactory;
    public final SwitchLambda loaderAdapter;

    public FontLoader(FontHost fontHost, FontConfig fontConfig) {
        // The request cache comes from a static field, so loaders built from it share the same
        // entries.
        LockedCache result = SharedInstances.requestCache;
        TypefaceCache typefaceCache = new TypefaceCache(SharedInstances.asyncCache);
        MultiTypeHolder keyFactory = new MultiTypeHolder((byte) 19);
        this.fontHost = fontHost;
        this.fontConfig = fontConfig;
        this.cacheHolder = result;
        this.fontCache = typefaceCache;
        this.fontKeyFactory = keyFactory;
        this.loaderAdapter = new SwitchLambda(this, (byte) 23);
    }

    public final InProgressValue getTypeface(TypefaceRequest request) {
        LockedCache cacheHolder = this.cacheHolder;
        LoadFunction load = new LoadFunction(this, request, (byte) 24);
        // The lookup runs under the lock; a hit that is no longer cacheable is evicted, so the
        // request is loaded again below.
        synchronized ((CacheLock) cacheHolder.lock) {
            InProgressValue cached = (InProgressValue) ((KeyedCache) cacheHolder.cache).get(request);
            if (cached != null) {
                if (cached.isCacheable()) {
                    return cached;
                }
                ((KeyedCache) cacheHolder.cache).remove(request);
            }
        }
        InProgressValue loaded;
        try {
            // Loading happens outside the lock so a slow load doesn't block other lookups; two
            // threads may therefore load the same request at once.
            loaded = (InProgressValue) load.invoke(new TypefaceLoader(cacheHolder, request, (byte) 26));
        } catch (Exception e) {
            RealmLog2.error("Could not load font", e);
            return null;
        }
        synchronized ((CacheLock) cacheHolder.lock) {
            // An entry put by another thread in the meantime is kept; this caller still returns
            // its own loaded value.
            if (((KeyedCache) cacheHolder.cache).get(request) == null && loaded.isCacheable()) {
                ((KeyedCache) cacheHolder.cache).put(request, loaded);
            }
        }
        return loaded;
    }

    public final InProgressValue resolve(FontFamily fontFamily, FontWeight weight, int fontStyle, int fontSynthesis) {
        int adjustment = fontConfig.weightAdjustment;
        FontWeight adjustedWeight;
        // Both 0 and Integer.MAX_VALUE mean no adjustment. For example, weight 700 with adjustment
        // 400 gives 1100, which is clamped to 1000.
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            int value = RangeUtils.coerceIn(weight.weight + adjustment, 1, 1000);
            adjustedWeight = new FontWeight(value);
        } else {
            adjustedWeight = weight;
        }
        return getTypeface(new TypefaceRequest(fontFamily, adjustedWeight, fontStyle, fontSynthesis, null));
    }
}
