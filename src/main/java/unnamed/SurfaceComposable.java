/*
 * Composable body that draws its content inside a surface-styled layout node. When composerImpl.P
 * allows it to run, it gets a long value from SurfaceHelpers.containerColor and converts spacingDp
 * with the current density. It then chains the surface, semantics and pointer-input modifiers onto
 * modifier. Finally it emits a layout node whose measure policy, locals, key hash and modifier are
 * set in that order, and emits content inside it; otherwise it calls composerImpl.S() and returns.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SurfaceComposable implements Function2 {
    public final Modifier2 modifier;
    public final Shape contentBounds;
    public final long packedSize;
    public final float radius;
    public final SurfaceBorder alignment;
    public final float spacingDp;
    public final ComposableLambda2 content;
    public SurfaceComposable(Modifier2 modifier, Shape contentBounds, long packedSize, float radius, SurfaceBorder alignment, float spacingDp, ComposableLambda2 content) {
        this.modifier = modifier;
        this.contentBounds = contentBounds;
        this.packedSize = packedSize;
        this.radius = radius;
        this.alignment = alignment;
        this.spacingDp = spacingDp;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer,  Object changed) {
        Composer composer0 = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Example: changed = 2 gives shouldRun false and testFlag 0, while changed = 3 gives
        // shouldRun true and testFlag 1.
        boolean shouldRun = (flags & 3) != 2;
        int testFlag = flags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer0;
        Unit2 unit = Unit2.INSTANCE;
        if (composerImpl.P(testFlag, shouldRun)) {
            long size = SurfaceHelpers.containerColor(this.packedSize, this.radius, composerImpl);

            Arrangement density = (Arrangement) composerImpl.k(LocalDensity.h);
            float spacingDp = this.spacingDp;
            // The converted spacing is what SurfaceHelpers.surface receives, not the raw dp value.
            float m0 = density.m0(spacingDp);
            Modifier2 modifier = this.modifier;
            Shape shape = this.contentBounds;
            Modifier2 modifier2 = SurfaceHelpers.surface(modifier, shape, size, this.alignment, m0);

            Object semanticsBlock = composerImpl.M();
            EmptyValue empty = ComposerCompanion.EMPTY;
            // A new DispatchFunction is created only when M() returns ComposerCompanion.EMPTY, and
            // it is then passed to h0; any other returned object is used as it is. The pointer
            // handler below follows the same pattern.
            if (semanticsBlock == empty) {
                semanticsBlock = new DispatchFunction((byte) 12);
                composerImpl.h0(semanticsBlock);
            }

            Modifier2 modifier3 = SemanticsModifiers.semantics(modifier2, false, (Function1) semanticsBlock);

            Object pointerHandler = composerImpl.M();
            if (pointerHandler == empty) {
                pointerHandler = PointerHandlers.DEFAULT_HANDLER;
                composerImpl.h0(pointerHandler);
            }

            // Keyed on the single Unit2.INSTANCE, so the key is the same object on every run.
            Modifier2 modifier4 = PointerInputModifiers.pointerInput(modifier3, unit, (PointerInputEventHandler) pointerHandler);
            Alignment3 alignment = BoxLayouts.measurePolicy(ColorTokens.c, true);
            int hash = CompositionKeys.currentHash(composerImpl);
            CompositionContext m = composerImpl.m();
            Modifier2 modifier5 = ModifierMaterializer.materialize(composerImpl, modifier4);

            NodeFactory factory = ComposeUi.FACTORY;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }

            NodeUpdater.set(composerImpl, ComposeUi.SET_MEASURE_POLICY, alignment);
            NodeUpdater.set(composerImpl, ComposeUi.SET_LOCALS, m);
            SemanticsMerger semanticsMerger2 = ComposeUi.SET_KEY_HASH;

            // The key hash is written when composerImpl.S is set or when M() returns something
            // other than hash.
            if (composerImpl.S || !ObjectEquality.areEqual(composerImpl.M(), hash)) {
                InlineHelpers.updateKeyHash(hash, composerImpl, hash, semanticsMerger2);
            }

            NodeUpdater.set(composerImpl, ComposeUi.SET_MODIFIER, modifier5);

            BoxContent.emit(0, content, composerImpl, true);

            return unit;
        } else {
            composerImpl.S();
            return unit;
        }
    }
}
