/*
 * Weak reference to a cached resource that keeps the non-null cache key and the resource's
 * memory-cacheable flag. Both stay readable after the referent is collected and the reference
 * reaches its queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceReference extends WeakReference {
    public final CacheKey key;
    public ResourceHolder queueEntry;
    public final boolean isMemoryCacheable;

    public ResourceReference(CacheKey key, CachedResource referent, ReferenceQueue queue) {
        super(referent, queue);
        Checks.requireNonNull(key, "Argument must not be null");
        this.key = key;
        boolean memoryCacheable = referent.isMemoryCacheable;
        this.queueEntry = null;
        this.isMemoryCacheable = memoryCacheable;
    }
}
