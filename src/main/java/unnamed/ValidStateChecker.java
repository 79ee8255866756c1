/*
 * Accepts exactly 0, 1 and 2; every other int, negatives included, is rejected.
 */
package unnamed;

public final class ValidStateChecker implements IntPredicate {
    static final IntPredicate INSTANCE = new ValidStateChecker();

    @Override
    public final boolean isValid(int i) {
        if (i == 0 || i == 1 || i == 2) {
            return true;
        }
        return false;
    }
}
