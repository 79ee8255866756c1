/*
 * Declares a single accessor that returns an object's bounds, typed as Object.
 */
package unnamed;

public interface Boundable {

	Object getBounds();
}
