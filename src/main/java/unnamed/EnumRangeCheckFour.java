/*
 * Its a method accepts exactly the values 0, 1, 2 and 3 and rejects every other int, negatives
 * included.
 */
package unnamed;

public final class EnumRangeCheckFour implements r7c {

    static final r7c INSTANCE = new EnumRangeCheckFour();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
