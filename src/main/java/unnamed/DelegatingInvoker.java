/*
 * Holds every argument of one ComposeWidgets.TextWithIcon call so the call can be replayed later
 * as a function of a Composer and an Integer. invoke uses the Integer only for a null check and
 * passes the stored values back unchanged, except for the changed flags.
 */
package unnamed;

public final class DelegatingInvoker implements Function2 {
    public final MutableEventFlow eventFlow;
    public final String title;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final String subtitle;
    public final byte variant;
    public final MeasurePolicy measurePolicy;
    public final ValueProducer onClick;
    public final int changed;
    public final short defaults;

    public DelegatingInvoker(MutableEventFlow mutableEventFlow, String str, Modifier2 modifier2, boolean z, String str2, int i, MeasurePolicy measurePolicy, ValueProducer valueProducer, int i2, int i3) {
        this.eventFlow = mutableEventFlow;
        this.title = str;
        this.modifier = modifier2;
        this.enabled = z;
        this.subtitle = str2;
        // The int is narrowed to a byte, so only its low 8 bits survive; for example 300 is stored
        // as 44.
        this.variant = (byte) i;
        this.measurePolicy = measurePolicy;
        this.onClick = valueProducer;
        this.changed = i2;
        // Narrowed to a short, so values above 32767 wrap around.
        this.defaults = (short) i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before updateChanged; for example changed 6 becomes 7.
        ComposeWidgets.TextWithIcon(this.eventFlow, this.title, this.modifier, this.enabled, this.subtitle, this.variant, this.measurePolicy, this.onClick, composer, BitUtil.updateChanged(this.changed | 1), this.defaults);
        return Unit2.INSTANCE;
    }
}
