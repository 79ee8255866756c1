/*
 * Accepts only the int values 0, 1 and 2 through isDefined, and exposes one shared INSTANCE.
 */
package unnamed;

public final class ValidValueChecker implements IntPredicate {

    static final IntPredicate INSTANCE = new ValidValueChecker();

    @Override
    public final boolean isDefined(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }
}
