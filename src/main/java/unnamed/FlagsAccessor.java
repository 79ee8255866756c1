/*
 * Reads and writes the int flags field of a SpanHolder through the generic PropertyAccessor
 * interface. Get boxes the value to an Integer, and set accepts any Number.
 */
package unnamed;

public final class FlagsAccessor extends PropertyAccessor {
    /**
     * The single shared accessor; the constructor only forwards its arguments to PropertyAccessor.
     */
    public static final FlagsAccessor FLAGS = new FlagsAccessor(SpanHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((SpanHolder) obj).flags);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((SpanHolder) obj).flags = ((Number) obj2).intValue();
    }

    public FlagsAccessor(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
