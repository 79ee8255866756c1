/*
 * Accepts exactly the integers 0 through 4 inclusive and rejects all others.
 */
package unnamed;

public final class EnumVerifier implements IntPredicate {
    static final IntPredicate INSTANCE = new EnumVerifier();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
