/*
 * A Function1 that ignores its argument and always returns a stored short widened to long.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ShortToLongConverter implements Function1 {
    public final short value;

    public ShortToLongConverter(long value) {
        // Keeps only the low 16 bits, so 70000 is stored as 4464.
        this.value = (short) value;
    }

    @Override
    public final Object invoke(Object obj) {
        return (long) value;
    }
}
