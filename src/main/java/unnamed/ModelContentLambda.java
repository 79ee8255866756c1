/*
 * Composable three-argument lambda that, depending on kind, renders either the model's two metrics
 * or its photos through IconResolver, passing the stored content function along. Its arguments are
 * a scope receiver, the composer and an integer of changed flags, and both branches share the same
 * skip check before drawing.
 */
package unnamed;

public final class ModelContentLambda implements ComposableFunction3 {
    /**
     * 0 shows the metrics; any other value shows the photos.
     */
    public final byte kind;

    public final MeasureContent model;
    public final UnaryFunction content;

    public ModelContentLambda(MeasureContent model, UnaryFunction content, byte kind) {
        this.kind = kind;
        this.model = model;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        byte kind = this.kind;
        Unit2 unit = Unit2.INSTANCE;
        UnaryFunction content = this.content;
        MeasureContent model = this.model;
        ScopeReceiver scope = (ScopeReceiver)o;
        UiComposer composer = (UiComposer)o2;
        // The third argument is unboxed directly, so a null there throws.
        int n = (Integer)o3;
        switch (kind) {
            case 0:
                // Throws NullPointerException before anything is drawn if the scope is null.
                scope.getClass();

                // Bits 0 and 4 are masked together, and only the value 16 (bit 4 set, bit 0 clear)
                // reports that the body may be skipped; for example, n = 16 gives false, while n =
                // 17 or n = 0 gives true.
                boolean shouldRun = 16 != (n & 17);
                int skipBit = n & 1;
                UiComposerImpl impl = (UiComposerImpl)composer;
                if (impl.shouldExecute(skipBit, shouldRun)) {
                    IconResolver.showMetrics(model.primaryMetric, model.secondaryMetric, content, impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                break;
            // Any kind other than 0 takes this branch, with the same skip check applied.
            default:
                scope.getClass();

                boolean shouldRun2 = 16 != (n & 17);
                int skipBit2 = n & 1;
                UiComposerImpl impl2 = (UiComposerImpl)composer;
                if (impl2.shouldExecute(skipBit2, shouldRun2)) {
                    IconResolver.showPhotos(model.photos, content, impl2, 0);
                } else {
                    impl2.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
