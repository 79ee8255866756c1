/*
 * Marker interface that adds no members to vfa.
 */
package unnamed;

public interface ExtensionInterface extends vfa {
}
