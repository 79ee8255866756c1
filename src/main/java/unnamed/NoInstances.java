/*
 * Empty class whose private constructor stops instances from being created anywhere else.
 */
package unnamed;

public final class NoInstances {
    private NoInstances() {
    }
}
