/*
 * Two-argument callback that passes three stored floats, the content, the modifier and its first
 * argument as a g51 to one of two nsb calls picked by variant, then returns mc9.a.
 */
package unnamed;

public final class FloatRangeCallback implements lb3 {
    public final float first;
    public final mb3 content;
    public final hu5 modifier;
    public final float second;
    public final float third;
    public final byte variant;

    public FloatRangeCallback(float f, float f2, float f3, mb3 content, hu5 modifier, int i, byte b) {
        this.variant = b;
        this.first = f;
        this.second = f2;
        this.third = f3;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Variant 0 treats content as an lb3 for nsb.c; any other variant treats it as an ab3
            // for nsb.a.
            case 0:
                nsb.c(this.first, this.second, this.third, (lb3) this.content, this.modifier, (g51) obj, aeg.b(24577));
                return mc9.a;
            default:
                nsb.a(this.first, this.second, this.third, (ab3) this.content, this.modifier, (g51) obj, aeg.b(24577));
                return mc9.a;
        }
    }
}
