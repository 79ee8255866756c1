/*
 * Holds one LeftElement and one RightElement in final fields set once by the constructor.
 */
package unnamed;

public final class TypedPair {
    public final LeftElement left;
    public final RightElement right;

    public TypedPair(LeftElement first, RightElement second) {
        this.left = first;
        this.right = second;
    }
}
