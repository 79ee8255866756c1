/*
 * A singleton accessor for the int flags field of FlagsHolder: get returns the field boxed as an
 * Integer, and t stores the int value of a Number into it.
 */
package unnamed;

public final class FlagsProperty extends gz5 {
    public static final FlagsProperty INSTANCE = new FlagsProperty(FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

    @Override
    public final Object get(Object receiver) {
        return ((FlagsHolder) receiver).flags;
    }

    /**
     * The receiver must be a FlagsHolder and the value a Number. Any other type throws
     * ClassCastException, and a null value throws NullPointerException when intValue is called.
     */
    @Override
    public final void t(Object receiver, Object value) {
        ((FlagsHolder) receiver).flags = ((Number) value).intValue();
    }

    public FlagsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

}
