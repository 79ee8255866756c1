/*
 * Contract for checking paths and creating a CallbackFlow from a ResultRequest.
 */
package unnamed;

public interface PathPredicateSource {
    boolean matchesPath(PathInfo path);

    CallbackFlow createResult(ResultRequest request);

    boolean isAllowed(PathInfo path);
}
