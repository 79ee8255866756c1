/*
 * Captures the arguments of a CardComponents.titledCard call so that the call can be made again
 * later as a two-argument function.
 */
package unnamed;

public final class ContentCallback implements Function2 {
    public final String tag;
    public final ValueProducer content;
    public final ValueProducer footer;
    public final Modifier2 modifier;
    public final String contentDescription;
    public final String label;
    public final boolean enabled;
    public final boolean clipToBounds;
    public final int flags;
    public final short elevation;

    public ContentCallback(String tag, ValueProducer content, ValueProducer footer, Modifier2 modifier, String contentDescription, String label, boolean enabled, boolean clipToBounds, int flags, int elevation) {
        this.tag = tag;
        this.content = content;
        this.footer = footer;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.label = label;
        this.enabled = enabled;
        this.clipToBounds = clipToBounds;
        this.flags = flags;
        // elevation is narrowed to short, so values outside -32768 to 32767 wrap; for example,
        // 40000 is stored as -25536.
        this.elevation = (short) elevation;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The second argument is ignored: the stored flags get bit 1 set and pass through
        // BitUtil.computeFlags, so every rerun uses the same captured values.
        int changed3 = BitUtil.computeFlags(this.flags | 1);
        CardComponents.titledCard(this.tag, this.content, this.footer, this.modifier, this.contentDescription, this.label, this.enabled, this.clipToBounds, composer2, changed3, this.elevation);
        return Unit2.INSTANCE;
    }
}
