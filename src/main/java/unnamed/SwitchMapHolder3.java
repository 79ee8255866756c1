/*
 * Filled once in the static initializer: ordinals 0, 1 and 2 become 1, 2 and 3, and any later
 * ordinal keeps the array's default 0.
 */
package unnamed;

/** Maps {@link SelectionMode} ordinals to switch case numbers. */
public abstract class SwitchMapHolder3 {
    public static final int[] $SwitchMap$unnamed$SelectionMode;

    static {
        int[] map = new int[SelectionMode.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SelectionMode = map;
    }
}
