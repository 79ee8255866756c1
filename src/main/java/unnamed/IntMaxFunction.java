/*
 * Kotlin-style function reference of arity 2 to an int max(II)I; invoke unboxes both arguments
 * with intValue, so invoke(3, 7.9) compares 3 and 7 and returns 7.
 */
package unnamed;

public final class IntMaxFunction extends FunctionReferenceBase implements Function2 {

    public static final IntMaxFunction INSTANCE = 
            new IntMaxFunction(2, MathRounding.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object a, Object b) {
        return Math.max(((Number) a).intValue(), ((Number) b).intValue());
    }

    public IntMaxFunction(int i, Class clazz, String str, String str2, int i2) {
        super(i, clazz, str, str2, i2);
    }
}
