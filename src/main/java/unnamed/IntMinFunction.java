package unnamed;

public final class IntMinFunction extends FunctionReferenceBase implements Function2 {
    public static final IntMinFunction MIN = new IntMinFunction(2, NumberFunctions.class, "min", "min(II)I", 1);

    public IntMinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Both arguments must be Numbers; each is truncated by intValue before the smaller is boxed,
     * so 2.9 and 3 give 2.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        return Integer.valueOf(Math.min(((Number) first).intValue(), ((Number) second).intValue()));
    }
}
