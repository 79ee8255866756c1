/*
 * Lookup table from SwitchedEnum ordinals to switch case numbers: ordinal 1 maps to 1, ordinal 0
 * maps to 2, and any other ordinal stays 0. Each assignment is wrapped in a NoSuchFieldError
 * catch, so one failed slot leaves the others filled.
 */
package unnamed;

public abstract class SwitchMapHolder2 {

    public static final int[] $SwitchMap$unnamed$SwitchedEnum;

    static {
        int[] order = new int[SwitchedEnum.values().length];
        try {
            order[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            order[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SwitchedEnum = order;
    }
}
