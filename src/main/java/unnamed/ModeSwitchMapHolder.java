/*
 * Builds a table that maps Mode ordinals 0, 1 and 2 to switch case numbers 1, 2 and 3. Any further
 * ordinal keeps the array default of 0.
 */
package unnamed;

public abstract class ModeSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$Mode;

    // Ordinal-to-case table for switches over Mode.
    static {
        int[] map = new int[Mode.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Mode = map;
    }
}
