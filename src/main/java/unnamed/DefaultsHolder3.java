/*
 * Builds the shared DEFAULT_CONFIG once, when the class initializes, by wrapping a
 * DefaultValueProvider in a Codec.
 */
package unnamed;

public abstract class DefaultsHolder3 {
    public static final Codec DEFAULT_CONFIG;

    static {
        DefaultValueProvider singleton = new DefaultValueProvider((byte) 6);
        DEFAULT_CONFIG = new Codec(singleton, (byte) 1);
    }
}
