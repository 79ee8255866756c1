/*
 * Declares a single lookup that returns the SqlStatement stored under a string key.
 */
package unnamed;

public interface FeatureLookup {
    SqlStatement findByKey(String key);
}
