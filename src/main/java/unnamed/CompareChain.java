/*
 * Maps a compareTo result to one of three shared instances, LESS for negative, GREATER for
 * positive and EQUAL for zero; the base getSign reports 0.
 */
package unnamed;

public abstract class CompareChain {
    public static final EqualOrdering EQUAL = new EqualOrdering();
    public static final SignedOrdering LESS = new SignedOrdering(-1);
    public static final SignedOrdering GREATER = new SignedOrdering(1);

    public CompareChain compare(SortKey left, SortKey right) {
        int result = left.compareTo(right);
        if (result < 0) {
            return LESS;
        }
        if (result > 0) {
            return GREATER;
        }
        return EQUAL;
    }

    public int getSign() {
        return 0;
    }
}
