package unnamed;

// Maps enum ordinals to switch case labels.
public abstract class VariantSwitchMap {
    public static final int[] $SwitchMap$unnamed$Variant;

    static {
        int[] table = new int[Variant.values().length];
        try {
            table[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Variant = table;
    }
}
