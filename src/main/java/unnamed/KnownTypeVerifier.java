/*
 * Accepts exactly the integers 0, 1 and 2. The class holds no state, so one shared INSTANCE is
 * enough.
 */
package unnamed;

public final class KnownTypeVerifier implements IntVerifier {
    static final IntVerifier INSTANCE = new KnownTypeVerifier();

    @Override
    public final boolean isKnownType(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
