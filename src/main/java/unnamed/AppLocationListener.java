/*
 * Marker interface that adds no members to the ls1 type it extends.
 */
package unnamed;

public interface AppLocationListener extends ls1 {
}
