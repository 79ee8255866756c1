/*
 * Translates each PrimitiveKind constant into a fixed case number from 1 to 8, indexed by ordinal,
 * so a switch elsewhere can branch on those numbers. The static initializer fills the table once.
 * Each entry sits in its own try block, so a constant missing at run time throws NoSuchFieldError
 * and is skipped, leaving its slot at 0 while the others are still filled.
 */
package unnamed;

public abstract class PrimitiveTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$PrimitiveKind;

    static {
        int[] iArr = new int[PrimitiveKind.values().length];
        $SwitchMap$unnamed$PrimitiveKind = iArr;
        try {
            iArr[PrimitiveKind.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$PrimitiveKind[PrimitiveKind.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$PrimitiveKind[PrimitiveKind.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$unnamed$PrimitiveKind[PrimitiveKind.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$unnamed$PrimitiveKind[PrimitiveKind.INT.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$unnamed$PrimitiveKind[PrimitiveKind.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$unnamed$PrimitiveKind[PrimitiveKind.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$unnamed$PrimitiveKind[PrimitiveKind.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
    }
}
