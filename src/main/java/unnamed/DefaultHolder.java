/*
 * Holds one shared KeyedEncoder, built with byte 1 when the class loads.
 */
package unnamed;

public abstract class DefaultHolder {

    public static final KeyedEncoder DEFAULT_ENCODER;

    static {
        DEFAULT_ENCODER = new KeyedEncoder((byte) 1);
    }

}
