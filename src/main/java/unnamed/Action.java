/*
 * Declares one callback with no arguments and no result, run only for its side effects.
 */
package unnamed;

public interface Action {
    void apply();
}
