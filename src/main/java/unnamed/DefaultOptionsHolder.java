/*
 * Builds one shared Codec at class load from a default-value factory.
 */
package unnamed;

public abstract class DefaultOptionsHolder {
    public static final Codec options;

    static {
        DefaultValueFactory optionsBuilder = new DefaultValueFactory((byte) 15);
        options = new Codec(optionsBuilder, (byte) 0);
    }
}
