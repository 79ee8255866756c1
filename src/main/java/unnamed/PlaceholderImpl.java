/*
 * Implements MarkerInterface with no members, giving that interface a concrete instance.
 */
package unnamed;

public final class PlaceholderImpl implements MarkerInterface {
}
