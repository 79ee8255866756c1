/*
 * Lookup table that turns SwitchedKind ordinals 1, 2, 3 and 5 into case labels 1 to 4. Every other
 * ordinal keeps 0, and each store is guarded against NoSuchFieldError.
 */
package unnamed;

public abstract class KnEnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$SwitchedKind;

    static {
        int[] is = new int[SwitchedKind.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SwitchedKind = is;
    }
}
