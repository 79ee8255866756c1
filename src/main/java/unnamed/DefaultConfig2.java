/*
 * Exposes one shared TaggedAction, built with tag 10, as the default.
 */
package unnamed;

public abstract class DefaultConfig2 {
    public static final TaggedAction DEFAULT = new TaggedAction((byte) 10);
}
