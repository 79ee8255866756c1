/*
 * Abstract base declaring the raw Comparable interface, adding no members of its own.
 */
package unnamed;

public abstract class ComparableBase implements Comparable {
}
