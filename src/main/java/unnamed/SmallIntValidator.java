/*
 * Accepts exactly the integers 0 through 4; values such as -1 or 5 are rejected.
 */
package unnamed;

public final class SmallIntValidator implements IntVerifier {
    static final IntVerifier INSTANCE = new SmallIntValidator();

    @Override // unnamed.IntVerifier
    public final boolean isValid(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
    }
}
