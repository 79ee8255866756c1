/*
 * Acts as an empty modifier: chaining returns the other modifier as is, combining returns the
 * initial value unchanged, and matching accepts every predicate.
 */
package unnamed;

public final class ModifierNone implements Modifier2 {
    public static final ModifierNone INSTANCE = new ModifierNone();

    @Override
    public final Modifier2 chain(Modifier2 other) {
        return other;
    }

    @Override
    public final Object combine(lb3 operation, Object initial) {
        return initial;
    }

    @Override
    public final boolean matches(ab3 predicate) {
        return true;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
