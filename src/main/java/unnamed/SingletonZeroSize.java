/*
 * EMPTY and DEFAULT are two separate SizeSpec instances, so == tells them apart.
 */
package unnamed;

public final class SingletonZeroSize extends SizeSpec {

    public static final SingletonZeroSize EMPTY = new SingletonZeroSize();
    public static final SingletonZeroSize DEFAULT = new SingletonZeroSize();
}
