/*
 * Builds a cache key by casting the object to ThumbRequestHolder and asking its request for a
 * thumbnail key. A null object throws NullPointerException, and an object of another type throws
 * ClassCastException.
 */
package unnamed;

public final class ThumbCacheKeyFetcher implements CacheKeyFetcher {
    @Override
    public final String key(Object obj, CacheOptions options) {
        ThumbRequestHolder thumbRequestHolder = (ThumbRequestHolder) obj;
        thumbRequestHolder.getClass();
        return thumbRequestHolder.request.getThumbCacheKey();
    }
}
