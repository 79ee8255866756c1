/*
 * The shared INSTANCE accepts exactly the integers 0, 1, 2 and 3.
 */
package unnamed;

public final class ValidModes implements r7c {
    static final r7c INSTANCE = new ValidModes();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
