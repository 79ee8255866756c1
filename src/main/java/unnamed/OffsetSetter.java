/*
 * Callback that unpacks a Floats value's packed long into two ints and stores them as floats on a
 * ColorSpec. Variant 0 writes the origin pair, and every other variant writes the size pair; each
 * call returns Unit2.INSTANCE.
 */
package unnamed;

public final class OffsetSetter implements Function1 {
    public final byte variant;
    public final ColorSpec target;

    public OffsetSetter(ColorSpec colorSpec, byte b) {
        this.variant = b;
        this.target = colorSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        Unit2 unit2 = Unit2.INSTANCE;
        ColorSpec colorSpec = this.target;
        Floats floats = (Floats) obj;
        // The packed value holds two ints: high 32 bits first, low 32 bits second
        switch (b) {
            case 0:
                // For example, packed 0x0000000300000005 gives an X of 3 and a Y of 5; each half
                // is read as a signed int, so a low half of 0xFFFFFFFF gives -1.
                colorSpec.originX.set((float) (int) (floats.packed >> 32));
                colorSpec.originY.set((float) (int) (floats.packed & 4294967295L));
                return unit2;
            default:
                colorSpec.sizeX.set((float) (int) (floats.packed >> 32));
                colorSpec.sizeY.set((float) (int) (floats.packed & 4294967295L));
                return unit2;
        }
    }
}
