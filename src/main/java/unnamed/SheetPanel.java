/*
 * Composable body driven by a SpecState: it builds a background value from the spec's color set,
 * wraps the spec's modifier with a draw block, a semantics block and a pointer handler, emits a
 * layout node, and places title and icon content inside it through qr.c. Cached values live in
 * composer slots and are rebuilt when the composer's g check on their inputs returns true or the
 * slot read returns the f51.a sentinel. At the end a restart lambda is stored so the call can be
 * replayed with the same arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SheetPanel {

    public static final SheetPanel Instance = new SheetPanel();

    /**
     * changed carries the caller's bits; it is combined into dirty here and passed unchanged to
     * the restart lambda.
     */
    public final void Content(SpecState spec, g51 composer, int changed) {
        float expandedHeight = spec.expandedHeight;
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(2137486921);
        // dirty gains bit 4 when composerImpl.g(spec) is true and bit 2 otherwise; with changed 0
        // that gives 4 or 2, and only 4 makes (dirty & 3) != 2 true for the P call that gates the
        // body.
        int dirty = changed | (composerImpl.g(spec) ? 4 : 2);
        if (composerImpl.P(dirty & 1, (dirty & 3) != 2)) {
            ColorSet colorSet = spec.colors;
            // Clearing the sign bit and comparing with the exponent pattern catches both
            // infinities, and NaN is tested separately, so only a finite expandedHeight continues.
            if (Float.isNaN(expandedHeight) || (Float.floatToRawIntBits(expandedHeight) & 0x7fffffff) >= 2139095040) {
                RealmLog2.f("The expandedHeight is expected to be specified and finite");
                return;
            }
            // The background state wraps a LazyFunc over spec and is rebuilt when the colorSet
            // check is true or the slot is empty.
            boolean colorsChanged = composerImpl.g(colorSet) | composerImpl.g(null);
            Object backgroundState = composerImpl.M();
            rw5 empty = f51.a;
            if (colorsChanged || backgroundState == empty) {
                backgroundState = fb8.b(new LazyFunc(spec, (byte) 8));
                composerImpl.h0(backgroundState);
            }
            ff8 realBackgroundColor = g78.a(((f01) ((ff8) backgroundState).getValue()).a,
                    syd.n(tv5.DefaultEffects, composerImpl), null, composerImpl, 0, 12);
            u31 iconContent = qrd.g(-1658896622, new ContentLambda(spec, (byte) 2), composerImpl);
            composerImpl.Y(690108113);
            composerImpl.q(false);
            hu5 baseModifier = spec.modifier;
            eu5 companion = eu5.a;
            hu5 modifier = baseModifier.C(companion);
            boolean backgroundChanged = composerImpl.g(realBackgroundColor);
            Object drawBlock = composerImpl.M();
            // The draw block depends only on realBackgroundColor, so it is recreated when that
            // check is true.
            if (backgroundChanged || drawBlock == empty) {
                drawBlock = new ColorCallback(realBackgroundColor, (byte) 0);
                composerImpl.h0(drawBlock);
            }
            hu5 backgroundModifier = qrd.b(modifier, (ab3) drawBlock);
            Object semanticsBlock = composerImpl.M();
            // The semantics block and the pointer handler have no inputs, so each is created once,
            // when its slot first reads empty.
            if (semanticsBlock == empty) {
                semanticsBlock = new ClickCallback((byte) 6);
                composerImpl.h0(semanticsBlock);
            }
            hu5 semanticsModifier = nz7.b(backgroundModifier, false, (ab3) semanticsBlock);
            Object handlerValue = composerImpl.M();
            if (handlerValue == empty) {
                handlerValue = PointerHandlers.b;
                composerImpl.h0(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            hu5 pointerModifier = ol8.b(semanticsModifier, mc9.a, handler);
            rj5 measurePolicy = eg0.c(my3.c, false);
            int compositeKeyHash = esd.g(composerImpl);
            fl6 localMap = composerImpl.m();
            hu5 materializedModifier = ntd.g(composerImpl, pointerModifier);
            z41.l.getClass();
            a61 nodeFactory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            // Measure policy, local map, composite key hash and modifier are applied to the node
            // in that order between b0 and q(true).
            qw5.f(composerImpl, y41.f, measurePolicy);
            qw5.f(composerImpl, y41.e, localMap);
            rm setCompositeKeyHash = y41.g;
            // The key hash is written when S is true or when the slot value differs from
            // compositeKeyHash.
            if (composerImpl.S || !l54.b(composerImpl.M(), compositeKeyHash)) {
                ig1.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            qw5.f(composerImpl, y41.d, materializedModifier);
            hu5 layoutModifier = nvb.b(cgg.g(companion, spec.windowInsets));
            dc2 layoutDefaults = qr.a;
            // Uses the same spec bit as dirty: when dirty & 0xe equals 4 the offset supplier is
            // replaced with a new ZeroFloatSupplier.
            boolean specChanged = (dirty & 0xe) == 4;
            Object offsetValue = composerImpl.M();
            if (specChanged || offsetValue == empty) {
                offsetValue = new ZeroFloatSupplier();
                composerImpl.h0(offsetValue);
            }
            j13 scrolledOffset = (j13) offsetValue;
            long navigationIconColor = colorSet.navigationIconColor;
            long titleColor = colorSet.titleColor;
            long actionIconColor = colorSet.actionIconColor;
            long subtitleColor = colorSet.subtitleColor;
            cx8 titleStyle = spec.titleStyle;
            cx8 subtitleStyle = spec.subtitleStyle;
            u31 title = spec.title;
            float height = spec.expandedHeight;
            Object actionValue = composerImpl.M();
            if (actionValue == empty) {
                actionValue = new ActionLambda((byte) 21);
                composerImpl.h0(actionValue);
            }
            // Colors are passed in navigation, title, subtitle, action order, which differs from
            // the order they were read above.
            qr.c(layoutModifier, scrolledOffset, navigationIconColor, titleColor, subtitleColor, actionIconColor,
                    titleStyle, subtitleStyle, (xa3) actionValue, title, iconContent, height, composerImpl, 0);
            composerImpl.q(true);
        } else {
            // When P returns false the body is skipped through S.
            composerImpl.S();
        }
        // When s returns a scope, its d becomes a LambdaDispatcher2 holding this, spec and the
        // original changed value, so the same call can be replayed.
        ma7 endRestartGroup = composerImpl.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new LambdaDispatcher2(this, spec, changed, (byte) 15);
        }
    }
}
