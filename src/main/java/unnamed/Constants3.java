/*
 * Holds one shared ConfigFlag constant, created with a false second argument.
 */
package unnamed;

public abstract class Constants3 {
    public static final ConfigFlag EMPTY = ConfigFlag.create("", false);
}
