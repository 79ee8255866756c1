/*
 * Holds one long config flag whose default value is -1.
 */
package unnamed;

public abstract class SequentialCacheConfig {
    public static final ConfigFlag SEQUENTIAL_CACHE_DELAY_SECONDS = ConfigFlag.ofLong(-1L, "gads:sequential_cache_delay_to_load_seconds");
}
