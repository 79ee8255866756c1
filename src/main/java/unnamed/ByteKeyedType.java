/*
 * An in6 subtype; DEFAULT is one shared instance built with type byte 2 and a null extra argument.
 */
package unnamed;

public final class ByteKeyedType extends in6 {
    public static final ByteKeyedType DEFAULT = new ByteKeyedType((byte) 2, null);

    public ByteKeyedType(byte type, String extraArg) {
        super(type, extraArg);
    }
}
