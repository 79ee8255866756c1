/*
 * Validator, shared through one static instance, that accepts exactly the ints 0 to 3 and rejects
 * all others.
 */
package unnamed;

public final class SmallValueVerifier implements r7c {
    static final r7c INSTANCE = new SmallValueVerifier();

    @Override
    public final boolean isValidValue(int i) {
        if (i == 0 || i == 1 || i == 2 || i == 3) {
            return true;
        }
        return false;
    }
}
