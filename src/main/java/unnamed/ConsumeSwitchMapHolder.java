/*
 * Builds, once at class initialization, an int table indexed by Consume ordinal that gives each
 * constant its case number.
 */
package unnamed;

public abstract class ConsumeSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$Consume;

    // Maps Consume ordinals to the case labels of switches over Consume.
    static {
        // Slots not assigned below keep the default 0, which no case number here uses.
        int[] ordinals = new int[Consume.values().length];
        // Each write has its own try, so a NoSuchFieldError skips only that entry.
        try {
            ConsumeCompanion companion = Consume.Companion;
            // For example, ordinal 2 maps to 1 and ordinal 0 maps to 5.
            ordinals[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConsumeCompanion companion = Consume.Companion;
            ordinals[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConsumeCompanion companion = Consume.Companion;
            ordinals[5] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConsumeCompanion companion = Consume.Companion;
            ordinals[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConsumeCompanion companion = Consume.Companion;
            ordinals[0] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ConsumeCompanion companion = Consume.Companion;
            ordinals[1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$Consume = ordinals;
    }
}
