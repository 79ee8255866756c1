/*
 * Singleton ExtendedMarker whose throwError converts its first argument with StringUtils2.toError
 * and throws the result, ignoring the second. Its static block builds a three-link ChainElement
 * chain when the class loads.
 */
package unnamed;

public final class ExceptionThrower implements ExtendedMarker {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        Class<ChainElement> type = ChainElement.class;
        Class<ChainElement> type1 = ChainElement.class;
        ChainBuilder.build(ChainBuilder.link(ChainElement.class, ChainBuilder.withIndex(ChainBuilder.link(type1, ChainBuilder.withIndex(ChainBuilder.link(type, new ChainRoot(1)), 2)), 3)));
    }

    @Override
    public final void throwError(Object obj, Object obj2) {
        throw StringUtils2.toError(obj);
    }
}
