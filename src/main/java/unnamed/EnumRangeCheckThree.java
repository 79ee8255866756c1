/*
 * Its a method accepts only 0, 1 or 2 and rejects every other int, negatives included.
 */
package unnamed;

public final class EnumRangeCheckThree implements r7c {

    static final r7c INSTANCE = new EnumRangeCheckThree();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2;
    }

}
